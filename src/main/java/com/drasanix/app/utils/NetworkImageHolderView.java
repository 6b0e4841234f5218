/*
 * Supplies one ConvenientBanner page: createView builds an ImageView that fills its space by
 * cropping, and UpdateUI loads that page's image URL into it through xUtils. UpdateUI uses the
 * view stored by createView, so createView must run first.
 */
package com.drasanix.app.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import org.xutils.x;

/**
 * 轮播图的一页: 网络图片
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        x.image().bind(imageView, data);
    }
}
