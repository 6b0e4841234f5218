/*
 * Shows the detail of one order, taken from an OrderListInfo that the caller passes as a
 * serializable extra under ORDER_DETAIL.
 */
package com.drasanix.app.ui.activity.mine.service;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.mine.service.OrderListInfo;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 订单详情
* */
@ContentView(R.layout.activity_order_service_detail)
public class OrderServiceDetailActivity extends BaseFragmentActivity{

    /**
     * Intent extra key under which the caller must put a Serializable OrderListInfo.
     */
    public static final  String ORDER_DETAIL = "order";
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @ViewInject(R.id.image_view)
    ImageView image_view;
    @ViewInject(R.id.goodsName)
    TextView goodsName;
    @ViewInject(R.id.single_price)
    TextView single_price;
    @ViewInject(R.id.time)
    TextView time;
    @ViewInject(R.id.total_price)
    TextView total_price;

    private Context mContext;

    @Override
    protected void initData() {

        mContext = this;
        Intent intent = getIntent();
        tvPagetitle.setText("详情");
        OrderListInfo orderDetail = (OrderListInfo) intent.getSerializableExtra(ORDER_DETAIL);
        // Without the extra, the cast yields null and only the page title is set, so the other
        // views keep their layout defaults.
        if (orderDetail!=null){
            String imageUrl = orderDetail.getImageUrl();
            String name = orderDetail.getTitle();
            int price = orderDetail.getPrice();
            String creatTime = orderDetail.getCreatTime();
            XUtilsImageLoader.loadHeader(image_view,imageUrl);
            goodsName.setText(name);
            // The int price is prefixed with the ¥ sign and a space, so 25 shows as "¥ 25". The
            // total line below shows that same value.
            single_price.setText("\u00a5 "+price);
            time.setText(creatTime);
            total_price.setText("\u00a5 "+price);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }
}
