/*
 * Holds an image's width, url and height as private fields, matching the sample in its comment.
 */
package com.teltezo.tp.ui.bean;

public class Welfare {


    /**
     * width : 1242
     * url : https://ww3.sinaimg.cn/large/0065oQSqgy1fo1yb59asqj30yi18gaec.jpg
     * height : 2208
     */

    private int width;
    private String url;
    private int height;
}
