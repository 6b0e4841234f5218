/*
 * Appends image-resize parameters to an image URL. The dp overloads fill defaults, pass each size
 * through ScreenUtil.getPxByDp and delegate to the pixel overload, which alone builds the suffix.
 */
package com.common.library.utils;

import android.content.Context;
import android.text.TextUtils;

public class ImageUrlFormatter {

    /**
     * Ready-made suffixes in the same shape the pixel overload produces for a width alone, before
     * the extension.
     */
    public static String size1280 = "@1e_1280w_1c_0i_1o_1x";
    public static String size640 = "@1e_640w_1c_0i_1o_1x";
    public static String size320 = "@1e_320w_1c_0i_1o_1x";
    public static String size160 = "@1e_160w_1c_0i_1o_1x";
    public static String size80 = "@1e_80w_1c_0i_1o_1x";
    public static String jpg = ".jpg";
    public static String png = ".png";
    public static String webp = ".webp";

    public static String format(Context context, String url, int widthInDp) {
        return format(context, url, widthInDp, 0, 0, null);
    }

    public static String format(Context context, String url, int widthInDp, String ext) {
        return format(context, url, widthInDp, 0, 0, ext);
    }

    public static String format(Context context, String url, int widthInDp, int heightInDp) {
        return format(context, url, widthInDp, heightInDp, 0, null);
    }

    public static String format(Context context, String url, int widthInDp, int heightInDp, int cornerRadiusInDp, String ext) {
        int widthInPx = ScreenUtil.getPxByDp(widthInDp, context);
        int heightInPx = ScreenUtil.getPxByDp(heightInDp, context);
        int cornerRadiusInPx = ScreenUtil.getPxByDp(cornerRadiusInDp, context);

        return format(url, widthInPx, heightInPx, cornerRadiusInPx, ext, false);
    }

    public static String format(String url, int widthInPx, int heightInPx, int cornerRadiusInPx, String ext, boolean notCompressIfSmallThanTarget) {
        // A null or empty URL gives an empty string; a width of zero or less returns the URL
        // unchanged, with no extension added.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(url);

        if (widthInPx > 0) {
            // Parts go in a fixed order: width, fixed tokens, radius, height, the no-compress
            // flag, then the extension; width 320, radius 10 and height 200 with the flag set give
            // "@1e_320w_1c_0i_1o_1x_10-2ci_200h_1l".
            builder.append("@1e_");
            builder.append(widthInPx);
            builder.append("w_");

            builder.append("1c_0i_1o_1x");

            if (cornerRadiusInPx > 0) {
                builder.append("_");
                builder.append(cornerRadiusInPx);
                builder.append("-2ci");
            }

            if (heightInPx > 0) {
                builder.append("_");
                builder.append(heightInPx);
                builder.append("h");
            }

            if (notCompressIfSmallThanTarget) {
                builder.append("_1l");
            }

            // With no extension given, URLs containing "/app/" get .png and all others .webp, so
            // width 320 alone equals size320 followed by webp.
            if (TextUtils.isEmpty(ext)) {
                // 默认后缀
                if (url.contains("/app/")) {
                    ext = png;
                } else {
                    ext = webp;
                }
            }
            builder.append(ext);
        }
        return builder.toString();
    }
}
