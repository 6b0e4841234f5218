/*
 * Lists orders, one row from lv_item_order per OrderListInfo. The order type chooses which of two
 * price layouts the shared row shows: type 1 has a price on top with a quantity, and type 2 has a
 * play icon, an introduction and a price at the bottom with a currency sign. Every row also loads
 * its image through XUtilsImageLoader.loadHeader and sets its title. Taps on the row and on the
 * delete icon go to the listener from setOnItemClickListener, which is read at tap time.
 */
package com.drasanix.app.ui.activity.adapter.mine.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.service.OrderListInfo;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;

    private View mView;
    /**
     * The caller's list is held by reference; getItemCount and binds read it live.
     */
    private List<OrderListInfo> mDatas;

    /**
     * 自定义一个回调接口来实现Click
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Both callbacks get the position captured when the row was bound. onItemDelete passes the
     * delete icon, not the row.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
        void onItemDelete(View view , int position);
    }


    public OrderAdapter(Context context , List<OrderListInfo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_order, parent, false);
        MyViewHolder holder=new MyViewHolder(mView);

        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        OrderListInfo serviceListInfo = mDatas.get(position);
        int orderType = serviceListInfo.getOrderType();
        String imageUrl = serviceListInfo.getImageUrl();
        String title = serviceListInfo.getTitle();
        int price = serviceListInfo.getPrice();
        int number = serviceListInfo.getNumber();

        // Type 1 shows the upper price and quantity, and type 2 shows the play icon, introduction
        // and lower price. Any other value changes no visibility, so a reused row keeps what its
        // previous bind left.
        if(orderType == 1){  //非音频
            holder.play_icon.setVisibility(View.INVISIBLE);
            holder.introdce.setVisibility(View.INVISIBLE);
            holder.bottom_price.setVisibility(View.INVISIBLE);

            holder.above_price.setVisibility(View.VISIBLE);
            holder.num.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into text, because setText with a bare int would
            // be read as a string resource id.
            holder.above_price.setText(""+price);
            // For example, number 2 shows as "数量：2".
            holder.num.setText("数量："+number);

        }else if (orderType == 2){   //音频
            holder.play_icon.setVisibility(View.VISIBLE);
            holder.introdce.setVisibility(View.VISIBLE);
            holder.bottom_price.setVisibility(View.VISIBLE);

            holder.above_price.setVisibility(View.INVISIBLE);
            holder.num.setVisibility(View.INVISIBLE);
            // For example, price 30 shows "¥  30" here but plain "30" in the type-1 branch. Upper
            // price and quantity are only hidden, and their old text stays.
            holder.bottom_price.setText("¥  "+price);
        }

        // The image and title are set for every order type, including types outside 1 and 2.
        XUtilsImageLoader.loadHeader(holder.image, imageUrl);
        holder.title_name.setText(title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mOnItemClickListener.onItemClick(view,position);
            }
        });

        // holder is final so the click handler can refer to the delete icon of the holder it was
        // bound with.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemDelete(holder.delete,position);
            }
        });

    }

    /**
     * 获取数据源的长度。
     */
    @Override
    public int getItemCount()  {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Looks up the row's eight child views once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;   //头像
        private ImageView play_icon;  //音频播放键
        private TextView title_name;  //标题名
        private TextView introdce;    //介绍
        private TextView above_price;    //价格（上）
        private TextView bottom_price;  //价格（下）
        private TextView num;  //数量
        private ImageView delete;  //删除

        /**
         * 构造方法
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            image       = (ImageView) itemView.findViewById(R.id.image);
            play_icon   = (ImageView) itemView.findViewById(R.id.play_icon);
            title_name  = (TextView) itemView.findViewById(R.id.title_name);
            introdce    = (TextView) itemView.findViewById(R.id.introdce);
            above_price = (TextView) itemView.findViewById(R.id.above_price);
            bottom_price= (TextView) itemView.findViewById(R.id.bottom_price);
            num  = (TextView) itemView.findViewById(R.id.num);
            delete   = (ImageView) itemView.findViewById(R.id.delete);
        }
    }


}
