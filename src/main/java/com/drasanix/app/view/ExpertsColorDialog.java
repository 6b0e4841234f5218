/*
 * Color dialog whose content comes from the home menu layout through the ColorDialogOther base. It
 * keeps the creating context so that its click handler can show a toast.
 */
package com.drasanix.app.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.refactor.lib.colordialog.ColorDialogOther;

import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;

public class ExpertsColorDialog extends ColorDialogOther implements View.OnClickListener {
    private View customView;
    private TextView tv_default_title;
    /**
     * Context from the constructor, kept because the toast in onClick needs one.
     */
    Context mContext;

    public ExpertsColorDialog(Context context) {
        super(context, R.layout.home_menu);
        this.mContext=context;
    }

    @Override
    public void onClick(View view) {
        // Only the default-title id is handled; clicks from any other view fall through the switch
        // and do nothing.
        switch (view.getId()){
            case R.id.tv_default_title:
                ToastUtil.TextToast(mContext,"keyi");
                break;
        }
    }

    public View getCustomView() {
        return customView;
    }
}
