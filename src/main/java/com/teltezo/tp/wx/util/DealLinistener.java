package com.teltezo.tp.wx.util;

import java.io.Serializable;

/**
 * A file row that can be shared, played or converted: its file on storage and its converted copy.
 * Serializable, since lists of them travel as intent extras.
 */
public interface DealLinistener extends Serializable {

    /**
     * The original file, which the conversion reads for both the mp3 and the duration.
     */
    String getSourcePath();

    /**
     * The converted, playable copy, or null while the file has not been converted.
     */
    String getTargetPath();
}
