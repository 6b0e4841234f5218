/*
 * Renders AchievementBean score records. Each row shows the title in angle brackets, the creation
 * time, a subject-type label followed by the score, the batch name, and one of two action labels
 * chosen by the record's in-use flag. Three kinds of tap go to the listener: on the whole row, on
 * the in_use label and on the to_use label, each with the bound position. Because holders are
 * recycled, each bind explicitly sets both labels' visibility and the title, so no state from a
 * previous item survives. A listener must be set before any tap.
 */
package com.drasanix.app.ui.activity.adapter.willing.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.utils.StringUtils;

import java.util.List;

public class GradeManageAdapter extends RecyclerView.Adapter<GradeManageAdapter.MyViewHolder> {

	private Context mContext;
	private List<AchievementBean> mDatas;
	private LayoutInflater mInflater;
	private View mView;

	public GradeManageAdapter(Context context, List<AchievementBean> datas) {
		mContext = context;
		mDatas = datas;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		mView = mInflater.inflate(R.layout.lv_item_grade, parent, false);
		MyViewHolder holder = new MyViewHolder(mView);
		return holder;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		AchievementBean gradeManageBean = mDatas.get(position);
		// When isIs_use is true, in_use is shown and to_use is gone; when false, the reverse.
		// Exactly one of the two labels is visible at a time.
		boolean type = gradeManageBean.isIs_use();
		if (type) {
			holder.in_use.setVisibility(View.VISIBLE);
			holder.to_use.setVisibility(View.GONE);
		} else {
			holder.to_use.setVisibility(View.VISIBLE);
			holder.in_use.setVisibility(View.GONE);
		}

		// Only a non-empty title is written, wrapped as "<title>". Otherwise content_title is
		// cleared.
		if (!TextUtils.isEmpty(gradeManageBean.getTitle())) {
			holder.content_title.setText("<" + gradeManageBean.getTitle() + ">");
		} else {
			holder.content_title.setText("");
		}

		holder.time.setText(gradeManageBean.getCreate_time());
		// The text is the label returned by StringUtils.getSubType for the subject type, a space,
		// then the score. For example, a label X and a score of 560 produce "X 560".
		holder.grade.setText(StringUtils.getSubType(gradeManageBean.getSubject_type()) + " " + gradeManageBean.getScore() + "");
		holder.batch.setText(gradeManageBean.getBatch_name());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemClick(v, position);
			}
		});
		// The two labels have their own listeners, so a tap on them goes to onItemInUse or
		// onItemToUse rather than to the row's onItemClick. The holder is declared final so these
		// inner classes can reach its views.
		holder.in_use.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemInUse(holder.in_use, position);
			}
		});
		holder.to_use.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemToUse(holder.to_use, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		private TextView content_title;
		private TextView time;
		private TextView grade;
		private TextView batch;
		private TextView in_use;
		private TextView to_use;

		public MyViewHolder(View itemView) {
			super(itemView);
			content_title = (TextView) itemView.findViewById(R.id.content_title);
			time = (TextView) itemView.findViewById(R.id.time);
			grade = (TextView) itemView.findViewById(R.id.grade);
			batch = (TextView) itemView.findViewById(R.id.batch);
			in_use = (TextView) itemView.findViewById(R.id.in_use);
			to_use = (TextView) itemView.findViewById(R.id.to_use);
		}
	}

	/**
	 * onItemClick handles taps on the row. onItemInUse and onItemToUse receive the tapped label
	 * and the row position, so the caller can act on that record and update the label.
	 */
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);

		void onItemInUse(TextView view, int position);

		void onItemToUse(TextView view, int position);
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		mOnItemClickListener = listener;
	}

}
