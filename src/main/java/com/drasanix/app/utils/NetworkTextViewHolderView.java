/*
 * Supplies one page of a text banner: createView builds a single-line, vertically centred TextView
 * in 14sp dark grey, and UpdateUI puts that page's string into it. Long titles are cut off with an
 * ellipsis at the end, and UpdateUI relies on createView having set the field first.
 */
package com.drasanix.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 公告轮播的一页: 一行公告标题
 */
public class NetworkTextViewHolderView implements Holder<String> {

    private TextView textView;

    @Override
    public View createView(Context context) {
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        textView.setText(data);
    }
}
