package com.teltezo.tp.wx.core;

import android.os.Environment;
import android.support.v4.provider.DocumentFile;

import com.teltezo.tp.App;
import com.teltezo.tp.util.FolderParsing;
import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.LocalMsgInfo;
import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.core.qq.SearchQQCore;

import java.io.File;
import java.util.List;

/**
 * Starts the scans of the sources other than WeChat's pull-to-refresh one, each on its own thread
 * (the returned one): QQ, work chat, DingTalk, browsers and the phone's images and videos.
 * refresh() rescans all six sources, WeChat included, one after the other; isRuning is set while
 * it runs, and a refresh started meanwhile is ignored.
 */
public class OneKeyLoadSerVice {

    public static boolean isRuning;

    public static Thread refresh() {
        // Returns null, not a thread, while a refresh runs.
        if (isRuning) return null;
        isRuning = true;
        return start(new Runnable() {
            @Override
            public void run() {
                try {
                    SearchWxCore wxCore = new SearchWxCore();
                    wxCore.createWxScanOption(App.getMy(), 0, true);
                    wxCore.setSycDealTransListener(new SycDealTransListener(App.getMy()));
                    // The sources run in turn on this one thread; an exception from any of them
                    // skips the rest.
                    wxCore.run(null);
                    new SearchQQCore().run(null);
                    work();
                    dingTalk();
                    browser();
                    local();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Cleared even after a failure, so the next refresh can start.
                    isRuning = false;
                }
            }
        });
    }

    public static Thread scanQQ(int scanType, boolean isAllFresh) {
        final SearchQQCore core = new SearchQQCore();
        // The options are set on the calling thread, before the scan thread starts.
        core.createWxScanOption(scanType, isAllFresh);
        return start(new Runnable() {
            @Override
            public void run() {
                core.run(null);
            }
        });
    }

    public static Thread scanWork(int scanType, boolean isAllFresh) {
        return start(new Runnable() {
            @Override
            public void run() {
                work();
            }
        });
    }

    public static Thread scanDingTalk(int scanType, boolean isAllFresh) {
        return start(new Runnable() {
            @Override
            public void run() {
                dingTalk();
            }
        });
    }

    public static Thread scanBrowser(int scanType, boolean isAllFresh) {
        return start(new Runnable() {
            @Override
            public void run() {
                browser();
            }
        });
    }

    public static Thread scanLocal(int scanType, boolean isAllFresh) {
        return start(new Runnable() {
            @Override
            public void run() {
                local();
            }
        });
    }

    private static Thread start(Runnable scan) {
        // Started before it is returned, so the caller can join it at once.
        Thread thread = new Thread(scan, "scan");
        thread.start();
        return thread;
    }

    /**
     * Work chat: voicemsg holds voices (2); images are 4, videos 5, other files 1.
     */
    static void work() {
        scan(FolderParsing.getWorkWechatFolderList(), WeWorkMsgInfo.class);
    }

    static void dingTalk() {
        scan(FolderParsing.getDingFolderList(), DingTalkMsgInfo.class);
    }

    /**
     * The named download folders in full; the storage root (listed for brands with no folder of
     * their own) only for the files it holds itself.
     */
    static void browser() {
        List<String> folders = FolderParsing.getBrowserList();
        File root = Environment.getExternalStorageDirectory();
        File[] files = root.listFiles();
        // remove is true only when the root was listed; the root is then replaced by its plain
        // files, so walk never descends the whole storage. An unreadable root is just dropped.
        if (folders.remove(root.getAbsolutePath()) && files != null) {
            // Each such path opens as a single file, visited with a null user.
            for (File file : files) if (file.isFile()) folders.add(file.getPath());
        }
        scan(folders, BrowserMsgInfo.class);
    }

    /**
     * The phone's images and videos from the media store; a video is 5.
     */
    static void local() {
        scan(FolderParsing.getPhoneImageOrVideo(), LocalMsgInfo.class);
    }

    private static void scan(List<String> folders, final Class<? extends WxMsgInfo> table) {
        for (String folder : folders) {
            FolderScan.walk(folder, new FolderScan.Visitor() {
                @Override
                public void visit(DocumentFile file, String path, String user) {
                    try {
                        // Needs the table's public no-argument constructor; if that fails, the
                        // error is logged and the file skipped.
                        WxMsgInfo info = FolderScan.fill(table.newInstance(), file, path, user);
                        int dataType = FolderScan.mediaType(info);
                        // Any path containing voicemsg, in any case, marks a voice.
                        if (table == WeWorkMsgInfo.class && path.toLowerCase().contains("voicemsg")) dataType = 2;
                        // Everything from the media store counts as an image unless it is a video.
                        if (table == LocalMsgInfo.class && dataType == 1) dataType = 4;
                        // A false result (already saved) is not reported.
                        FolderScan.save(info, dataType);
                    } catch (InstantiationException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
