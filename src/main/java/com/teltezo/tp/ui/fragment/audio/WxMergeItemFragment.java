/*
 * Fixes the export list fragment to type 1: the factory and getType both set the field to 1
 * whatever type is passed, while the arguments still hold the values passed in.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.os.Bundle;

public class WxMergeItemFragment extends WxExportItemListFragment {


    @Override
    public int getType() {
        return this.type = 1;
    }

    public static WxMergeItemFragment newInstance(int type, int platform) {
        WxMergeItemFragment fragment = new WxMergeItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("platform", platform);
        fragment.setArguments(args);
        fragment.type = 1;
        return fragment;
    }





}
