/*
 * Carries one grouped row: a wx_user and file_user pair with an int cnt, reachable both as public
 * fields and through getters and setters.
 */
package com.teltezo.tp.ui.bean;

public class WxUserGroupBy {

    public String wx_user;
    public String file_user;
    public int cnt;

    public String getWx_user() {
        return wx_user;
    }

    public void setWx_user(String wx_user) {
        this.wx_user = wx_user;
    }

    public String getFile_user() {
        return file_user;
    }

    public void setFile_user(String file_user) {
        this.file_user = file_user;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }
}
