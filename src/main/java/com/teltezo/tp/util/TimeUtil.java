package com.teltezo.tp.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for lists and folder names.
 */
public class TimeUtil {

    /**
     * The day, as in 2024年01月31日; used as a day key and a folder name.
     */
    public static String fromatDateChinaYMD(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time));
    }

    /**
     * The minute, as in 202401311530; also a folder name, so it holds no separators.
     */
    public static String fromatYYYYMMDDHHMM(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA).format(date);
    }
}
