package com.teltezo.tp.wx.core;

import android.support.v4.provider.DocumentFile;

import com.teltezo.tp.App;
import com.teltezo.tp.util.FolderParsing;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Scans WeChat's MicroMsg folders into wx_msg: per account folder (32 characters, also recorded in
 * wx_account) its voices (2), favourite voices (3), images and videos (4); the shared Download
 * folder (1); with scanType 0 also the caches (7, 8, 9, through SearchWxCacheCore). scanType 2
 * scans the voices alone.
 */
public class SearchWxCore {

    public int scanType;
    public boolean isAllFresh;
    private App app;
    private SycDealTransListener sycDealTransListener;

    /**
     * Must run before a scan, because run reads app to look up and insert accounts.
     */
    public void createWxScanOption(App app, int scanType, boolean isAllFresh) {
        this.app = app;
        this.scanType = scanType;
        this.isAllFresh = isAllFresh;
    }

    /**
     * Must be set before a scan reaches its first file, because scan calls deal on every file.
     */
    public void setSycDealTransListener(SycDealTransListener sycDealTransListener) {
        this.sycDealTransListener = sycDealTransListener;
    }

    /**
     * Returns at once; the scan runs on its own thread, which also calls the listener.
     */
    public void syncRun(final WxScanListener listener, boolean sync) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SearchWxCore.this.run(listener);
            }
        }, "scan-wx").start();
    }

    void run(WxScanListener listener) {
        // Any exception ends the whole scan and skips the remaining folders and accounts.
        try {
            for (String micromsg : FolderParsing.getWechatFolder()) {
                String root = new File(micromsg).getPath();
                // Download is shared by all accounts, so its rows carry a null account. scanType 2
                // skips it.
                if (scanType != 2) scan(root + "/Download", null, 1, listener);
                for (String account : accounts(root)) {
                    // An account is inserted only the first time it is seen. Later scans leave its
                    // row and both times unchanged.
                    if (app.getAppDatabase().wxAccountDao().findWxByAccount(account) == null) {
                        WxAccountInfo info = new WxAccountInfo();
                        info.setWx_user_account(account);
                        info.setFile_name(account);
                        info.setOrigin_file_path(root + "/" + account);
                        info.setCreated_time(System.currentTimeMillis());
                        info.setUpdate_time(System.currentTimeMillis());
                        app.getAppDatabase().wxAccountDao().insert(info);
                    }
                    String folder = root + "/" + account + "/";
                    // Voices are scanned for every scanType; the other folders only when scanType
                    // is not 2.
                    scan(folder + "voice2", account, 2, listener);
                    if (scanType != 2) {
                        scan(folder + "favorite", account, 3, listener);
                        scan(folder + "image2", account, 4, listener);
                        scan(folder + "video", account, 4, listener);
                    }
                }
            }
            // The cache scan runs on this thread before finish, so finish also waits for the
            // caches.
            if (scanType == 0) new SearchWxCacheCore().run();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits after the catch, so finish is called even when the scan threw.
        if (listener != null) listener.finish();
    }

    private List<String> accounts(String root) {
        // The plain listing is tried first, and the tree grant is used only when it finds no
        // account. Names are added to this list, so it must accept additions.
        List<String> accounts = FolderParsing.getWechatFolder(root);
        DocumentFile folder;
        // Android/data on Android 11+ can only be listed through the tree grant
        if (accounts.isEmpty() && (folder = FolderScan.open(root)) != null) {
            for (DocumentFile child : folder.listFiles()) {
                // Only directories whose names are exactly 32 characters long count as accounts.
                if (child.isDirectory() && child.getName().length() == 32) accounts.add(child.getName());
            }
        }
        return accounts;
    }

    private void scan(String folder, final String account, final int dataType, final WxScanListener listener) {
        FolderScan.walk(folder, new FolderScan.Visitor() {
            @Override
            public void visit(DocumentFile file, String path, String user) {
                WxMsgInfo info = FolderScan.fill(new WxMsgInfo(), file, path, user);
                // a favourite is a voice only when it is of the kinds voice2 holds
                if (dataType == 3 && !Arrays.asList("amr", "silk").contains(info.getFile_extend_name())) return;
                info.setWx_user(account);
                info.setData_type(dataType);
                // deal may skip a file that is already recorded, but the listener and EventBus
                // still receive it.
                sycDealTransListener.deal(info);
                if (listener != null) listener.scanInfo(info);
                EventBus.getDefault().post(info);
            }
        });
    }

    public static interface WxScanListener {
        void scanInfo(WxMsgInfo wxMsgInfo);

        void finish();
    }
}
