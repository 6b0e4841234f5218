/*
 * Shows the user's own posts as a timeline: each PublishInfo in the list becomes one row built
 * from lv_item_my_publish. onCreateViewHolder inflates a row and MyViewHolder looks up its child
 * views once. onBindViewHolder then fills a row with the post's day and month (parsed by
 * StrToDate), its text, its reply count and up to three images. Taps on the row, the delete button
 * and the comment count go to the single listener set through setOnItemClickListener. That field
 * is read when the tap happens, not when the row is bound.
 */
package com.drasanix.app.ui.activity.adapter.mine.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.publish.ImgmsgBean;
import com.drasanix.app.model.entity.mine.publish.PublishInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyPublishAdapter extends RecyclerView.Adapter<MyPublishAdapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Holds the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    private View mView;
    /**
     * The caller's list is kept by reference, so the row count and row contents always reflect its
     * current state when a bind runs.
     */
    private List<PublishInfo> mDatas;

    /**
     * 自定义一个回调接口来实现Click
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Each callback receives the position captured at bind time. Delete and comment callbacks pass
     * the tapped child view, while onItemClick passes the whole row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
        void onItemComment(View view , int position);
        void onItemDelete(View view , int position);
    }


    public MyPublishAdapter(Context context , List<PublishInfo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_my_publish, parent, false);
        MyViewHolder holder=new MyViewHolder(mView);
        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        PublishInfo publishInfo = mDatas.get(position);
        String postContent = publishInfo.getPost_content();
        int postCount = publishInfo.getReply_count();
        String postTime = publishInfo.getCreat_time();
        // A null or empty time skips parsing. StrToDate also returns null for text that does not
        // parse, so both cases end in the else branch.
        Date date = TextUtils.isEmpty(postTime) ? null : StrToDate(postTime);
        if(date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar.MONTH counts from zero, hence the +1 (March is 2 internally and shown as
            // 3). The day is shown with no leading zero, e.g. 8, not 08.
            holder.scale_child_tv.setText("" + cal.get(Calendar.DATE));
            holder.scale_mother_tv.setText("" + (cal.get(Calendar.MONTH)+1));
        } else {
            // Both scale texts are cleared explicitly so a recycled row does not keep the date of
            // the post it showed before.
            holder.scale_child_tv.setText("");
            holder.scale_mother_tv.setText("");
        }
        holder.post_txt.setText(postContent);
        holder.comment_num_tex.setText(""+postCount);
        // Only the last row hides its connecting vertical line. Both branches set visibility
        // because holders are reused at other positions.
        if(position == (mDatas.size()-1)) {
            holder.vertical_line.setVisibility(View.GONE);
        }
        else {
            holder.vertical_line.setVisibility(View.VISIBLE);
        }

        // Image Url
        List<ImgmsgBean> imgmsgList = publishInfo.getImgmsg();
        // All three image slots start hidden (INVISIBLE keeps their space) so a reused row never
        // shows an earlier post's pictures; only slots with an entry are shown below.
        holder.pic_one.setVisibility(View.INVISIBLE);
        holder.pic_two.setVisibility(View.INVISIBLE);
        holder.pic_three.setVisibility(View.INVISIBLE);
            for(int i=0; i<imgmsgList.size(); ++i) {
                ImgmsgBean imgmsgBean = imgmsgList.get(i);
                // A null entry leaves its slot hidden, but its index still counts, so with [null,
                // a] image a still goes to pic_two.
                if(null == imgmsgBean) continue;
                String url = imgmsgBean.getImg_url();
                // The list index picks the slot: 0, 1 and 2 map to pic_one, pic_two and pic_three.
                // Entries from index 3 on fall to default and are not shown.
                switch (i) {
                    case 0:
                        holder.pic_one.setVisibility(View.VISIBLE);
                        // This re-hides the other two slots; the iterations for index 1 and 2 turn
                        // them back on when those entries exist.
                        holder.pic_two.setVisibility(View.INVISIBLE);
                        holder.pic_three.setVisibility(View.INVISIBLE);
                        XUtilsImageLoader.loadPicture(holder.pic_one, url);
                        break;
                    case 1:
                        holder.pic_two.setVisibility(View.VISIBLE);
                        XUtilsImageLoader.loadPicture(holder.pic_two, url);
                        break;
                    case 2:
                        holder.pic_three.setVisibility(View.VISIBLE);
                        XUtilsImageLoader.loadPicture(holder.pic_three, url);
                        break;
                    default:
                        break;
                }
            }

        // position is the final parameter captured for this bind, so the callback reports that
        // index even if the list changed later without a rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(view,position);
            }
        });

        holder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemDelete(holder.delete_btn,position);
            }
        });

        holder.comment_num_tex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mOnItemClickListener.onItemComment(holder.comment_num_tex, position);
            }
        });

    }

    /**
     * 获取数据源的长度。
     */
    @Override
    public int getItemCount()  {
        // The row count is the current size of the shared list.
        return mDatas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Caches the child views of one inflated row so that repeated binds do not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private View vertical_line;   //垂线
        private TextView scale_child_tv;  //刻度（日子）
        private TextView scale_mother_tv;  //刻度（月份）
        private TextView post_txt;
        private ImageView pic_one;
        private ImageView pic_two;
        private ImageView pic_three;
        private ImageView delete_btn;
        private TextView comment_num_tex;




        /**
         * 构造方法
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            vertical_line = (View) itemView.findViewById(R.id.vertical_line);
            scale_child_tv = (TextView) itemView.findViewById(R.id.scale_child_tv);
            scale_mother_tv = (TextView) itemView.findViewById(R.id.scale_mother_tv);
            post_txt       = (TextView) itemView.findViewById(R.id.post_txt);
            pic_one        = (ImageView) itemView.findViewById(R.id.pic_one);
            pic_two        = (ImageView) itemView.findViewById(R.id.pic_two);
            pic_three      = (ImageView) itemView.findViewById(R.id.pic_three);
            delete_btn     = (ImageView) itemView.findViewById(R.id.delete_btn);
            comment_num_tex = (TextView) itemView.findViewById(R.id.comment_num_tex);
        }
    }

    /**
     * Parses text in the form "yyyy-MM-dd HH:mm:ss" using the default time zone and locale. On any
     * exception it prints the stack trace and returns null. A new SimpleDateFormat is built on
     * every call, so no formatter instance is shared between callers.
     */
    public static Date StrToDate(String str) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }




}
