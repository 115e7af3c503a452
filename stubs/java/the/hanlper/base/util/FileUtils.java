// Stand-in for the base library's file helper (the library is served nowhere).
package the.hanlper.base.util;

import java.text.DecimalFormat;

public class FileUtils {

    /** Byte count as text in B, KB, MB or GB. */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
