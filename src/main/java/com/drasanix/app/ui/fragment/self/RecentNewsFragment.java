/*
 * Pages through articles of type 12, ten per request, in a single-column RecyclerView; tapping a
 * row starts SysetmWebActivity with that row's url and id as extras. The refresh listener,
 * startHtppDtata and responseObjSuc share pageIndex and isEnd. A top pull goes back to page 1 and
 * a bottom pull moves one page on, unless the last reply marked the end. Each reply updates isEnd,
 * then clears mList when it answers page 1 and appends otherwise, before notifying the adapter.
 */
package com.drasanix.app.ui.fragment.self;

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
import com.drasanix.app.model.entity.self.SelfListBean;
import com.drasanix.app.model.entity.self.SelfRequestBean;
import com.drasanix.app.model.entity.self.SlefPro;
import com.drasanix.app.ui.activity.adapter.home.enroll.SelfAdapter;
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
 * 最近热闻
 * A simple {@link Fragment} subclass.
 */
@ContentView(R.layout.fragment_enroll_rulse)
public class RecentNewsFragment extends BaseFragment implements IHomeContentContract.View {


    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    private FragmentActivity mContext;

    /**
     * Requested page size; three loaded pages give up to 30 rows.
     */
    private int pageSize = 10;
    /**
     * Starts at 1; it is changed before a request and checked when the reply arrives, so it must
     * still name the page that was asked for.
     */
    private int pageIndex = 1;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Taken from the last reply's page info; once true, pulling at the bottom does nothing.
     */
    private boolean isEnd;
    private SelfAdapter mAdapter;
    private ArrayList<SelfListBean> mList;

    /**
     * Article type put into every request this fragment sends.
     */
    private static final int MFLAG=12;



    @Override
    protected void initData() {
        mContext = getActivity();
        // The adapter is constructed on this instance, so the in-place clear and addAll in
        // responseObjSuc are what update the screen.
        mList = new ArrayList<>();
        //绑定presenter
        new JinNangPresenterImp(mContext, this);
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The indicator is hidden right away rather than after the reply.
                swipe_container.setRefreshing(false);
                //顶部刷新
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    startHtppDtata();
                } else {
                    //底部刷新
                    if (!isEnd) {
                        // Advanced before sending, and left advanced if the request brings no
                        // reply.
                        pageIndex += 1;
                        startHtppDtata();
                    }
                }
            }
        });

        mAdapter = new SelfAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelfAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int pos) {


                // The click position indexes mList, the same list the adapter was given.
                SelfListBean selfListBean = mList.get(pos);
                String newUrl = selfListBean.getNewUrl();
                Intent intent;
                intent = new Intent(mContext,SysetmWebActivity.class);
                intent.putExtra("url", newUrl);
                intent.putExtra("id", selfListBean.getNewId());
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
            SlefPro dataPo= (SlefPro) baseBean;
            BaseListInfo pageInfo = dataPo.getPageInfo();
            // A reply without page info would throw here before any row changes.
            isEnd = pageInfo.isIsEnd();
            List<SelfListBean> list = dataPo.getList();
            // Example: the first load and every top pull have pageIndex 1, so the reply's rows
            // replace the list; a reply for page 3 adds its rows after the 20 already shown.
            if (pageIndex == 1){
                mList.clear();
            }
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int requestCode, String content) {

    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

        SelfRequestBean requestBean = new SelfRequestBean();
        requestBean.setStartIndex(pageIndex);
        requestBean.setPageSize(pageSize);
        requestBean.setArticleType(MFLAG);

        // Handled by responseObjSuc when the presenter replies; error and progress callbacks are
        // empty here.
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SELF_CALL_FOR_STUDENGT);

    }
}
