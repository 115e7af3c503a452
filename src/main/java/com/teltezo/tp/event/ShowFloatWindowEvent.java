/*
 * Carries no data, so only its class matters to whoever receives it.
 */
package com.teltezo.tp.event;

//通知弹出悬浮窗的
public class ShowFloatWindowEvent {
    public ShowFloatWindowEvent() {

    }
}
