/*
 * Home-screen response holding a list of top banners and a list of system news entries.
 */
package com.teltezo.tp.remote.netbean.response;

import java.util.List;

public class HomeData {

    public List<TopBannerBean> topBanner;
    public List<SystemNewsBean> systemNews;

    public static class TopBannerBean {

        public int id;
        public String banner_name;
        public String banner_href;
        public String banner_img;
        public int banner_type;
        public int sort_id;
        public String app_code;
        public String create_time;
        /**
         * An int rather than a boolean.
         */
        public int is_enabled;
    }

    public static class SystemNewsBean {

        public String nickname;
        public String product_name;
        /**
         * Times are kept as raw strings.
         */
        public String createtime;
        public String pay_time;
    }
}
