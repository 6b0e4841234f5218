/*
 * Shows a paged list chosen by a type id and a sub-type id from the launching intent, fetched
 * through a presenter and displayed in a single-column RecyclerView. initData builds the adapter
 * over mList and then requests page 1 through startHtppDtata. Results come back in responseObjSuc,
 * which updates isEnd and either replaces or extends mList. Pulling from the top reloads page 1,
 * and pulling from the bottom asks for the next page until the server reports the end. Tapping an
 * entry opens SysetmWebActivity with that entry's article URL, a fixed title and its uuid.
 */
package com.drasanix.app.ui.activity.home.enroll;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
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

@ContentView(R.layout.activity_jinnang)
public class JinNangActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra keys. Callers put an int under FLAG_TYPE and a String under FLAG_SUB_TYPE,
     * matching how initData reads them.
     */
    public static final String FLAG_TYPE = "typeId";
    public static final String FLAG_SUB_TYPE = "subTypeId";
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private Context mContext;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    private EnrollRulseAdapter mAdapter;
    private ArrayList<JinNangListBean> mList;//数据集
    private int typeID;
    private String subTypeID;
    /**
     * pageIndex is 1-based and is sent as the start index together with a page size of 10. Page 1
     * is the request that replaces the list.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    /**
     * Set from each response's page info; while it is true, a bottom pull requests nothing more.
     */
    private boolean isEnd;//判断是否是加载完成

    @Override
    protected void initData() {
        mContext = this;
        mList = new ArrayList<>();
        tv_pagetitle.setText("高考题库");
        Intent intent = getIntent();
        // -1 marks a missing type id, and startHtppDtata refuses to send a request with it.
        typeID = intent.getIntExtra(FLAG_TYPE, -1);
        subTypeID = intent.getStringExtra(FLAG_SUB_TYPE);
        // the presenter registers itself through setPresenter
        new JinNangPresenterImp(mContext, this);

        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    // The spinner stops immediately rather than when the response arrives.
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    if (!isEnd) {
                        // Example: after page 1 reports isEnd false, a bottom pull sets pageIndex
                        // to 2, and the request asks for start index 2 with size 10.
                        pageIndex++;
                        swipe_container.setRefreshing(false);
                        startHtppDtata();
                    } else {
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });

        mAdapter = new EnrollRulseAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnrollRulseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View parentView, int position) {
                // The clicked position is looked up in mList, the same list the adapter was
                // constructed with.
                JinNangListBean jinNangListBean = mList.get(position);
                String articleurl = jinNangListBean.getArticleurl();
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("url", articleurl);
                intent.putExtra("title", getString(R.string.willing_tips));
                intent.putExtra("id", jinNangListBean.getUuid());
                startActivity(intent);
            }
        });
        // Called only after mAdapter exists, because the response handler calls
        // notifyDataSetChanged on it.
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
    public void startData() {

    }

    /**
     * List responses are ignored; this screen gets its data through responseObjSuc.
     */
    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // A null result changes nothing. Otherwise the result is cast to JinNangPro regardless of
        // code.
        if (baseBean != null) {
            JinNangPro dataPo = (JinNangPro) baseBean;
            BaseListInfo pageInfo = dataPo.getPageInfo();
            isEnd = pageInfo.isIsEnd();

            List<JinNangListBean> list = dataPo.getList();
            // Page 1 clears the list first, so a top refresh replaces entries instead of
            // duplicating them; later pages append.
            if (pageIndex == 1) {
                mList.clear();
            }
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
    public void startHtppDtata() {
        // subTypeID is checked first, so when both ids are missing only the sub-type toast
        // appears, and no request is made in either case.
        if (TextUtils.isEmpty(subTypeID)) {
            ToastUtil.TextToast(mContext, "子类ID为空");
        } else {
            if (typeID == -1) {
                ToastUtil.TextToast(mContext, "分类ID为空");
            } else {
                JinNangRequestBean requestBean = new JinNangRequestBean();
                requestBean.setStartIndex(pageIndex);
                requestBean.setPageSize(pageSize);
                requestBean.setTypeId(typeID);
                requestBean.setSubTypeId(subTypeID);
                mPresenter.requestHtppDtata(requestBean, PresenterUtil.COLLEGE_JINNANG);
            }

        }
    }

}
