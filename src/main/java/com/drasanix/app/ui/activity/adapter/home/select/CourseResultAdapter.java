/*
 * Binds a list of CourseBean entries to rows of a list widget, one row each showing the year,
 * school, major and subject of an entry. The list passed to the constructor is kept as given and
 * read on every call. getView reuses a recycled row when it gets one and builds a fresh row
 * otherwise.
 */
package com.drasanix.app.ui.activity.adapter.home.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.course.CourseBean;

import java.util.ArrayList;

public class CourseResultAdapter extends BaseAdapter{
    private Context mContext;
    private ArrayList<CourseBean> mList;
    private LayoutInflater mInflater;
    /**
     * Holds the holder of the row being bound. Every getView call overwrites it, so it is only
     * valid during that call.
     */
    private ViewHodler mHodler;

    public CourseResultAdapter(Context context,ArrayList<CourseBean> list) {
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
        // The position itself serves as the id, so ids shift when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            mHodler = new ViewHodler();
            // No parent is given, so the layout_ attributes on the row layout's root are not
            // applied.
            view = mInflater.inflate(R.layout.lv_item_select_course_result, null);
            mHodler.course_year = (TextView) view.findViewById(R.id.course_year);
            mHodler.school_name = (TextView) view.findViewById(R.id.school_name);
            mHodler.major_name = (TextView) view.findViewById(R.id.major_name);
            mHodler.select_subject = (TextView) view.findViewById(R.id.select_subject);
            // The holder is stored on the row so that a recycled row can skip the findViewById
            // lookups.
            view.setTag(mHodler);
        } else {
            mHodler = (ViewHodler) view.getTag();
        }
        CourseBean courseBean = mList.get(i);
        int year = courseBean.getYear();
        String schoolName = courseBean.getSchoolName();
        String majorName = courseBean.getMajorName();
        String subjectName = courseBean.getSubjectName();
        // The int year is turned into a String first, because TextView.setText(int) would treat it
        // as a string resource id.
        mHodler.course_year.setText(year+"");
        mHodler.school_name.setText(schoolName);
        mHodler.major_name.setText(majorName);
        mHodler.select_subject.setText(subjectName);
        return view;
    }

    class ViewHodler {
        private TextView course_year;
        private TextView school_name;
        private TextView major_name;
        private TextView select_subject;
    }

}
