/*
 * Lists the entries for the fixed type MFLAG in a single column, loaded by one JINNANG_DETAIL
 * request sent from initData. responseObjSuc appends each reply to the list and refreshes the
 * adapter. There is no paging or pull-to-refresh. Tapping an entry opens JinNangActivity with this
 * type id and the entry's uuid as the subtype.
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
 * description: 经验 <br>
 */
@ContentView(R.layout.fragment_willing_experirent)
public class ExperienceFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Type id sent with the request and passed to JinNangActivity as "typeId", so the next screen
     * uses the same type.
     */
    private static final int MFLAG = 7;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    private FragmentActivity mContext;
    private ArrayList<JinNangDetailListBean> mList;
    private IHomeContentContract.Presenter mPresenter;
    private JinNangAdapter mAdapter;

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        new JinNangPresenterImp(mContext, this);
        mAdapter = new JinNangAdapter(mContext,mList);
        GridLayoutManager girdLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(girdLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new JinNangAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // The entry's uuid becomes "subTypeId", so JinNangActivity opens on that entry
                // within type MFLAG.
                JinNangDetailListBean detailListBean = mList.get(position);
                String uuid = detailListBean.getUuid();
                Intent intent = new Intent(mContext, JinNangActivity.class);
                intent.putExtra("typeId",MFLAG);
                intent.putExtra("subTypeId",uuid);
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
        if (null != baseBean) {
            JinNangDetailPro dataPo = (JinNangDetailPro) baseBean;
            List<JinNangDetailListBean> list = dataPo.getList();
            // Appends without clearing. That is enough because the list is new in initData and
            // only one request is sent afterwards.
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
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
        // No page fields are set, so this is one unpaged fetch for type MFLAG.
        JinNangDetailRequestBean requestBean = new JinNangDetailRequestBean();
        requestBean.setTypeId(MFLAG);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.JINNANG_DETAIL);
    }
}
