/*
 * Shows a paged list of help articles with pull-to-refresh at both ends. startHtppDtata asks the
 * presenter for page pageIndx, with 10 items and type id 20. responseObjSuc replaces the list for
 * page 1 or appends for later pages, and records isEnd from the page info. Tapping an item opens
 * its article URL in SysetmWebActivity. mList is the same list the adapter displays, so changing
 * it and calling notifyDataSetChanged updates the view.
 */
package com.drasanix.app.ui.activity.setting;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.SettingPresenterImp;
import com.drasanix.app.model.entity.setting.help.HelpListBean;
import com.drasanix.app.model.entity.setting.help.HelpPro;
import com.drasanix.app.model.entity.setting.help.HelpTipsRequestBean;
import com.drasanix.app.ui.activity.adapter.setting.HelpAdapter;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_help)
public class HelpActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipeContainer;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    private HelpAdapter helpAdapter;
    private FragmentActivity mContext;

    public IHomeContentContract.Presenter mPresenter;
    private ArrayList<HelpListBean> mList;
    /**
     * Items requested per page.
     */
    private int pageSize=10;
    /**
     * 1-based page number that is sent as startIndex.
     */
    private int pageIndx=1;
    /**
     * True once the server reports the last page; it stops further loading from the bottom.
     */
    private boolean isEnd;
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText("帮助");
        mList = new ArrayList<>();
        new SettingPresenterImp(mContext, this);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeContainer.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // The spinner is hidden right away rather than when the response arrives.
                swipeContainer.setRefreshing(false);
                // Pulling at the top goes back to page 1; pulling at the bottom moves on one page,
                // for example from 2 to 3, unless isEnd is set.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndx = 1;
                } else {
                    if (!isEnd) {
                        pageIndx++;
                    } else {
                        return;
                    }
                }
                startHtppDtata();
            }
        });
        helpAdapter = new HelpAdapter(mContext, mList);
        // A span count of 1 gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(helpAdapter);
        helpAdapter.setOnItemClickListener(new HelpAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // position indexes mList, the same list the adapter displays.
                HelpListBean helpListBean = mList.get(position);
                String helpUrl = helpListBean.getArticleurl();
                Intent intent=new Intent(mContext,SysetmWebActivity.class);
                intent.putExtra("url",helpUrl);
                startActivity(intent);
            }
        });
        // The first load uses page 1 and relies on mPresenter having been set by setPresenter.
        startHtppDtata();
    }


    @Override
    protected void setListener() {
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
            HelpPro helpPro = (HelpPro) baseBean;
            BaseListInfo pageInfo = helpPro.getPageInfo();
            if(pageInfo!=null){
                // When pageInfo is missing, isEnd keeps its earlier value.
                isEnd = pageInfo.isIsEnd();
            }
            List<HelpListBean> listBeen = helpPro.getList();
            // Page 1 replaces the list, so a refresh from the top does not duplicate items; other
            // pages are appended.
            if (pageIndx == 1) {
                mList.clear();
            }
            mList.addAll(listBeen);
            helpAdapter.notifyDataSetChanged();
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
        HelpTipsRequestBean requestBean=new HelpTipsRequestBean();
        requestBean.setPageSize(pageSize);
        // The page number goes into startIndex, not an item offset.
        requestBean.setStartIndex(pageIndx);
        requestBean.setTypeId(20);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SETTING_HELP);
    }



}
