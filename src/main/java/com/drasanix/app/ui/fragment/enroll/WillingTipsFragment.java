/*
 * Shows the items of one fixed category (MFLAG, 6) in a single-column list and opens
 * JinNangActivity for the item that is tapped. initData sets up the list, adapter and presenter,
 * then asks for the data. The presenter answers through responseObjSuc, which appends the returned
 * items to mList and refreshes the adapter. The click handler reads the same mList by position to
 * find the item's uuid.
 */
package com.drasanix.app.ui.fragment.enroll;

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
import com.drasanix.app.impl.JinNangPresenterImp;
import com.drasanix.app.model.entity.jinnang.detail.JinNangDetailListBean;
import com.drasanix.app.model.entity.jinnang.detail.JinNangDetailPro;
import com.drasanix.app.model.entity.jinnang.detail.JinNangDetailRequestBean;
import com.drasanix.app.ui.activity.adapter.home.enroll.JinNangAdapter;
import com.drasanix.app.ui.activity.home.enroll.JinNangActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *
 * 志愿填报技巧碎片
 */
@ContentView(R.layout.fragment_willing_experirent)
public class WillingTipsFragment extends BaseFragment implements IHomeContentContract.View{

    /**
     * The same value goes out as the request typeId and as the "typeId" extra of the detail
     * screen, so the list and the opened screen both use category 6.
     */
    private static final int MFLAG = 6; //一级ID

    private FragmentActivity mContext;


    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    private ArrayList<JinNangDetailListBean> mList;

    private JinNangAdapter mAdapter;


    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        // mPresenter is only assigned in setPresenter, and startHtppDtata at the end of initData
        // calls it, so the presenter must be in place before that call; it is built here with this
        // fragment as its view.
        new JinNangPresenterImp(mContext, this);
        mAdapter = new JinNangAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);

        //子类item事件
        mAdapter.setOnItemClickListener(new JinNangAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // The position indexes mList, the list the adapter was built with, so an item's
                // uuid matches the row that was tapped as long as both hold the same items.
                JinNangDetailListBean detailListBean = mList.get(position);
                String uuid = detailListBean.getUuid();
                Intent intent = new Intent(mContext, JinNangActivity.class);
                intent.putExtra("typeId", MFLAG);
                intent.putExtra("subTypeId", uuid);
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
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            // The cast assumes every object response to this view is a JinNangDetailPro; another
            // type would throw ClassCastException.
            JinNangDetailPro dataPo = (JinNangDetailPro) baseBean;
            List<JinNangDetailListBean> list = dataPo.getList();
            // Items are appended and nothing here clears mList, so a second request would add its
            // items after those already shown.
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        JinNangDetailRequestBean requestBean = new JinNangDetailRequestBean();
        requestBean.setTypeId(MFLAG);
        // Only the category is set on the request; the result arrives later in responseObjSuc and
        // not as a return value.
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.JINNANG_DETAIL);
    }

}
