/*
 * Fills one row for each SchoolProvinceBatchInfo with the batch name and up to three admission
 * entries from its list. Each entry is shown as a pair of values from AdmissionNumberListBean.
 * Rows are recycled through a holder kept as the view's tag. Every score field is reset before
 * filling, so a recycled row keeps nothing from the entry it showed before. The constructor's list
 * is kept as given and read on each call.
 */
package com.drasanix.app.ui.activity.adapter.home.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.fractionline.AdmissionNumberListBean;
import com.drasanix.app.model.entity.home.fractionline.SchoolProvinceBatchInfo;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCourseResultAdapter extends BaseAdapter{
    private Context mContext;
    private ArrayList<SchoolProvinceBatchInfo> mList;
    private LayoutInflater mInflater;
    /**
     * Holds the holder of the row being bound. Every getView call overwrites it, so it is only
     * valid during that call.
     */
    private ViewHodler mHodler;

    public ProvinceCourseResultAdapter(Context context, ArrayList<SchoolProvinceBatchInfo> list) {
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            mHodler = new ViewHodler();
            // No parent is given, so the layout_ attributes on the row layout's root are not
            // applied.
            view = mInflater.inflate(R.layout.lv_item_p_major_score_line, null);
            mHodler.tv_name = (TextView) view.findViewById(R.id.tv_name);
            mHodler.high_score_txt = (TextView) view.findViewById(R.id.high_score_txt);
            mHodler.high_score_position = (TextView) view.findViewById(R.id.high_score_position);
            mHodler.accept_score_txt = (TextView) view.findViewById(R.id.accept_score_txt);
            mHodler.accept_score_position = (TextView) view.findViewById(R.id.accept_score_position);
            mHodler.anverage_score_txt = (TextView) view.findViewById(R.id.anverage_score_txt);
            mHodler.anverage_score_position = (TextView) view.findViewById(R.id.anverage_score_position);
            view.setTag(mHodler);
        } else {
            // A recycled row already carries its holder as its tag, so the view lookups are
            // skipped.
            mHodler = (ViewHodler) view.getTag();
        }
        SchoolProvinceBatchInfo courseBean = mList.get(i);
        // The entry list must not be null, because the loops below iterate over it directly. An
        // empty list leaves all six score fields blank.
        List<AdmissionNumberListBean> mlist = courseBean.getMlist();
        for (AdmissionNumberListBean bean : mlist
                ) {

        }
        // Entries are matched to views by index: 0 fills the high pair, 1 the accept pair, and 2
        // the average pair. Entries past index 2 are ignored. A pair with no entry is cleared,
        // so it shows no text.
        mHodler.high_score_txt.setText("");
        mHodler.high_score_position.setText("");
        mHodler.accept_score_txt.setText("");
        mHodler.accept_score_position.setText("");
        mHodler.anverage_score_txt.setText("");
        mHodler.anverage_score_position.setText("");
        // For example, a list of two entries fills the high and accept pairs, and the average pair
        // stays blank from the reset above.
        for (int j = 0; j < mlist.size(); j++) {
            AdmissionNumberListBean admissionNumber = mlist.get(j);
            switch (j){
                case 0:
                    // Concatenating with an empty string turns each value into text, whatever its
                    // type.
                    mHodler.high_score_txt.setText(admissionNumber.getAdmission() + "");
                    mHodler.high_score_position.setText(admissionNumber.getAdmissioncw() + "");
                    break;
                case 1:
                    mHodler.accept_score_txt.setText(admissionNumber.getAdmission() + "");
                    mHodler.accept_score_position.setText(admissionNumber.getAdmissioncw() + "");
                    break;
                case 2:
                    mHodler.anverage_score_txt.setText(admissionNumber.getAdmission() + "");
                    mHodler.anverage_score_position.setText(admissionNumber.getAdmissioncw() + "");
                    break;
            }
        }
        // The batch value is turned into text the same way and labels the row.
        mHodler.tv_name.setText(courseBean.getRecruitStudentsBatch() + "");
        return view;
    }

    class ViewHodler {
        private TextView tv_name;
        private TextView high_score_txt;
        private TextView high_score_position;
        private TextView accept_score_txt;
        private TextView accept_score_position;
        private TextView anverage_score_txt;
        private TextView anverage_score_position;
    }

}
