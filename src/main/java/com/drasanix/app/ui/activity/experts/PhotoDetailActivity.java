/*
 * Shows one image full screen from the URL in the launching intent, and closes when the image is
 * tapped. initData gives the image view its shared transition name and loads the picture, and
 * setListener sends the image's clicks to this activity, which handles them by view id in
 * onClick(int).
 */
package com.drasanix.app.ui.activity.experts;

import android.support.v4.view.ViewCompat;
import android.widget.ImageView;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 大图浏览: 显示 INTENT_CODE_IMAGE_URL 给的图片, 点图片关闭.
 * 图片与列表里点中的图共用转场名 transition_animation_news_photos
 */
@ContentView(R.layout.activity_photo_detail)
public class PhotoDetailActivity extends BaseFragmentActivity {

    public static final String INTENT_CODE_IMAGE_URL = "INTENT_CODE_IMAGE_URL";

    @ViewInject(R.id.photo_img)
    ImageView photo_img;

    @Override
    protected void initData() {
        String imageUrl = getIntent().getStringExtra(INTENT_CODE_IMAGE_URL);
        // The name must equal the one on the tapped thumbnail for the shared-element transition to
        // pair the two views.
        ViewCompat.setTransitionName(photo_img, "transition_animation_news_photos");
        // FIT_CENTER shows the whole picture without cropping, and a failed load shows
        // pic_load_failure instead.
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setFailureDrawableId(R.mipmap.pic_load_failure)
                .build();
        x.image().bind(photo_img, imageUrl, options);
    }

    @Override
    protected void setListener() {
        photo_img.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.photo_img:
                finish();
                break;
        }
    }
}
