package com.teltezo.tp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltezo.tp.wx.util.DealLinistener;

import java.io.File;
import java.util.List;

/**
 * Full-screen image viewer: pages through the "data" list of files, opening at index "id".
 */
public class LookPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put a Serializable list under "data". Without it data is null and getCount
        // throws.
        final List<DealLinistener> data = (List<DealLinistener>) getIntent().getSerializableExtra("data");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Glide loads each file when the pager creates its page, so only the pages the
                // pager keeps are in memory.
                Glide.with(imageView).load(new File(data.get(position).getSourcePath())).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, because the pager clamps the index to the adapter's count. An
        // index past the end opens the last image.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
        setContentView(viewPager);
    }
}
