/*
 * Holds the EnabledVoice int and its message. Unlike the other holders here, its fields are
 * private and reached through getters and setters.
 */
package com.teltezo.tp.remote.netbean.response;

public class GetVoiceCanUse {

    private int EnabledVoice;
    private String EnabledVoiceMsg;

    public int getEnabledVoice() {
        return EnabledVoice;
    }

    public void setEnabledVoice(int EnabledVoice) {
        this.EnabledVoice = EnabledVoice;
    }

    public String getEnabledVoiceMsg() {
        return EnabledVoiceMsg;
    }

    public void setEnabledVoiceMsg(String EnabledVoiceMsg) {
        this.EnabledVoiceMsg = EnabledVoiceMsg;
    }
}
