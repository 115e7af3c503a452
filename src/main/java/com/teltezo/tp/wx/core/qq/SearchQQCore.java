package com.teltezo.tp.wx.core.qq;

import android.support.v4.provider.DocumentFile;

import com.teltezo.tp.util.FolderParsing;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.core.FolderScan;

import java.util.HashSet;
import java.util.Set;

/**
 * Scans QQ's folders into qq_msg, each file with the data type FolderParsing.getQQPathType gives
 * its path (files 1, voices 2, images and videos 4; 0 is skipped).
 */
public class SearchQQCore {

    /**
     * Null until createWxScanOption runs, and in that case the listener receives null.
     */
    private QQScan qqScan;

    public QQScan createWxScanOption(int scanType, boolean isAllFresh) {
        qqScan = new QQScan(scanType, isAllFresh);
        return qqScan;
    }

    /**
     * Returns at once; the scan runs on its own thread, which calls change for each file found and
     * isFinish once at the end.
     */
    public void syncRun(final QQScanListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SearchQQCore.this.run(listener);
            }
        }, "scan-qq").start();
    }

    public void run(final QQScanListener listener) {
        // An exception stops the loop, so any folders not yet walked are skipped.
        try {
            // Folders are kept in a set, so a folder named by more than one list is walked only
            // once.
            Set<String> folders = new HashSet<>(FolderParsing.getQQRootFolderList());
            folders.addAll(FolderParsing.getQQFolderList());
            folders.addAll(FolderParsing.getQQImageFolderList());
            for (String folder : folders) {
                FolderScan.walk(folder, new FolderScan.Visitor() {
                    @Override
                    public void visit(DocumentFile file, String path, String user) {
                        int dataType = FolderParsing.getQQPathType(path);
                        // Paths of type 0 are dropped before any row is built.
                        if (dataType == 0) return;
                        QQMsgInfo info = FolderScan.fill(new QQMsgInfo(), file, path, user);
                        // change fires only when save returns true. A file for which save returns
                        // false produces no call.
                        if (FolderScan.save(info, dataType) && listener != null) {
                            listener.change(qqScan, info, null, dataType);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits after the catch, so isFinish is called even after a failed walk.
        if (listener != null) listener.isFinish(qqScan);
    }
}
