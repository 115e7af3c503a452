/*
 * VIP-status response made of boolean display flags plus string values for the invite link, button
 * and message text, and VIP level, name and end time.
 */
package com.teltezo.tp.remote.netbean.response;

public class GetUserVipInfo {

    public boolean isUserVip;
    public boolean FindRedRemind;
    public boolean MyRedRemind;
    public boolean isShowPopMessage;
    public boolean isDaiLi;
    public boolean isShowPayButton;
    public String myInviteURL;
    public String btnName;
    public String showPopMessage;
    public String showMessage;
    public String vip_level;
    public String vip_name;
    public String vip_endTime;
}
