/*
 * Wraps a string in a SpannableStringBuilder with one foreground color over a character range; one
 * method sets the result straight on a TextView, the other returns it to the caller.
 */
package com.common.library.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class FontColorUtil {
    //设置分段颜色 contentStr文字 textView分段显示的控件 colorId设定文字颜色  startIndex起始位置 endIndex结束位置
    public static void setTextColor(String contentStr , TextView textView , int colorId, int startIndex, int endIndex){
        SpannableStringBuilder sBuilder=new SpannableStringBuilder(contentStr);
        // ForegroundColorSpan takes a resolved color int, not a resource id; the range is
        // start-inclusive, end-exclusive, and setSpan throws if it lies outside the string.
        ForegroundColorSpan fSpan = new ForegroundColorSpan(colorId);
        sBuilder.setSpan(fSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(sBuilder);
    }

    public static SpannableStringBuilder setTextStringBuilder(String contentStr ,int colorId, int startIndex, int endIndex){
        SpannableStringBuilder sBuilder=new SpannableStringBuilder(contentStr);
        ForegroundColorSpan fSpan = new ForegroundColorSpan(colorId);
        sBuilder.setSpan(fSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sBuilder;
    }

}
