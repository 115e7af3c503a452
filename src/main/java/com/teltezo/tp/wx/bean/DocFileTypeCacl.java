package com.teltezo.tp.wx.bean;

import java.util.Arrays;

/**
 * File categories by extension (lower case, no dot, as file_extend_name holds it): 1 Word, 2 Excel,
 * 3 PDF, 4 other documents, 5 images, 6 videos.
 */
public class DocFileTypeCacl {

    static final String[] WORD = {"doc", "docx"};
    static final String[] EXCEL = {"xls", "xlsx"};
    static final String[] PDF = {"pdf"};
    static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    static final String[] VIDEO = {"mp4", "3gp", "mov", "avi", "mkv"};

    /**
     * Extensions of a document category; 4 (other) gives those of 1 to 3, for a NOT IN query, and
     * 0 (all) gives none.
     */
    public static String[] typeToExtends(int type) {
        switch (type) {
            case 1:
                return WORD;
            case 2:
                return EXCEL;
            case 3:
                return PDF;
            case 4:
                return join(WORD, EXCEL, PDF);
            default:
                return new String[0];
        }
    }

    /**
     * Extensions of 5 (images) or 6 (videos); 0 gives both.
     */
    public static String[] typeImageToExtends(int type) {
        switch (type) {
            case 5:
                return IMAGE;
            case 6:
                return VIDEO;
            case 0:
                return join(IMAGE, VIDEO);
            default:
                return new String[0];
        }
    }

    public static int caclType(WxMsgInfo info) {
        return caclType(info.getFile_extend_name());
    }

    public static int caclType(WxExportMsgInfo info) {
        return caclType(info.getFile_extend_name());
    }

    static int caclType(String extend) {
        // A null extension is treated as having none, and matching is on lower case, so "PDF"
        // gives 3.
        String name = extend == null ? "" : extend.toLowerCase();
        // Documents are tried first, then images and videos; an extension in no list falls through
        // to 4, the other documents.
        for (int type : new int[]{1, 2, 3, 5, 6}) {
            // Types below 5 are documents, the rest are media.
            String[] extensions = type < 5 ? typeToExtends(type) : typeImageToExtends(type);
            if (Arrays.asList(extensions).contains(name)) {
                return type;
            }
        }
        return 4;
    }

    /**
     * Concatenates in argument order: join(WORD, EXCEL, PDF) gives doc, docx, xls, xlsx, pdf, five
     * entries.
     */
    static String[] join(String[]... lists) {
        String[] all = new String[0];
        for (String[] list : lists) {
            int start = all.length;
            all = Arrays.copyOf(all, start + list.length);
            System.arraycopy(list, 0, all, start, list.length);
        }
        return all;
    }
}
