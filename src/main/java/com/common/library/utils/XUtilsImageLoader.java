package com.common.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.common.library.R;
import com.yancy.imageselector.ImageLoader;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class XUtilsImageLoader implements ImageLoader {

	@Override
	public void displayImage(Context context, String path, ImageView imageView) {

		ImageOptions options = new ImageOptions.Builder()
				// 淡入淡出的动画效果.
				.setFadeIn(true)
				// 是否裁剪
				.setCrop(true)
				.setLoadingDrawableId(R.mipmap.pic_dir).build();

		// The path must be a bare filesystem path; a value that already carries a scheme would end
		// up with two.
		x.image().bind(imageView, "file://" + path, options);
	}


	public static void load(String filename,ImageView imageView){
		// Built anew on each call; FIT_XY stretches both placeholder and image to the view without
		// keeping aspect ratio.
		ImageOptions imageOptions = new ImageOptions.Builder()
				.setCrop(true) // 是否裁剪
				.setPlaceholderScaleType(ImageView.ScaleType.FIT_XY)
				.setImageScaleType(ImageView.ScaleType.FIT_XY)
				.setLoadingDrawableId(R.mipmap.pic_no_picture)
				.setFailureDrawableId(R.mipmap.pic_load_failure)
				.build();
		x.image().bind(imageView, filename, imageOptions);
	}

	public static void load(final Context context, String filename, final ImageView imageView) {
		// The context argument is not used.
		load(filename,imageView);
	}

	private static ImageOptions headerOptions;

	private static ImageOptions headerCircleOptions;

	private static ImageOptions pictureOptions;

	public static ImageOptions getHeaderOptions(){
		// Created on the first call and reused afterwards; headerCircleOptions and pictureOptions
		// follow the same pattern.
		if (headerOptions == null) {
			headerOptions = new ImageOptions.Builder()
					.setLoadingDrawableId(R.mipmap.pic_dir)// 下载中显示的Drawable
					.setFailureDrawableId(R.mipmap.pic_dir)// 下载失败的Drawable 或 ResId
					.setFadeIn(true)// 是否启用淡入的动画效果
					.setRadius(8)// 圆角
					.setSquare(true)// 正方形的圆角图片.
					.build();
		}
		return headerOptions;
	}
	public static ImageOptions getHeaderCircleOptions(){
		if (headerCircleOptions == null) {
			headerCircleOptions = new ImageOptions.Builder()
					.setLoadingDrawableId(R.mipmap.pic_dir)// 下载中显示的Drawable
					.setFailureDrawableId(R.mipmap.pic_dir)// 下载失败的Drawable 或 ResId
					.setFadeIn(true)// 是否启用淡入的动画效果
					.setCircular(true)// 圆形效果
					.build();
		}
		return headerCircleOptions;
	}

	public static ImageOptions getPictureOptions(){
		// CENTER_CROP fills the view and trims the overflow, and auto-rotate applies the EXIF
		// orientation before display.
		if (pictureOptions == null) {
			pictureOptions = new ImageOptions.Builder()
			 		.setFadeIn(true)// 是否启用淡入的动画效果
					.setAutoRotate(true) // 是否根据 EXIF 旋转图片
					.setCrop(true) // 是否裁剪
					.setLoadingDrawableId(R.mipmap.pic_dir)// 下载中显示的Drawable
					.setFailureDrawableId(R.mipmap.pic_dir)// 下载失败的Drawable 或 ResId
					.setImageScaleType(ImageView.ScaleType.CENTER_CROP)// 根据图片展示需求，修改缩放模式
					.build();
		}
		return pictureOptions;
	}

	public static void loadPicture(ImageView imageView, String url){
		x.image().bind(imageView, url, XUtilsImageLoader.getPictureOptions());
	}

	public static void loadHeader(ImageView imageView, String url){
		x.image().bind(imageView, url, XUtilsImageLoader.getHeaderOptions());
	}

	public static void loadCircleHeader(ImageView imageView, String url){
		x.image().bind(imageView, url, XUtilsImageLoader.getHeaderCircleOptions());
	}

}
