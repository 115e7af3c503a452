/*
 * Holder for one about-content entry. The title field is declared as Object, so it accepts
 * whatever value type the parser gives it.
 */
package com.teltezo.tp.remote.netbean.response;

public class GetAboutConent {

    public int id;
    public String tpye;
    public Object title;
    public String img;
    public String img_1;
    public String img_2;
    public String img_3;
    public int img_value_1;
    public int img_value_2;
    public int img_value_3;
    public String content;
    public String create_time;
    public String app_code;
}
