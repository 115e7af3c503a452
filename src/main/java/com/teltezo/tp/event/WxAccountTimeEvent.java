/*
 * Holds a start and an end long value, both zero until assigned.
 */
package com.teltezo.tp.event;

import java.io.Serializable;

public class WxAccountTimeEvent implements Serializable {
    public long startDate = 0;
    public long end = 0;
}
