/*
 * Binds a list of consultation posts to RecyclerView rows. Rows show the poster's name and avatar,
 * the post time, the text, the reply count and up to three images. The caller owns the list passed
 * in, and setmDatasList refills that same list and asks RecyclerView to rebind. Row taps go to the
 * listener set through setOnItemClickListener, together with the position that was bound.
 */
package com.drasanix.app.ui.activity.adapter;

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
import com.drasanix.app.model.entity.consult.ConsultBean;
import com.drasanix.app.model.entity.consult.ImagesBean;
import com.drasanix.app.model.entity.consult.UsermsgBean;

import java.util.List;

/**
 * RecyclerView Item适配器
 */

public class ConsultRecycleListAdapter extends RecyclerView.Adapter<ConsultRecycleListAdapter.MyViewHolder> {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * This is the same list object the caller passed in. getItemCount and binding both read it
     * directly, so changes to it show up after a notify call.
     */
    private List<ConsultBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private View mView;

    public ConsultRecycleListAdapter(Context context, List<ConsultBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the new items into the existing list instead of swapping references, then
     * notifyDataSetChanged rebinds the visible rows; for example, 10 old items and 4 new ones
     * leave getItemCount at 4.
     */
    public void setmDatasList(List<ConsultBean> mDatas) {
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }
    /*
     *
     * 创建ViewHolder
     * 这个方法就是加载每一个Item的布局
     *
     */

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        mView = mInflater.inflate(R.layout.lv_item_consult, parent, false);
        // 实例化viewholder
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView head_img, pic_one, pic_two, pic_three;
        private TextView user_name, post_time, question_txt, comment;

        public MyViewHolder(View itemView) {
            super(itemView);
            // 绑定控件
            head_img = (ImageView) itemView.findViewById(R.id.head_img);
            pic_one = (ImageView) itemView.findViewById(R.id.pic_one);
            pic_two = (ImageView) itemView.findViewById(R.id.pic_two);
            pic_three = (ImageView) itemView.findViewById(R.id.pic_three);

            user_name = (TextView) itemView.findViewById(R.id.user_name);

            post_time = (TextView) itemView.findViewById(R.id.post_time);
            question_txt = (TextView) itemView.findViewById(R.id.question_txt);
            comment = (TextView) itemView.findViewById(R.id.comment);

        }
    }

    /*
     *
     * 绑定ViewHolder
     * 这个方法主要是给每个Item的控件赋值
     *
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ConsultBean consultBean = mDatas.get(position);
        UsermsgBean usermsg = consultBean.getUsermsg();
        if (usermsg != null) {
            String userName = usermsg.getName();
            String headImgUrl = usermsg.getHeadImg_url();
            // TextUtils.isEmpty covers both a null name and an empty one, so either case shows the
            // placeholder name.
            if (TextUtils.isEmpty(userName)) {
                holder.user_name.setText("新用户");
            } else {
                holder.user_name.setText(userName);
            }
            XUtilsImageLoader.loadCircleHeader(holder.head_img, headImgUrl);
        }
        String creat_time = consultBean.getCreat_time();
        List<ImagesBean> imgList = consultBean.getImgmsg();
        String title = consultBean.getPost_content();
        int reply_count = consultBean.getReply_count();
        holder.post_time.setText(creat_time);
        holder.question_txt.setText(title);
        // Appending an empty string turns the count into text; passing the raw int would make
        // setText treat it as a string resource id.
        holder.comment.setText(reply_count + "");

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item, and it captures the position at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v , position);
            }
        });

        // All three image views are reset first because holders are recycled and may still show
        // images from an earlier post.
        if (imgList.size() > 0) {
            // INVISIBLE keeps each slot's space: with two images, the first two slots show and the
            // third stays blank but still takes room.
            holder.pic_one.setVisibility(View.INVISIBLE);
            holder.pic_two.setVisibility(View.INVISIBLE);
            holder.pic_three.setVisibility(View.INVISIBLE);
            for (int i = 0; i < imgList.size(); i++) {
                ImagesBean imagesBean = imgList.get(i);
                if (imagesBean != null) {
                    String imgUrl = imagesBean.getImg_url();
                    // Only indexes 0 to 2 have a case, so a fourth or later image is skipped, and
                    // a null entry leaves its slot invisible.
                    switch (i) {
                        case 0:
                            XUtilsImageLoader.loadPicture(holder.pic_one, imgUrl);
                            holder.pic_one.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            XUtilsImageLoader.loadPicture(holder.pic_two, imgUrl);
                            holder.pic_two.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            XUtilsImageLoader.loadPicture(holder.pic_three, imgUrl);
                            holder.pic_three.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }
        } else {
            // With no images, GONE removes the three slots from the layout so the row shrinks.
            holder.pic_one.setVisibility(View.GONE);
            holder.pic_two.setVisibility(View.GONE);
            holder.pic_three.setVisibility(View.GONE);
        }
    }

    /*
     *
     * 返回Item总条数
     *
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
