/*
 * Binds a list of CoursesAddInfo items to rows that show each course's name beside its level. The
 * adapter keeps and reads the list given to its constructor, so changes to that list appear only
 * after the adapter is notified. Each bind overwrites both text views, so a recycled row shows no
 * text left over from an earlier item.
 */
package com.drasanix.app.ui.activity.adapter.willing.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddInfo;

import java.util.List;

public class GradeDetailAdapter extends RecyclerView.Adapter<GradeDetailAdapter.MyViewHolder> {

	private Context mContext;
	private List<CoursesAddInfo> mDatas;
	private LayoutInflater mInflater;
	private View mView;

	public GradeDetailAdapter(Context context, List<CoursesAddInfo> datas) {
		mContext = context;
		mDatas = datas;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the returned row itself.
		mView = mInflater.inflate(R.layout.lv_item_grade_detail, parent, false);
		MyViewHolder holder = new MyViewHolder(mView);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		CoursesAddInfo publishInfo = mDatas.get(position);
		holder.subject.setText(publishInfo.getCourseName());
		// Appending an empty string turns the level into text, so the CharSequence overload of
		// setText is used. For a numeric level this avoids setText(int), which would treat the
		// number as a string resource id.
		holder.grade_rank.setText(publishInfo.getCourseLevel() + "");
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		private TextView subject;
		private TextView grade_rank;

		public MyViewHolder(View itemView) {
			super(itemView);
			subject = (TextView) itemView.findViewById(R.id.subject);
			grade_rank = (TextView) itemView.findViewById(R.id.grade_rank);
		}
	}

	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		mOnItemClickListener = listener;
	}

}
