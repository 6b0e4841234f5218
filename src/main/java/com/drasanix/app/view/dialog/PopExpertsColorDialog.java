/*
 * Builds, in code, a rounded white panel holding a title, a RadioGroup of services and a
 * right-aligned row of cancel and confirm text buttons. It shows the panel in a titleless dialog
 * with a transparent window background. setList adds one RadioButton per DetailServiceInfo, each
 * tagged with its item. The group's check listener copies the checked button's tag into mSelected,
 * which the confirm callback receives. Both buttons start GONE, appear only once their setter is
 * called, and do not dismiss the dialog themselves.
 */
package com.drasanix.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drasanix.app.model.entity.experts.detail.DetailServiceInfo;

import java.util.List;

/**
 * 预约专家时选择服务的对话框: 标题, 服务单选列表 (名称和价格), 取消/确定两个按钮.
 * 确定的回调带上选中的服务, 没选时为 null. 界面在代码里搭, 不用布局文件.
 */
public class PopExpertsColorDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(PopExpertsColorDialog dialog, DetailServiceInfo detailServiceInfo);
    }

    public interface OnNegativeListener {
        void onClick(PopExpertsColorDialog dialog);
    }

    private final LinearLayout mPanel;
    private final RadioGroup mGroup;
    private final TextView mNegativeButton;
    private final TextView mPositiveButton;
    private final int mPad;
    private DetailServiceInfo mSelected;
    private boolean mAnimationEnable;

    public PopExpertsColorDialog(Context context) {
        super(context);
        // Has to run before setContentView, which is called at the end of this constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        mPad = (int) (16 * density);

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setMinimumWidth((int) (280 * density));
        mPanel.setPadding(mPad, mPad, mPad, mPad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        mPanel.setBackground(background);

        TextView title = new TextView(context);
        title.setText("选择服务");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(null, Typeface.BOLD);
        title.setTextColor(0xFF333333);
        mPanel.addView(title);

        mGroup = new RadioGroup(context);
        mGroup.setPadding(0, mPad / 2, 0, mPad / 2);
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the check is cleared; findViewById then returns null and
                // the selection is reset to null.
                View button = group.findViewById(checkedId);
                mSelected = button == null ? null : (DetailServiceInfo) button.getTag();
            }
        });
        mPanel.addView(mGroup);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        mNegativeButton = makeButton(context);
        mPositiveButton = makeButton(context);
        buttons.addView(mNegativeButton);
        buttons.addView(mPositiveButton);
        mPanel.addView(buttons);

        setContentView(mPanel);
        // The transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView makeButton(Context context) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(0xFF2B8DE6);
        button.setPadding(mPad, mPad / 2, mPad, mPad / 2);
        // Hidden until setPositiveListener or setNegativeListener gives this button text.
        button.setVisibility(View.GONE);
        return button;
    }

    /** 打开时面板从小放大 */
    public PopExpertsColorDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    /** 每个服务一个单选项: "名称  ¥ 价格" */
    public PopExpertsColorDialog setList(List<DetailServiceInfo> list) {
        // Clears the old buttons and the selection, so a refilled list starts with nothing
        // checked.
        mGroup.removeAllViews();
        mSelected = null;
        for (DetailServiceInfo info : list) {
            RadioButton button = new RadioButton(getContext());
            // Example: a service named Consult with price 200 reads "Consult  ¥ 200"; the price is
            // concatenated exactly as getPrice returns it.
            button.setText(info.getName() + "  \u00a5 " + info.getPrice());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(0xFF333333);
            button.setTag(info);
            // RadioGroup assigns an id to each added child that has none, which is what lets
            // findViewById(checkedId) in the check listener find this button.
            mGroup.addView(button);
        }
        return this;
    }

    public PopExpertsColorDialog setPositiveListener(CharSequence text, final OnPositiveListener l) {
        mPositiveButton.setText(text);
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button is still shown but does nothing when clicked.
                if (l != null) {
                    // mSelected is null if the user confirms without picking a service.
                    l.onClick(PopExpertsColorDialog.this, mSelected);
                }
            }
        });
        return this;
    }

    public PopExpertsColorDialog setNegativeListener(CharSequence text, final OnNegativeListener l) {
        mNegativeButton.setText(text);
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(PopExpertsColorDialog.this);
                }
            }
        });
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so the panel is reset to 80% scale and fully transparent, then
        // animated to full size and opacity over 200 ms.
        if (mAnimationEnable) {
            mPanel.setScaleX(0.8f);
            mPanel.setScaleY(0.8f);
            mPanel.setAlpha(0f);
            mPanel.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
    }
}
