package com.teltezo.tp.wx.core;

import android.support.v4.provider.DocumentFile;

import com.teltezo.tp.util.FolderParsing;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Scans WeChat's cache folder into wx_msg: per account its moments cache "sns" (7) and its
 * official-account cache (9), and the ads cache (8).
 */
public class SearchWxCacheCore {

    /**
     * Null until createWxScanOption runs. syncRun hands whatever is here to the listener.
     */
    private WxScanCacheMsgOptions options;

    public WxScanCacheMsgOptions createWxScanOption(int scanType, boolean isAllFresh) {
        options = new WxScanCacheMsgOptions(scanType, isAllFresh);
        return options;
    }

    /**
     * Returns at once; the scan runs on its own thread, which calls isFinish once at the end.
     */
    public void syncRun(final ScanCacheListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SearchWxCacheCore.this.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This call sits after the catch, so the listener hears of the end even when the
                // scan threw.
                listener.isFinish(options);
            }
        }, "scan-wx-cache").start();
    }

    void run() {
        // the cache folder holds one folder per account, named as in MicroMsg
        Set<String> accounts = new HashSet<>();
        // Accounts are kept in a set, so an account found under more than one cache folder is
        // scanned only once.
        for (String cache : FolderParsing.getWechatCacheFolder("")) {
            accounts.addAll(FolderParsing.getWechatFolder(cache));
        }
        for (String account : accounts) {
            for (String folder : FolderParsing.getWechatCacheFolder(account)) {
                scan(folder + "/sns", account, 7);
            }
            for (String folder : FolderParsing.getWechatOfficeCacheFolder(account)) {
                scan(folder, account, 9);
            }
        }
        // The ads cache belongs to no account, so its rows are stored with a null wx_user.
        for (String folder : FolderParsing.getWechatAdsCacheFolder(null)) {
            scan(folder, null, 8);
        }
    }

    private void scan(String folder, final String account, final int dataType) {
        FolderScan.walk(folder, new FolderScan.Visitor() {
            @Override
            public void visit(DocumentFile file, String path, String user) {
                WxMsgInfo info = FolderScan.fill(new WxMsgInfo(), file, path, user);
                // This is set after fill, so the account of the folder being walked is what gets
                // stored.
                info.setWx_user(account);
                FolderScan.save(info, dataType);
            }
        });
    }
}
