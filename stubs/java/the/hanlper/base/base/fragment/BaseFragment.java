// Stand-in for the base library's BaseFragment (the library is served nowhere): inflates the
// content (under a QMUITopBarLayout when showTitleBar()), binds it with ButterKnife, registers with
// EventBus when asked, then runs initView once; the view is kept for the fragment's whole life.
package the.hanlper.base.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.util.QMUIDialogUtil;
import the.one.base.R;

public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected Activity _mActivity;
    protected QMUITopBarLayout mTopLayout;

    private View mRootView;
    private Unbinder mUnbinder;
    private QMUITipDialog mLoadingDialog;
    private long mLastBackTime;

    protected abstract int getContentViewId();

    protected abstract void initView(View rootView);

    public abstract BasePresenter getPresenter();

    protected boolean showTitleBar() {
        return true;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected boolean isExitFragment() {
        return false;
    }

    /** Back on an exit fragment asks for a second press within 2 s, then ends the activity. */
    public boolean onBackPressed() {
        if (!isExitFragment()) {
            return false;
        }
        if (System.currentTimeMillis() - mLastBackTime > 2000) {
            mLastBackTime = System.currentTimeMillis();
            Toast.makeText(_mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            _mActivity.finish();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // A pager page whose view was destroyed gets the same view back, so initView and the
            // EventBus registration run once per fragment.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
            return mRootView;
        }
        View content = inflater.inflate(getContentViewId(), container, false);
        if (showTitleBar()) {
            LinearLayout root = new LinearLayout(_mActivity);
            root.setOrientation(LinearLayout.VERTICAL);
            mTopLayout = new QMUITopBarLayout(_mActivity);
            mTopLayout.setId(R.id.top_layout);
            root.addView(mTopLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            mRootView = root;
        } else {
            mRootView = content;
        }
        mUnbinder = ButterKnife.bind(this, content);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public int getColorr(int colorRes) {
        return ContextCompat.getColor(_mActivity, colorRes);
    }

    public void showSuccessTips(String msg) {
        QMUIDialogUtil.showTipsDialog(_mActivity, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg, null);
    }

    public void showFailTips(String msg) {
        QMUIDialogUtil.showTipsDialog(_mActivity, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg, null);
    }

    public void showLoadingDialog(String msg) {
        hideLoadingDialog();
        mLoadingDialog = QMUIDialogUtil.LoadingTipsDialog(_mActivity, msg);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }
}
