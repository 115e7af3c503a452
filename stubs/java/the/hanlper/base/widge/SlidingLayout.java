// Stand-in for the base library's sliding container (the library is served nowhere): a frame whose
// one child is pulled past its top (mode 1), its bottom (mode 2) or both (mode 0) and springs back.
package the.hanlper.base.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingLayout extends FrameLayout {

    public static final int SLIDING_MODE_BOTH = 0;
    public static final int SLIDING_MODE_TOP = 1;
    public static final int SLIDING_MODE_BOTTOM = 2;

    private int mSlidingMode = SLIDING_MODE_BOTH;
    private float mDownY;
    private boolean mDragging;

    public SlidingLayout(Context context) {
        super(context);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingMode(int mode) {
        mSlidingMode = mode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            boolean pullDown = dy > 0 && mSlidingMode != SLIDING_MODE_BOTTOM && !child.canScrollVertically(-1);
            boolean pullUp = dy < 0 && mSlidingMode != SLIDING_MODE_TOP && !child.canScrollVertically(1);
            mDragging = pullDown || pullUp;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        if (child == null) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (mSlidingMode == SLIDING_MODE_TOP) {
                    dy = Math.max(dy, 0);
                } else if (mSlidingMode == SLIDING_MODE_BOTTOM) {
                    dy = Math.min(dy, 0);
                }
                child.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                child.animate().translationY(0).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }
}
