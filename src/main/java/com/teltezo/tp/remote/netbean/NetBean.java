/*
 * Generic response envelope with a message, a typed payload and a status code, checked through
 * isSuccess.
 */
package com.teltezo.tp.remote.netbean;

import android.content.Intent;
import android.widget.Toast;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.activity.LoginActivity;
import com.teltezo.tp.utils.CacheSharedUtils;

public class NetBean<T> {

    public String Message;
    public T Data;
    public int Status;

    /**
     * Not a pure check. Any status other than 200 shows the message as a toast. A 401 also clears
     * the saved login and opens LoginActivity, so each extra call repeats these effects.
     */
    public boolean isSuccess() {
        if (200==Status){
            return true;
        }
        Toast.makeText(App.getMy(),""+Message,Toast.LENGTH_LONG).show();
        if (401==Status){
            CacheSharedUtils.getInstance().clearLogin();
            Intent intent = new Intent(App.getMy(), LoginActivity.class);
            // Needed because the activity is started from the application context, not from an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getMy().startActivity(intent);

        }
        return false;
    }
}
