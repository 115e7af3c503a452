/*
 * Connects MainClearInfoFragment's view fields to views in the inflated layout and routes
 * clear-button taps to clear(). The constructor looks up every id as required, so an id missing
 * from the layout throws during binding. unbind nulls the fields and detaches the click listener,
 * and may be called only once.
 */
package com.teltezo.tp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velmevio.wxwj.R;

public class MainClearInfoFragment_ViewBinding implements Unbinder {
  private MainClearInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View btnWxClearView;

  @UiThread
  public MainClearInfoFragment_ViewBinding(final MainClearInfoFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pengyouquan_cache = Utils.findRequiredViewAsType(source, R.id.pengyouquan_cache, "field 'pengyouquan_cache'", TextView.class);
    target.gongzonghao_cache = Utils.findRequiredViewAsType(source, R.id.gongzonghao_cache, "field 'gongzonghao_cache'", TextView.class);
    target.ads_cache = Utils.findRequiredViewAsType(source, R.id.ads_cache, "field 'ads_cache'", TextView.class);
    // The raw View is fetched first so that it can both be cast into the typed field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_wx_clear, "field 'btn_wx_clear' and method 'clear'");
    target.btn_wx_clear = Utils.castView(view, R.id.btn_wx_clear, "field 'btn_wx_clear'", Button.class);
    btnWxClearView = view;
    // DebouncingOnClickListener swallows rapid repeated taps, so one burst of taps triggers
    // clear() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.cb_gzh = Utils.findRequiredViewAsType(source, R.id.cb_gzh, "field 'cb_gzh'", CheckBox.class);
    target.cb_ads = Utils.findRequiredViewAsType(source, R.id.cb_ads, "field 'cb_ads'", CheckBox.class);
    target.cb_pyq = Utils.findRequiredViewAsType(source, R.id.cb_pyq, "field 'cb_pyq'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainClearInfoFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.pengyouquan_cache = null;
    target.gongzonghao_cache = null;
    target.ads_cache = null;
    target.btn_wx_clear = null;
    target.cb_gzh = null;
    target.cb_ads = null;
    target.cb_pyq = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnWxClearView.setOnClickListener(null);
    btnWxClearView = null;
  }
}
