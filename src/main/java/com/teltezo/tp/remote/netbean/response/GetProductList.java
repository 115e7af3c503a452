/*
 * Product-list response holding one coupon object and a list of menu entries, each describing a
 * product.
 */
package com.teltezo.tp.remote.netbean.response;

import java.util.List;

public class GetProductList {


    public CouponBean coupon;
    public List<MenuBean> menu;

    public static class CouponBean {

        public int id;
        public int active_id;
        public String app_code;
        public String dev_id;
        /**
         * Coupon amounts are ints, while menu prices are strings.
         */
        public int coupon_amount;
        public int min_amount;
        public String end_time;
        public int status;
        public String create_time;
    }

    public static class MenuBean {
        public int tid;
        public int pid;
        public int product_id;
        public String product_name;
        public int product_days;
        public String remark;
        /**
         * price and old_price are kept as strings, so any arithmetic or comparison against coupon
         * amounts first needs parsing.
         */
        public String price;
        public String old_price;
        public int rebalte_point;
        public int rebalte_point2;
        public String tip;
        public String tag;
        public boolean is_show;
        public boolean is_checked;
        public String type_code;


    }
}
