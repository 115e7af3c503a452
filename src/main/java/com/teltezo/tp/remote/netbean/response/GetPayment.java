/*
 * Holds the list of payment methods, each with a title, code, image, remark and default flag.
 */
package com.teltezo.tp.remote.netbean.response;

import java.util.List;

public class GetPayment {
    public List<PaymentBean> payment;

    public static class PaymentBean {

        public String title;
        public String code;
        public String image;
        public String remark;
        public boolean is_default;
    }
}
