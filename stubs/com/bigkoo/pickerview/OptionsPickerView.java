// Stand-in for Android-PickerView's OptionsPickerView (the library is not served): a one-column list of
// options in a dialog; choosing one reports its index and closes the dialog.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context mContext;
    private ArrayList<T> mOptions = new ArrayList<T>();
    private String mTitle;
    private int mSelected;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        mContext = context;
    }

    public void setPicker(ArrayList<T> optionsItems) {
        mOptions = optionsItems;
    }

    /** A list does not wrap around; nothing to do. */
    public void setCyclic(boolean cyclic) {
    }

    public void setSelectOptions(int option1) {
        mSelected = option1;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        mListener = optionsSelectListener;
    }

    /** Shows the options by their toString(); the second and third indexes are always 0. */
    public void show() {
        String[] labels = new String[mOptions.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mOptions.get(i));
        }
        int checked = mSelected >= 0 && mSelected < labels.length ? mSelected : -1;
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelected = which;
                        dialog.dismiss();
                        if (mListener != null) {
                            mListener.onOptionsSelect(which, 0, 0);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
