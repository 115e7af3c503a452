package com.teltezo.tp.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import the.hanlper.base.base.fragment.BaseFragment;

/**
 * Base of the paged list screens: the views are bound by BaseListFragment_ViewBinding; subclasses
 * set paging, adapters and listeners themselves and hand each loaded page to loadResult.
 */
public abstract class BaseListFragment extends BaseFragment {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefresh;
    protected FloatingActionButton mFloatActionButton;

    /** Next page to load, counted from 0. */
    protected int page;
    /**
     * Rows per page; a page shorter than this ends load-more.
     */
    protected int pageSize = 20;

    @Override
    protected int getContentViewId() {
        return R.layout.base_list_fragment;
    }

    @Override
    protected void initView(View view) {
        // Hidden unless a subclass overrides isStartFloatActionButton.
        mFloatActionButton.setVisibility(isStartFloatActionButton() ? View.VISIBLE : View.GONE);
    }

    public boolean isStartFloatActionButton() {
        return false;
    }

    /**
     * Ends the refresh and the load-more state for a page whose rows the caller already added to
     * the adapter's list; a page shorter than pageSize is the last one.
     */
    protected void loadResult(List<?> result, BaseQuickAdapter adapter) {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // Example: with pageSize 20, 20 rows keep load-more open while 19 end it; an empty page
        // ends it too.
        if (result.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}
