/*
 * Picks the WeChat account to use from cached preferences and the app database. A non-blank cached
 * account code wins when it matches a stored account. Otherwise the cached id is used, and an id
 * of 1 (also the default) is first replaced by the account with the most messages counted by
 * countAllByAccount(..., 2).
 */
package com.teltezo.tp.utils;

import com.utils.log.NetLog;
import com.teltezo.tp.App;
import com.teltezo.tp.wx.bean.WxAccountInfo;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class AppCacheUtils {

    public static WxAccountInfo getCacheWxAccount() {
        App app = (App) App.getInstance().getApplicationContext();
        int account_id = CacheSharedUtils.getInstance().getInt("cache_wx_account_id", 1);
        String cache_account_code = CacheSharedUtils.getInstance().getString("cache_wx_account_code", "");
        if (account_id == 1) {
            List<WxAccountInfo> list = app.getAppDatabase().wxAccountDao().findAll();
            int count = 0;
            for (int z = 0; z < list.size(); z++) {
                int dangqian = App.getMy().getAppDatabase().wxMsgDao().countAllByAccount(list.get(z).getWx_user_account(), 2);
                // Using <= means ties go to the later account in the list, and an account with
                // zero messages can still be chosen. For example, counts 5, 7, 7 pick the third
                // account.
                if (count <= dangqian) {
                    count = dangqian;
                    account_id = list.get(z).getId();
                }
            }
        }
        if (!StringUtil.isBlank(cache_account_code)) {
            NetLog.i("change-user", cache_account_code);
            WxAccountInfo accountInfo = app.getAppDatabase().wxAccountDao().findWxByAccount(cache_account_code);
            if (accountInfo != null)
                return accountInfo;

        }
        return app.getAppDatabase().wxAccountDao().findById(account_id);
    }
}
