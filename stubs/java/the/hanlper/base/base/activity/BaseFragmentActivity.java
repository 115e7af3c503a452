// Stand-in for the base library's BaseFragmentActivity (the library is served nowhere): shows the
// fragment from getBaseFragment() in a full-screen container.
package the.hanlper.base.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import the.hanlper.base.base.fragment.BaseFragment;
import the.one.base.R;

public abstract class BaseFragmentActivity extends AppCompatActivity {

    private BaseFragment mFragment;

    protected abstract BaseFragment getBaseFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.base_fragment_container);
        setContentView(container);
        mFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
        if (mFragment == null) {
            mFragment = getBaseFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.base_fragment_container, mFragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        if (!mFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
