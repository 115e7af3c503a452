/*
 * Holds the same type and all-refresh flag fields as the refresh change event, both set once in
 * the constructor.
 */
package com.teltezo.tp.event;

public class RefershWxChangeFinishEvent {
    public int type;
    public boolean isAllRefresh;

    public RefershWxChangeFinishEvent(int type, boolean isAllRefresh) {
        this.type = type;
        this.isAllRefresh = isAllRefresh;
    }

}
