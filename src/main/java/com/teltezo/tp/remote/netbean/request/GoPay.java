/*
 * Plain payment-order request holding device, app, user, payment-type and product or coupon
 * values.
 */
package com.teltezo.tp.remote.netbean.request;

public class GoPay {

    public String device_id;
    public String app_version;
    public String app_code;
    public String user_phone;
    public String pay_type;
    public String remark;
    public int product_id;
    public int coupon_id;
}
