// Stand-in for the base library's BaseHomeFragment (the library is served nowhere): pages above a
// bottom strip of icon tabs; swiping per setViewPagerSwipe().
package the.hanlper.base.base.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;

import the.hanlper.base.base.presenter.BasePresenter;
import the.hanlper.base.widge.SwipeViewPager;
import the.one.base.R;

public abstract class BaseHomeFragment extends BaseFragment {

    protected QMUITabSegment mTabSegment;
    protected SwipeViewPager mViewPager;
    protected ArrayList<BaseFragment> fragments = new ArrayList<>();

    protected abstract void addTabs();

    protected abstract void addFragment(ArrayList<BaseFragment> fragments);

    protected boolean setViewPagerSwipe() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.base_home_fragment;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    protected void addTab(int normalIcon, int selectedIcon, String title) {
        mTabSegment.addTab(new QMUITabSegment.Tab(ContextCompat.getDrawable(_mActivity, normalIcon),
                ContextCompat.getDrawable(_mActivity, selectedIcon), title));
    }

    @Override
    protected void initView(View rootView) {
        mTabSegment = rootView.findViewById(R.id.tab_segment);
        mViewPager = rootView.findViewById(R.id.view_pager);
        mViewPager.setSwipeable(setViewPagerSwipe());
        addTabs();
        addFragment(fragments);
        BaseTitleTabFragment.setupPager(this, mViewPager, fragments);
        mTabSegment.setupWithViewPager(mViewPager);
    }
}
