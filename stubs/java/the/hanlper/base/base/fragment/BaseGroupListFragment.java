// Stand-in for the base library's BaseGroupListFragment (the library is served nowhere): a header
// from getTopLayout() above a QMUIGroupListView, in a SlidingLayout; rows click into onClick.
package the.hanlper.base.base.fragment;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.widge.SlidingLayout;
import the.one.base.R;

public abstract class BaseGroupListFragment extends BaseFragment implements View.OnClickListener {

    protected QMUIGroupListView mGroupListView;
    protected SlidingLayout slidingLayout;
    private View mTopView;

    protected abstract void addGroupListView();

    @Override
    protected int getContentViewId() {
        return R.layout.base_group_list_fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /** Layout of the header above the list, or 0 for none. */
    protected int getTopLayout() {
        return 0;
    }

    /** Asks for the header under a translucent status bar; this stand-in's host draws below it. */
    protected boolean translucentFull() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mGroupListView = rootView.findViewById(R.id.groupListView);
        slidingLayout = rootView.findViewById(R.id.slidingLayout);
        ViewGroup top = rootView.findViewById(R.id.base_top_layout);
        if (getTopLayout() != 0) {
            mTopView = LayoutInflater.from(_mActivity).inflate(getTopLayout(), top, false);
            top.addView(mTopView);
        }
        addGroupListView();
    }

    public View findViewByTopView(int id) {
        return mTopView.findViewById(id);
    }

    public QMUICommonListItemView CreateDetailItemView(int drawableRes, CharSequence title, CharSequence detail, boolean needChevron) {
        return mGroupListView.createItemView(ContextCompat.getDrawable(_mActivity, drawableRes), title,
                detail == null ? null : detail.toString(), QMUICommonListItemView.HORIZONTAL,
                needChevron ? QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON : QMUICommonListItemView.ACCESSORY_TYPE_NONE);
    }

    public void addToGroup(String title, QMUICommonListItemView... items) {
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(_mActivity).setTitle(title);
        for (QMUICommonListItemView item : items) {
            section.addItemView(item, this);
        }
        section.addTo(mGroupListView);
    }

    @Override
    public void onClick(View v) {
    }
}
