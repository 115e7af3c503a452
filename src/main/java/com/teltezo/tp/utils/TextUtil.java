package com.teltezo.tp.utils;

/**
 * String checks used by the preference helpers.
 */
public class TextUtil {

    /**
     * True for null, "" and blanks.
     */
    public static boolean isEmptyAndNull(String text) {
        return text == null || text.trim().isEmpty();
    }
}
