package com.teltezo.tp.event;

/**
 * Sent when one cache kind has been cleared: 1 moments, 2 ads, 3 official accounts.
 */
public class WxClearEvent {
    /**
     * Kind code as in the class comment. Nothing here checks its range.
     */
    private int type;

    public WxClearEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
