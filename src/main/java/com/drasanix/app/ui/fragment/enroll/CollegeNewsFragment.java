/*
 * Shows a paged, pull-to-refresh list of articles fetched with the COLLEGE_JINNANG request for the
 * fixed type MFLAG. The swipe handler moves pageIndex and requests a page. responseObjSuc records
 * the end flag and replaces the list on page 1 or appends to it on later pages. showErrorInfo
 * steps pageIndex back so a failed page can be asked for again. Tapping an item opens its article
 * URL in SysetmWebActivity.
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
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.JinNangPresenterImp;
import com.drasanix.app.model.entity.jinnang.JinNangListBean;
import com.drasanix.app.model.entity.jinnang.JinNangPro;
import com.drasanix.app.model.entity.jinnang.JinNangRequestBean;
import com.drasanix.app.ui.activity.adapter.home.enroll.EnrollRulseAdapter;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * description: 院校讯息 <br>
 */
@ContentView(R.layout.fragment_enroll_rulse)
public class CollegeNewsFragment extends BaseFragment implements IHomeContentContract.View {
    /**
     * Constant type id sent with every request from this screen.
     */
    private static final int MFLAG = 5;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    private FragmentActivity mContext;
    private int pageSize = 10;
    private int pageIndex = 1;
    private ArrayList<JinNangListBean> mList;
    private IHomeContentContract.Presenter mPresenter;
    private EnrollRulseAdapter mAdapter;
    /**
     * End flag from the latest reply's page info; while it is true, bottom pulls only stop the
     * spinner.
     */
    private boolean isEnd;

    @Override
    protected void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        new JinNangPresenterImp(mContext, this);
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final SwipyRefreshLayoutDirection direction) {
                // Every branch stops the spinner straight away. Top resets to page 1, bottom moves
                // forward one page unless the list has ended.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else if(!isEnd){
                    pageIndex += 1;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    swipe_container.setRefreshing(false);
                }
            }
        });

        mAdapter = new EnrollRulseAdapter(mContext,mList);
        // A one-column grid lays the items out as a plain vertical list.
        GridLayoutManager girdLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(girdLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnrollRulseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // Opens the item's article URL in SysetmWebActivity with a fixed title and the
                // item's uuid as "id".
                JinNangListBean jinNangListBean = mList.get(position);
                String articleurl = jinNangListBean.getArticleurl();
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("url",articleurl);
                intent.putExtra("title","高考资讯");
                intent.putExtra("id",jinNangListBean.getUuid());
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
            JinNangPro dataPo = (JinNangPro) baseBean;
            BaseListInfo pageInfo = dataPo.getPageInfo();
            isEnd = pageInfo.isIsEnd();
            List<JinNangListBean> list = dataPo.getList();
            // pageIndex 1 means a fresh load, so old rows are cleared first; later pages are
            // appended.
            if (pageIndex == 1) {
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Undoes the step taken for the failed page. If page 3 fails, pageIndex returns to 2 and
        // the next bottom pull asks for page 3 again. Page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex -= 1;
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
        JinNangRequestBean requestBean = new JinNangRequestBean();
        requestBean.setStartIndex(pageIndex);
        requestBean.setPageSize(pageSize);
        // Type, page and size together pick one block of articles, e.g. page 2 with size 10 asks
        // for the second ten.
        requestBean.setTypeId(MFLAG);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.COLLEGE_JINNANG);
    }
}
