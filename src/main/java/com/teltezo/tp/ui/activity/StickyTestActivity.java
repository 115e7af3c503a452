/*
 * Fetches one page of Android entries from a remote JSON API and shows them in a vertical list
 * through GankAdapter. initView sets up the list, shows the loading page and starts the request.
 * The callback then swaps in the content page with the parsed items. It shows the empty page
 * instead when the request fails, when the response sets its error flag, or when JSON parsing
 * throws.
 */
package com.teltezo.tp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.tp.ui.adapter.GankAdapter;
import com.teltezo.tp.ui.bean.GankBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import the.hanlper.base.base.activity.BaseActivity;
import the.hanlper.base.base.presenter.BasePresenter;

public class StickyTestActivity extends BaseActivity {
    /**
     * Page number appended as the last path segment of the request URL; nothing in this class
     * changes it from 1.
     */
    private int page = 1;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    RecyclerView recycleView;
    private GankAdapter adapter;

    @Override
    protected void initView(View contentView) {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setNestedScrollingEnabled(false);
        adapter = new GankAdapter();
        recycleView.setAdapter(adapter);
        // The loading page must be shown before the request starts, because a response or a failed
        // request replaces it with the content or empty page.
        showLoadingPage();
        getData();
    }

    public void getData() {
        Log.e(TAG, "getData: ");
        OkHttpUtils.get().url("http://gank.io/api/data/Android/10/" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showEmptyPage("错误");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when the "error" key is missing, so such a
                    // response ends on the empty page with the parse-error message rather than the
                    // plain error one.
                    boolean error = jsonObject.getBoolean("error");
                    if (error) {
                        showEmptyPage("错误");
                    } else {
                        // The results array is read back as raw JSON text so Gson can turn it into
                        // a typed list through the TypeToken below.
                        String results = jsonObject.getString("results");
                        Gson gson = new Gson();
                        List<GankBean> data = gson.fromJson(results, new TypeToken<List<GankBean>>() {
                        }.getType());
                        // The adapter receives the new list before the content page replaces the
                        // loading page, so the list is already filled when it becomes visible.
                        adapter.setNewData(data);
                        showContentPage();
                    }
                } catch (JSONException e) {
                    showEmptyPage("解析错误");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sticky;
    }
}
