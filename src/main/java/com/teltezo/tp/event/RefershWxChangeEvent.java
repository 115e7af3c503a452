/*
 * Carries an integer type and a flag telling whether everything should refresh.
 */
package com.teltezo.tp.event;

public class RefershWxChangeEvent {
    public int type;
    public boolean isAllRefresh;

    public RefershWxChangeEvent(int type, boolean isAllRefresh) {
        this.type = type;
        this.isAllRefresh = isAllRefresh;
    }

}
