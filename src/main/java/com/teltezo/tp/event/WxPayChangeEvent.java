/*
 * Holds an integer type, which stays zero when the no-argument constructor is used.
 */
package com.teltezo.tp.event;

public class WxPayChangeEvent {
    public int type;

    public WxPayChangeEvent() {
    }

    public WxPayChangeEvent(int type) {
        this.type = type;
    }
}
