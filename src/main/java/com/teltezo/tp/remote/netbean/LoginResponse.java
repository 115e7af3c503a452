/*
 * Login result holding the access token, a new-user flag and nested profile info. The nested class
 * also implements Serializable, because Java serialization fails on any non-serializable field.
 */
package com.teltezo.tp.remote.netbean;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public InfoBean info;
    public String access_token;
    public boolean is_newUser;

    public static class InfoBean implements Serializable{

        public String openid;
        public String headimgurl;
        public String user_phone;
        public String app_openid;
        public int sex;
        public String nickname;
        public int id;
        public String app_code;
    }
}
