package com.teltezo.tp.ui.bean;

/**
 * One item of the remote list's "results" array.
 */
public class GankBean {
    /**
     * Holds the item's "desc" key; other keys are not kept.
     */
    public String desc;
}
