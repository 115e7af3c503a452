package com.teltezo.tp.wx.bean;

/**
 * A file's kind for sharing: 2 image, 5 video, 0 anything else.
 */
public class FileType {

    public static int queryType(String path) {
        int type = DocFileTypeCacl.caclType(FileNameUtil.getExtendName(path));
        // DocFileTypeCacl's 5 becomes 2 and 6 becomes 5; every other type gives 0.
        return type == 5 ? 2 : type == 6 ? 5 : 0;
    }
}
