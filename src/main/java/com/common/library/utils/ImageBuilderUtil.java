/*
 * Returns an image-selector configuration builder themed with the app's colors, allowing up to
 * nine picks, offering a camera entry and writing files under ConstantsLib.CACHE_PATH_NO_HOST,
 * with thumbnails drawn by XUtilsImageLoader.
 */
package com.common.library.utils;

import android.content.Context;

import com.common.library.R;
import com.yancy.imageselector.ImageConfig;

public class ImageBuilderUtil {

	public static ImageConfig.Builder getImageBuilder(Context mCtx) {

		ImageConfig.Builder builder = new ImageConfig.Builder(new XUtilsImageLoader())

				.steepToolBarColor(mCtx.getResources().getColor(
						R.color.this_theme_color1))

				.titleBgColor(
						mCtx.getResources().getColor(R.color.this_theme_color1))

				.titleSubmitTextColor(
						mCtx.getResources().getColor(R.color.white))

				.titleTextColor(mCtx.getResources().getColor(R.color.white))

				.mutiSelectMaxSize(9)

				.filePath(ConstantsLib.CACHE_PATH_NO_HOST)

				// 包含相机
				.showCamera()

				.requestCode(101);

		return builder;
	}
}
