// Stand-in for ColorDialog (cn.refactor.lib.colordialog, not served): a dialog with a title, a text and
// up to two buttons (negative left, positive right). Views are built in code, no resources.
package cn.refactor.lib.colordialog;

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
import android.widget.TextView;

/**
 * Builds the whole panel in code in the constructor: a title, a content text, then a right-aligned
 * row with the negative and positive buttons. Each of these stays hidden until a setter gives it
 * text or a listener. The setters return the dialog for chaining, except setTitle, which overrides
 * Dialog's and shows the title in the panel rather than the window. setAnimationEnable only stores
 * a flag, which onStart reads to fade and zoom the panel up from 0.8 over 200 ms.
 */
public class ColorDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }

    private static final int COLOR_BUTTON = 0xFF2B8DE6;

    private final LinearLayout mPanel;
    private final TextView mTitleView;
    private final TextView mContentView;
    private final TextView mNegativeButton;
    private final TextView mPositiveButton;
    private boolean mAnimationEnable;

    public ColorDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        mPanel.setMinimumWidth((int) (280 * density));
        mPanel.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        mPanel.setBackground(background);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTypeface(null, Typeface.BOLD);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setVisibility(View.GONE);
        mPanel.addView(mTitleView);

        mContentView = new TextView(context);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentView.setTextColor(0xFF666666);
        mContentView.setPadding(0, pad / 2, 0, pad / 2);
        mContentView.setVisibility(View.GONE);
        mPanel.addView(mContentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        mNegativeButton = makeButton(context, pad);
        mPositiveButton = makeButton(context, pad);
        buttons.addView(mNegativeButton);
        buttons.addView(mPositiveButton);
        mPanel.addView(buttons);

        setContentView(mPanel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView makeButton(Context context, int pad) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(COLOR_BUTTON);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setVisibility(View.GONE);
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public ColorDialog setContentText(CharSequence text) {
        mContentView.setText(text);
        mContentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /** With animation the panel zooms in when shown. */
    public ColorDialog setAnimationEnable(boolean enable) {
        mAnimationEnable = enable;
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, final OnPositiveListener l) {
        mPositiveButton.setText(text);
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(ColorDialog.this);
                }
            }
        });
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, final OnNegativeListener l) {
        mNegativeButton.setText(text);
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (l != null) {
                    l.onClick(ColorDialog.this);
                }
            }
        });
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mAnimationEnable) {
            mPanel.setScaleX(0.8f);
            mPanel.setScaleY(0.8f);
            mPanel.setAlpha(0f);
            mPanel.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
    }
}
