/*
 * Holds a name and url pair, set together through the constructor.
 */
package com.teltezo.tp.ui.bean;

public class Thanks {
    public Thanks(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String name;
    public String url;
}
