/*
 * Stand-in for floatwindow's FloatWindow: a view floating over other apps in its own WindowManager window,
 * built with FloatWindow.With(context, view); it can be dragged and then snaps to the nearer side edge.
 */
package com.fenggit.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class FloatWindow {

    private final WindowManager mWindowManager;
    private final View mView;
    private final WindowManager.LayoutParams mParams;
    private boolean mAdded;

    private FloatWindow(With with) {
        mWindowManager = (WindowManager) with.mContext.getSystemService(Context.WINDOW_SERVICE);
        mView = with.mView;
        mParams = new WindowManager.LayoutParams();
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        mParams.format = PixelFormat.RGBA_8888;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | (with.mModality ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        mParams.gravity = Gravity.TOP | Gravity.START;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.x = with.mStartX;
        mParams.y = with.mStartY;
        if (with.mMoveAble) {
            mView.setOnTouchListener(new MoveListener(with.mAutoAlign));
        }
    }

    /** Adds the view to the window manager on the first call, then makes it visible. */
    public void show() {
        if (!mAdded) {
            mWindowManager.addView(mView, mParams);
            mAdded = true;
        }
        mView.setVisibility(View.VISIBLE);
    }

    public void hidden() {
        mView.setVisibility(View.GONE);
    }

    private class MoveListener implements View.OnTouchListener {
        private final boolean mAutoAlign;
        private float mDownX;
        private float mDownY;
        private int mStartX;
        private int mStartY;

        MoveListener(boolean autoAlign) {
            mAutoAlign = autoAlign;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    mStartX = mParams.x;
                    mStartY = mParams.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    mParams.x = mStartX + (int) (event.getRawX() - mDownX);
                    mParams.y = mStartY + (int) (event.getRawY() - mDownY);
                    update();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (mAutoAlign) {
                        int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                        mParams.x = mParams.x + v.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - v.getWidth();
                        update();
                    }
                    return true;
                default:
                    return false;
            }
        }

        private void update() {
            if (mAdded) {
                mWindowManager.updateViewLayout(mView, mParams);
            }
        }
    }

    public static class With {
        private final Context mContext;
        private final View mView;
        private boolean mAutoAlign;
        private boolean mModality;
        private boolean mMoveAble;
        private int mStartX;
        private int mStartY;

        public With(Context context, View view) {
            mContext = context;
            mView = view;
        }

        public With setAutoAlign(boolean autoAlign) {
            mAutoAlign = autoAlign;
            return this;
        }

        public With setModality(boolean modality) {
            mModality = modality;
            return this;
        }

        public With setMoveAble(boolean moveAble) {
            mMoveAble = moveAble;
            return this;
        }

        public With setStartLocation(int x, int y) {
            mStartX = x;
            mStartY = y;
            return this;
        }

        public FloatWindow create() {
            return new FloatWindow(this);
        }
    }
}
