/*
 * Empty serializable type with no fields, so only its class distinguishes it.
 */
package com.teltezo.tp.event;

import java.io.Serializable;

public class WxVoiceAdapterCheckChangeEvent implements Serializable {
}
