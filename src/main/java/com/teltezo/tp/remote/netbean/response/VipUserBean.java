/*
 * Holds two boolean flags, start and stop, with no logic.
 */
package com.teltezo.tp.remote.netbean.response;

public class VipUserBean {

    public boolean start;
    public boolean stop;
}
