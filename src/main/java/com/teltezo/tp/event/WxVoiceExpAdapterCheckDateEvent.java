/*
 * Serializable event whose one public field holds the level-0 voice item passed to its
 * constructor, unchecked for null.
 */
package com.teltezo.tp.event;

import com.teltezo.tp.ui.adapter.bean.WxVoiceLevel0Item;

import java.io.Serializable;

public class WxVoiceExpAdapterCheckDateEvent implements Serializable {
    public WxVoiceLevel0Item wxVoiceLevel0Item;

    public WxVoiceExpAdapterCheckDateEvent(WxVoiceLevel0Item wxVoiceLevel0Item) {
        this.wxVoiceLevel0Item = wxVoiceLevel0Item;
    }
}
