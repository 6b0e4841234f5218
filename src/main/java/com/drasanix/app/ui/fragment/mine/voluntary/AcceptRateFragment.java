/*
 * Shows the user's voluntary list as a single-column list, and opens ChancesTestActivity when
 * test_accept_rate is tapped. initData builds the presenter, reads the stored user's UUID, wires
 * the adapter and sends the request. The presenter answers through responseObjSuc, which refills
 * the shared list and refreshes the adapter. mUserId must be read before startHtppDtata runs,
 * because the request carries it.
 */
package com.drasanix.app.ui.fragment.mine.voluntary;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.mine.voluntary.VoluntaryListInfo;
import com.drasanix.app.model.entity.mine.voluntary.VoluntaryListPro;
import com.drasanix.app.model.entity.mine.voluntary.VoluntaryRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.voluntary.AcceptRateAdapter;
import com.drasanix.app.ui.activity.home.chances.ChancesTestActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *   我的 -> 志愿表 -> 录取率模块
 */
@ContentView(R.layout.fragment_accept_rate)
public class AcceptRateFragment extends BaseFragment implements IHomeContentContract.View {
    /**
     * Only assigned in setPresenter, and startHtppDtata calls through it, so setPresenter must
     * have run with a non-null presenter before initData reaches the request.
     */
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.test_accept_rate)
    TextView test_accept_rate;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    private AcceptRateAdapter rateAdapter;
    private FragmentActivity mContext;
    private ArrayList<VoluntaryListInfo> mList;
    private String mUserId;
    private int VOLUNTARY_TYPE = 2;

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        new MinePresenterImp(mContext, this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        // With no stored user, mUserId stays null and the request is still sent, just with a null
        // user UUID.
        if (userPro != null){
            mUserId = userPro.getUuid();
        }
        rateAdapter = new AcceptRateAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(rateAdapter);

        // Sent only after the adapter is attached, so a response arriving afterwards has
        // rateAdapter ready to notify.
        startHtppDtata();

        test_accept_rate.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.test_accept_rate:
                startActivity(new Intent(mContext, ChancesTestActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    /**
     * callId is not checked, so any object response is cast to VoluntaryListPro; a null bean
     * leaves the current rows untouched.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int callId) {
        if (baseBean != null){
            VoluntaryListPro dataPo = (VoluntaryListPro) baseBean;
            List<VoluntaryListInfo> list = dataPo.getList();
            // The list is refilled in place rather than replaced, then notifyDataSetChanged asks
            // the adapter to rebind; getList must not return null, because ArrayList.addAll throws
            // on a null collection.
            mList.clear();
            mList.addAll(list);
            rateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int callId) {

    }

    @Override
    public void showErrorInfo(int callId, String httpMsg) {

    }

    @Override
    public void startHtppDtata() {
        VoluntaryRequestBean requestBean = new VoluntaryRequestBean();
        requestBean.setUserUUID(mUserId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.GET_VOLUNTARY_LIST);
    }

    @Override
    public void startData() {

    }
}
