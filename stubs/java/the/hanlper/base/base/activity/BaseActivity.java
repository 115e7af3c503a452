// Stand-in for the base library's BaseActivity (the library is served nowhere): sets the content
// view, binds it with ButterKnife, runs initView, and switches between a loading page, an empty
// page with a title and the content.
package the.hanlper.base.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import the.hanlper.base.base.presenter.BasePresenter;
import the.one.base.R;

public abstract class BaseActivity extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    private View mContentPage;
    private View mLoadingPage;
    private TextView mEmptyPage;
    private Unbinder mUnbinder;

    protected abstract int getContentViewId();

    protected abstract void initView(View contentView);

    public abstract BasePresenter getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        ViewGroup contentPage = findViewById(R.id.base_content);
        mContentPage = contentPage;
        View contentView = getLayoutInflater().inflate(getContentViewId(), contentPage, false);
        contentPage.addView(contentView);
        mLoadingPage = findViewById(R.id.base_loading_page);
        mEmptyPage = findViewById(R.id.base_empty_page);
        mUnbinder = ButterKnife.bind(this);
        initView(contentView);
    }

    @Override
    protected void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void showLoadingPage() {
        show(mLoadingPage);
    }

    public void showEmptyPage(String title) {
        mEmptyPage.setText(title);
        show(mEmptyPage);
    }

    public void showContentPage() {
        show(mContentPage);
    }

    private void show(View page) {
        mLoadingPage.setVisibility(page == mLoadingPage ? View.VISIBLE : View.GONE);
        mEmptyPage.setVisibility(page == mEmptyPage ? View.VISIBLE : View.GONE);
        mContentPage.setVisibility(page == mContentPage ? View.VISIBLE : View.GONE);
    }
}
