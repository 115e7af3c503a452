package com.teltezo.tp;

/**
 * Tab titles and the type codes of their pages; each title array pairs by index with its type
 * array.
 */
public class Constant {

    /**
     * Document categories of DocFileTypeCacl.typeToExtends.
     */
    public static String[] wxDocFile = {"全部", "Word", "Excel", "PDF", "其他"};
    /**
     * Each title and its type sit at the same index, so a new tab needs an entry in both arrays at
     * one position.
     */
    public static int[] wxDocFileType = {0, 1, 2, 3, 4};

    /**
     * 0 images and videos, 5 images, 6 videos (DocFileTypeCacl.typeImageToExtends), 7 the moments
     * cache.
     */
    public static String[] wxImageFile = {"全部", "图片", "视频", "朋友圈"};
    public static int[] wxImageType = {0, 5, 6, 7};

    /**
     * data_type of the QQ and work chat pages: voice, images, videos, files.
     */
    public static String[] QQFile = {"语音", "图片", "视频", "文件"};
    /**
     * Files 1, images 4 and videos 5 are the same codes in DingFileType and LocalFileType.
     */
    public static int[] qqFileType = {2, 4, 5, 1};

    /**
     * data_type of the DingTalk and browser pages: images, videos, files.
     */
    public static String[] DingFile = {"图片", "视频", "文件"};
    public static int[] DingFileType = {4, 5, 1};

    /**
     * data_type of the phone's own pages: images, videos.
     */
    public static String[] LocalFile = {"图片", "视频"};
    public static int[] LocalFileType = {4, 5};

    /**
     * The export screen's tabs, in the order of its pages.
     */
    public static String[] wxExportVoiceFile = {"文件", "合并语音", "导出语音", "图片视频"};

    /**
     * Types of the category screen's pages.
     */
    public static String[] title = {"Android", "iOS"};

    /**
     * Lists of the welfare screen's pages, one for each wxDocFile tab.
     */
    public static String[] welfareUrl = {"http://gank.io/api/data/福利/10/1", "http://gank.io/api/data/福利/10/2",
            "http://gank.io/api/data/福利/10/3", "http://gank.io/api/data/福利/10/4", "http://gank.io/api/data/福利/10/5"};

    /**
     * True hides the delete and forward entries of the lists; they are shown.
     */
    public static boolean isHideDelete() {
        return false;
    }
}
