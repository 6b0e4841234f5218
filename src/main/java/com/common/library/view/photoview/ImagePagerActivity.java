/*
 * Full-screen black image viewer. onCreate reads a URL array and a start index from the Intent,
 * then builds a ViewPager with a page-number label below it. The adapter makes one ImageView per
 * page and loads its URL through xUtils. Tapping any image closes the activity. The label is
 * refreshed on every page change, and once directly after the start page is set.
 */
package com.common.library.view.photoview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.xutils.x;

/**
 * 图片浏览: 左右滑动查看 "image_urls" 里的图片, 从 "image_index" 那张开始, 点击图片关闭
 */
public class ImagePagerActivity extends Activity {

    /**
     * The caller must supply this String array. Both the adapter count and the label read its
     * length.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    private String[] mUrls;
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUrls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // When no index is passed, paging starts at the first image.
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A 20dp margin from the bottom, for example 60px at density 3.
        lp.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density);
        root.addView(mIndicator, lp);
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // ViewPager keeps an out-of-range index within its pages. Reading getCurrentItem back
        // makes the label show the page actually used.
        pager.setCurrentItem(index);
        updateIndicator(pager.getCurrentItem());
    }

    /**
     * 页码, 例如 "2/5"
     */
    private void updateIndicator(int position) {
        // Positions start at 0, so position 1 of 5 URLs shows "2/5".
        mIndicator.setText((position + 1) + "/" + mUrls.length);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so checking that the two
            // are the same object is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Loads the image into the view asynchronously. The page is already attached and shows
            // blank until the image arrives.
            x.image().bind(imageView, mUrls[position]);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the ImageView, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
