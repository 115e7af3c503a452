package com.teltezo.tp.remote.netbean.response;

import java.util.List;

/**
 * Server-provided entries of the mine tab; href is opened with the login token appended.
 */
public class GetMineMenuList {

    /**
     * Stays null when the JSON has no menu field, so callers must check it before iterating.
     */
    private List<MenuBean> menu;

    public List<MenuBean> getMenu() {
        return menu;
    }

    public static class MenuBean {
        private String title;
        private String remark;
        private String href;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getHref() {
            return href;
        }
    }
}
