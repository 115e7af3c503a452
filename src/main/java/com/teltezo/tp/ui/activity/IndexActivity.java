package com.teltezo.tp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.teltezo.tp.service.ExoPlayerService;
import com.teltezo.tp.ui.fragment.IndexFragment;

import the.hanlper.base.base.activity.BaseFragmentActivity;
import the.hanlper.base.base.fragment.BaseFragment;

/**
 * The launcher: hosts the three home tabs, asks for the storage the scans read and starts the
 * player that plays what the lists post as DoStartEvent.
 */
public class IndexActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getBaseFragment() {
        return new IndexFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer comes back later. The service below starts without waiting for it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        // Started at launch, so the player already runs when a list posts a DoStartEvent.
        startService(new Intent(this, ExoPlayerService.class));
    }
}
