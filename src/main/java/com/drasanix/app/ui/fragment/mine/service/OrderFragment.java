/*
 * Lists the user's service orders page by page, opens a detail screen on tap, and deletes a record
 * after the user confirms. initData wires pull-to-refresh, the adapter and the click listener,
 * then loads page 1 through startHtppDtata. Page replies come back in responseObjSuc, which resets
 * mList on page 1 and appends otherwise; delete results come back in showErrorInfo, which removes
 * the record held in mDeleteInfo. mList is shared with the adapter and changed in place, followed
 * by notifyDataSetChanged after each change.
 */
package com.drasanix.app.ui.fragment.mine.service;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.mine.service.DelServiceRequestBean;
import com.drasanix.app.model.entity.mine.service.OrderListInfo;
import com.drasanix.app.model.entity.mine.service.ServiceListPro;
import com.drasanix.app.model.entity.mine.service.ServiceRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.service.OrderAdapter;
import com.drasanix.app.ui.activity.mine.service.OrderServiceDetailActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order)
public class OrderFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    private FragmentActivity mContext;
    /**
     * Rows asked for per request; the same value is sent on every page.
     */
    private int pageSize = 10;
    /**
     * 1-based page counter, reset to 1 by a top pull and raised by one by a bottom pull;
     * responseObjSuc reads it to decide between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Fixed value sent as the service type on every list request from this screen.
     */
    private int SERVICE_TYPE = 1;
    private IHomeContentContract.Presenter mPresenter;
    private ArrayList<OrderListInfo> mList;
    private OrderAdapter orderAdapter;
    private String mUserId;
    private int mPosition;
    /**
     * Record whose delete was last confirmed; it is dropped from the list once the delete succeeds.
     */
    private OrderListInfo mDeleteInfo;

    @Override
    protected void initData() {

        mContext = getActivity();
        mList = new ArrayList<>();

        // mPresenter is assigned only through setPresenter, so that callback must already have run
        // when startHtppDtata is called at the end of initData.
        new MinePresenterImp(mContext, this);

        UserPro userPro = UserDataUtil.getUser(mContext);

        if (userPro != null) {
            mUserId = userPro.getUuid();
        }

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color
                .holo_green_light, android.R.color
                .holo_orange_light, android.R.color.holo_red_light);

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top restarts at page 1; a pull from the bottom asks for the next
                // page, e.g. two bottom pulls after the first load leave pageIndex at 3.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    startHtppDtata();
                    // The spinner is hidden as soon as the request is sent, not when its reply
                    // arrives.
                    swipe_container.setRefreshing(false);
                } else {
                    pageIndex++;
                    startHtppDtata();
                    swipe_container.setRefreshing(false);
                }
            }
        });

        // The adapter is given mList itself, so later clears and additions only need
        // notifyDataSetChanged to show up.
        orderAdapter = new OrderAdapter(mContext, mList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new OrderAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // position indexes mList directly, which holds because the adapter displays this
                // same list.
                OrderListInfo orderListInfo = mList.get(position);

                Intent intent = new Intent(mContext, OrderServiceDetailActivity.class);
                // The whole record is passed as the extra, so OrderListInfo must be Serializable
                // or Parcelable for putExtra to accept it.
                intent.putExtra("order", orderListInfo);
                startActivity(intent);
            }

            @Override
            public void onItemDelete(View deleteView, final int position) {
                mPosition = position;

                final OrderListInfo orderListInfo = mList.get(position);
                // Captured as final locals so the dialog callback, which runs later, still sends
                // the id of the row that was tapped.
                final String orderId = orderListInfo.getOrderId();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("删除服务记录");
                builder.setMessage("确定要删除该服务记录？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // The record is stored before the request goes out so that showErrorInfo
                        // can find it when the result returns.
                        mDeleteInfo = orderListInfo;
                        DelServiceRequestBean delServiceRequestBean = new DelServiceRequestBean();
                        delServiceRequestBean.setUserid(mUserId);
                        delServiceRequestBean.setServiceId(orderId);
                        // Uses DEL_SERVICE, a code separate from the GET_SERVICE_LIST code used
                        // for page loads.
                        mPresenter.requestHtppDtata(delServiceRequestBean, PresenterUtil
                                .DEL_SERVICE);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.show();

            }
        });
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            ServiceListPro dataPo = (ServiceListPro) baseBean;

            List<OrderListInfo> orderList = dataPo.getOrder();

            // Page 1 replaces the list and later pages append, e.g. the rows of page 2 are added
            // after those of page 1 already shown.
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(orderList);

            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

        // A code of 200 arriving here is taken as a finished delete. The confirmed record is then
        // removed locally without reloading the page.
        if (code == 200) {
            // The record is matched through equals rather than a saved position; with no delete
            // pending, mDeleteInfo is null and, as long as the list holds no null, nothing is
            // removed.
            mList.remove(mDeleteInfo);
            // Cleared so a later code 200 does not try to remove the same record a second time.
            mDeleteInfo = null;
            orderAdapter.notifyDataSetChanged();
            ToastUtil.TextToast(mContext, "删除成功");
        }
    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Each call builds a fresh request from the current pageIndex, so callers set pageIndex
        // first; the page number itself goes out as the start index, e.g. the third page sends 3,
        // not an item offset of 20.
        ServiceRequestBean requestBean = new ServiceRequestBean();
        requestBean.setUserid(mUserId);
        requestBean.setPageSize(pageSize);
        requestBean.setStartIndex(pageIndex);
        requestBean.setServiceType(SERVICE_TYPE);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.GET_SERVICE_LIST);
    }
}
