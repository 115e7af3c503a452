// Stand-in for the base library's BaseTitleTabFragment (the library is served nowhere): a tab strip
// inside RelativeLayout rl_tab_segment above a ViewPager of child fragments; tab i shows page i.
package the.hanlper.base.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import java.util.ArrayList;

import the.hanlper.base.base.presenter.BasePresenter;
import the.one.base.R;

public abstract class BaseTitleTabFragment extends BaseFragment {

    protected QMUITabSegment mTabSegment;
    protected ViewPager mViewPager;
    protected ArrayList<BaseFragment> fragments = new ArrayList<>();

    protected abstract void addTabs();

    protected abstract void addFragment(ArrayList<BaseFragment> fragments);

    @Override
    protected int getContentViewId() {
        return R.layout.base_title_tab_fragment;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    protected void addTab(String title) {
        mTabSegment.addTab(new QMUITabSegment.Tab(title));
    }

    @Override
    protected void initView(View rootView) {
        mTabSegment = rootView.findViewById(R.id.tab_segment);
        mViewPager = rootView.findViewById(R.id.view_pager);
        addTabs();
        addFragment(fragments);
        setupPager(this, mViewPager, fragments);
        mTabSegment.setupWithViewPager(mViewPager);
    }

    /** Pages are the child fragments as created, kept alive across page switches. */
    static void setupPager(Fragment parent, ViewPager pager, final ArrayList<BaseFragment> pages) {
        pager.setOffscreenPageLimit(Math.max(1, pages.size()));
        pager.setAdapter(new FragmentPagerAdapter(parent.getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }
}
