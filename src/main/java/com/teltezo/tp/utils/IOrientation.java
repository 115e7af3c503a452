/*
 * Shared paging constants: two scroll-direction codes, for up or previous and for down or next,
 * plus a first page of 1 and a page size of 20.
 */
package com.teltezo.tp.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IOrientation {

    @Retention(RetentionPolicy.SOURCE)
    @interface Orientation {
    }

    /**
     * 上滑Or上一页
     */
    int SCROLL_ORIENTATION_UP = 0x1002;
    /**
     * 下翻Or下一页
     */
    int SCROLL_ORIENTATION_DOWN = 0x1003;

    int DEFAULT_CURRENT_PAGE = 1;
    int DEFAULT_PAGE_SIZE = 20;
}
