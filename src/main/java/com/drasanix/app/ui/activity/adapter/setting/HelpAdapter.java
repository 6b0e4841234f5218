/*
 * Shows a list of HelpListBean entries in a RecyclerView, one row per entry displaying its
 * description, and forwards row taps to a registered listener. The adapter keeps the list passed
 * to its constructor and reads it on every bind and count. Callers therefore change that same list
 * and then notify the adapter. The click handler calls the stored listener directly, so
 * setOnItemClickListener is expected to be called before rows can be tapped.
 */
package com.drasanix.app.ui.activity.adapter.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.setting.help.HelpListBean;

import java.util.List;

/**
 * 帮助列表的adapter
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.MyViewHolder> {

	private Context mContext;
	private List<HelpListBean> mDatas;
	private LayoutInflater mInflater;
	private View mView;

	public HelpAdapter(Context context, List<HelpListBean> datas) {
		mContext = context;
		mDatas = datas;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false lets the row's layout params resolve against the
		// RecyclerView, while the RecyclerView itself attaches the row. mView only ever holds the
		// most recently inflated row.
		mView = mInflater.inflate(R.layout.lv_item_help, parent, false);
		MyViewHolder holder = new MyViewHolder(mView);
		return holder;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		HelpListBean helpBean = mDatas.get(position);
		String descriptions = helpBean.getDescriptions();
		holder.description.setText(descriptions);
		// A fresh listener is installed on every bind. This replaces the one left by whatever
		// position a recycled holder showed before, so the position captured here always matches
		// the current item.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnItemClickListener.onItemClick(v, position);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {

		private LinearLayout row_layout;
		private TextView description;

		public MyViewHolder(View itemView) {
			super(itemView);
			row_layout = (LinearLayout) itemView.findViewById(R.id.row_layout);
			description = (TextView) itemView.findViewById(R.id.description);
		}
	}


	/**
	 * Callback that receives the tapped row view and the adapter position it was bound to.
	 */
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		mOnItemClickListener = listener;
	}

}
