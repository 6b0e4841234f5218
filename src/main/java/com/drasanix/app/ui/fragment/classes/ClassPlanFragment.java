/*
 * Shows class plan entries as a paged two-column grid. Each request goes through the presenter
 * with the page number and page size, and the answer comes back in responseObjSuc. A first-page
 * answer replaces the list, and any later page is appended to it. Pulling at the top reloads from
 * page 1. Pulling at the bottom asks for the next page until the server reports the last page. A
 * failed request moves the page number back so the same page is asked for again.
 */
package com.drasanix.app.ui.fragment.classes;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.ClassPresenterImp;
import com.drasanix.app.model.entity.classes.plan.list.PlanListInfo;
import com.drasanix.app.model.entity.classes.plan.list.PlanPro;
import com.drasanix.app.model.entity.classes.plan.list.PlanRequestBean;
import com.drasanix.app.ui.activity.adapter.classes.ClassPlanAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 功    能： 讲堂安排
 */
@ContentView(R.layout.fragment_class_plan)
public class ClassPlanFragment extends BaseFragment implements IHomeContentContract.View{

    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    private IHomeContentContract.Presenter mPresenter;
    private List<PlanListInfo> dataList;
    private ClassPlanAdapter classPlanAdapter;

    /**
     * Pages are numbered from 1; pageIndex is the page that was last requested.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    /**
     * Taken from the page info of the latest response, so it describes the most recent page
     * loaded.
     */
    private boolean isEnd;//是否最后一页

    private FragmentActivity mContext;

    @Override
    public void initData() {
        mContext = getActivity();
        dataList = new ArrayList<>();

        // registers itself as this view's presenter via setPresenter
        new ClassPresenterImp(mContext, this);

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1, so the response clears the old rows before adding
                // the new ones.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    startHtppDtata();
                    // The spinner is stopped at once rather than when the response arrives, so it
                    // never waits on the network.
                    swipe_container.setRefreshing(false);
                } else {
                    // Once the last page is known, a bottom pull changes nothing and only the
                    // spinner is cleared.
                    if (!isEnd) {
                        pageIndex++;
                        startHtppDtata();
                    }
                    swipe_container.setRefreshing(false);
                }
            }
        });

        // The adapter holds the same dataList instance that responseObjSuc edits in place, so
        // notifyDataSetChanged is enough to redraw it.
        classPlanAdapter = new ClassPlanAdapter(mContext, dataList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(classPlanAdapter);

        // The first load is started only after the adapter is attached, so the response always has
        // an adapter to notify.
        startHtppDtata();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    /**
     * The bean is cast to PlanPro. Example with pageSize 10: page 1 clears the list and adds 10
     * rows, then page 2 appends 10 more for 20 rows in total. A null bean leaves both the list and
     * isEnd unchanged.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if(baseBean != null){
            PlanPro dataPo = (PlanPro) baseBean;
            BaseListInfo pageInfo = dataPo.getPageInfo();
            isEnd = pageInfo.isIsEnd();
            List<PlanListInfo> list = dataPo.getList();
            if (pageIndex == 1) {
                dataList.clear();
            }
            dataList.addAll(list);
            classPlanAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes the increment made by the bottom pull. For example, page 3 fails, so pageIndex goes
     * back to 2 and the next bottom pull asks for page 3 again. Page 1 is never lowered.
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void showProcess(boolean show) {

    }

    /**
     * mPresenter must already be set, which the presenter constructor in initData does through
     * setPresenter.
     */
    @Override
    public void startHtppDtata() {
        PlanRequestBean planRequestBean = new PlanRequestBean();
        planRequestBean.setStartIndex(pageIndex);
        planRequestBean.setPageSize(pageSize);
        mPresenter.requestHtppDtata(planRequestBean, PresenterUtil.CLASSPLAN_LIST);
    }
}
