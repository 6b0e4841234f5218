/*
 * Lists the user's appointments with pull-to-refresh paging and opens a web page for a tapped row.
 * initData sets up the refresh listener, the adapter and the click listener, then requests page 1
 * through startHtppDtata. responseObjSuc resets or extends mList from the appointment part of the
 * ServiceListPro reply, and the adapter, which shares mList, is told to redraw. The request has
 * the same shape as the order and video lists in this package and differs only in its fixed
 * service type, 3. Errors and progress are not shown on this screen.
 */
package com.drasanix.app.ui.fragment.mine.service;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.mine.service.PointmentListInfo;
import com.drasanix.app.model.entity.mine.service.ServiceListPro;
import com.drasanix.app.model.entity.mine.service.ServiceRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.service.PointmentAdapter;
import com.drasanix.app.ui.activity.web.WebActivity;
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
public class PointmentFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    private FragmentActivity mContext;
    private int pageSize = 10;
    /**
     * Page counter starting at 1; a top pull sets it back to 1 and a bottom pull raises it by one
     * before the next request.
     */
    private int pageIndex = 1;
    /**
     * Fixed type sent with every list request; it is the only field that separates this request
     * from the order and video lists.
     */
    private int SERVICE_TYPE = 3;

    private IHomeContentContract.Presenter mPresenter;
    private ArrayList<PointmentListInfo> mList;
    private PointmentAdapter pointAdapter;
    private String mUserId;

    @Override
    protected void initData() {

        mContext = getActivity();
        mList = new ArrayList<>();

        // mPresenter is set only in setPresenter, which must have happened before the
        // startHtppDtata call at the end of initData.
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
                // e.g. starting from page 1, two bottom pulls request page 3, and a later top pull
                // requests page 1 again, whose reply clears the old rows.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    startHtppDtata();
                    // The refresh indicator is dismissed right after the request is sent, without
                    // waiting for the reply.
                    swipe_container.setRefreshing(false);
                } else {
                    pageIndex++;
                    startHtppDtata();
                    swipe_container.setRefreshing(false);
                }
            }
        });

        // The adapter shares mList, so changes made in responseObjSuc show after
        // notifyDataSetChanged.
        pointAdapter = new PointmentAdapter(mContext, mList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(pointAdapter);

        pointAdapter.setOnItemClickListener(new PointmentAdapter.OnRecyclerViewItemClickListener
                () {
            @Override
            public void onItemClick(View parentView, int position) {

                // This is the same list that backs the adapter, so position maps straight to the
                // record.
                PointmentListInfo pointmentListInfo = mList.get(position);

                String appointmentId = pointmentListInfo.getAppointmentId();

                Intent intent = new Intent(mContext, WebActivity.class);
                // The appointment id travels to WebActivity under the key "serverId".
                intent.putExtra("serverId", appointmentId);
                startActivity(intent);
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

            // Only the appointment list is read from the reply; any other list in it is ignored
            // here.
            List<PointmentListInfo> appointmentList = dataPo.getAppointment();

            // Clearing on page 1 keeps a refresh from duplicating rows; replies for pages 2 and
            // later are appended.
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(appointmentList);

            pointAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // The request is rebuilt from the current fields on every call, so pageIndex must already
        // be updated when this runs.
        ServiceRequestBean requestBean = new ServiceRequestBean();
        requestBean.setUserid(mUserId);
        requestBean.setPageSize(pageSize);
        requestBean.setStartIndex(pageIndex);
        requestBean.setServiceType(SERVICE_TYPE);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.GET_SERVICE_LIST);
    }
}
