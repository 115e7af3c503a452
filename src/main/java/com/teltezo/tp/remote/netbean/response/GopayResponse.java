/*
 * Holds the payment parameters returned when an order is created, plus the order number.
 */
package com.teltezo.tp.remote.netbean.response;

import com.google.gson.annotations.SerializedName;

public class GopayResponse {

    public String appId;
    public String partnerId;
    public String prepay_id;
    /**
     * package is a Java keyword, so the JSON key is mapped onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String nonceStr;
    public String timeStamp;
    public String paySign;

    public String order_no;
    public String productId;
    public String mchId;
}
