/*
 * Loads the collection list of type 3 for the stored user and shows it in a swipeable list whose
 * rows each carry one cancel button. initData wires views, listeners and the adapter, then sends
 * the first list request; responses arrive in responseObjSuc and errors in showErrorInfo. A bottom
 * pull advances pageIndex and sets mLoadingMore, and that step is undone when the page comes back
 * empty or the request fails, so the next pull asks for the same page again. Cancels queue the
 * row's uuid in mCancelIds before the request goes out, and each non-list success response takes
 * the oldest uuid and removes its row.
 */
package com.drasanix.app.ui.fragment.mine.collection;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MinePresenterImp;
import com.drasanix.app.model.entity.collect.CancelCollectRequestBean;
import com.drasanix.app.model.entity.mine.collection.CollectListInfo;
import com.drasanix.app.model.entity.mine.collection.CollectListPro;
import com.drasanix.app.model.entity.mine.collection.CollectListRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.collection.ArticleAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_article)
public class ConsultFragment extends BaseFragment implements IHomeContentContract.View {
    /**
     * Host activity, set in initData and used for the presenter, toasts, the loading dialog and
     * the menu item styling.
     */
    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    private SwipeMenuCreator swipeMenuCreator;
    private ArticleAdapter articleAdapter;
    private ArrayList<CollectListInfo> collectionList;
    /**
     * Page size sent with every list request; only pageIndex changes between pulls.
     */
    private int pageSize = 1000;
    /**
     * One-based page number sent as the start index. While it is 1, a list response replaces
     * collectionList rather than extending it.
     */
    private int pageIndex = 1;
    /**
     * Remains null when no stored user is found, and is then sent as null in list and cancel
     * requests.
     */
    private String mUserId;
    /**
     * Collection type for list requests and link type for cancel requests; the other two fragments
     * use 1 and 2.
     */
    private int COLLECT_TYPE = 3;
    /**
     * Row index from the last swipe-menu click.
     */
    private int mPosition;
    /**
     * Ids of cancel requests awaiting a response, oldest first.
     */
    private final LinkedList<String> mCancelIds = new LinkedList<>();
    /**
     * True while a bottom-pull request is pending, so its page index can be undone on failure.
     */
    private boolean mLoadingMore;


    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    @ViewInject(R.id.swipe_lv)
    SwipeMenuListView swipe_lv;

    @ViewInject(R.id.no_collect_layout)
    LinearLayout no_collect_layout;

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // mPresenter is assigned nowhere else, so this must happen before initData ends with
        // startHtppDtata.
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the dialog opened by cancelCollectRequest regardless of the show flag.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // A failed bottom pull rolls pageIndex back. For example, 2 returns to 1, so the next
        // bottom pull asks for page 2 again. A failed top pull leaves pageIndex at 1.
        if (mLoadingMore) {
            mLoadingMore = false;
            pageIndex--;
        }
        // The loading placeholder is cleared even on failure, so the refresh container can still
        // be pulled.
        showListData();
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            if (code == PresenterUtil.GET_COLLECT_LIST) {
                // Only list responses clear the loading placeholder here; cancel responses leave
                // the views as they are.
                showListData();
                CollectListPro dataPo = (CollectListPro) baseBean;
                List<CollectListInfo> list = dataPo.getList();
                // Page 1 replaces the rows, while later pages are appended to what is already
                // shown.
                if (pageIndex == 1) {
                    collectionList.clear();
                }
                // An empty page from a bottom pull steps pageIndex back. For example, a pull from
                // 3 to 4 that returns no rows leaves pageIndex at 3, so the next pull retries page
                // 4 instead of skipping to 5.
                if (mLoadingMore && (list == null || list.isEmpty())) {
                    pageIndex--;
                }
                // Cleared on every list response, so a later top-pull response cannot undo a page
                // step.
                mLoadingMore = false;
                collectionList.addAll(list);
                articleAdapter.notifyDataSetChanged();
                // The merged size decides between the list and the empty-state layout.
                if (collectionList.size() > 0) {
                    no_collect_layout.setVisibility(View.GONE);
                    swipe_lv.setVisibility(View.VISIBLE);
                } else {
                    no_collect_layout.setVisibility(View.VISIBLE);
                    swipe_lv.setVisibility(View.GONE);
                }
            } else {
                // Any code other than GET_COLLECT_LIST is handled as a finished cancel.
                ToastUtil.TextToast(mContext, "取消收藏成功");
                // Removes the row of the oldest pending cancel, matched by uuid.
                String cancelId = mCancelIds.poll();
                // poll returns null on an empty queue, and the null check then skips removal.
                // Matching by uuid instead of mPosition keeps the right row if positions moved
                // before the response, and it stops at the first match.
                for (int i = 0; i < collectionList.size(); i++) {
                    if (cancelId != null && cancelId.equals(collectionList.get(i).getUuId())) {
                        collectionList.remove(i);
                        break;
                    }
                }
                articleAdapter.notifyDataSetChanged();
                // Removal can only shrink the list, so only the empty case needs to switch
                // layouts.
                if (collectionList.isEmpty()) {
                    no_collect_layout.setVisibility(View.VISIBLE);
                    swipe_lv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    protected void initData() {
        // The context and list are set first because the presenter, adapter and menu items all
        // depend on them.
        mContext = getActivity();
        collectionList = new ArrayList<>();
        // The created presenter is not kept here; mPresenter only receives a value via
        // setPresenter.
        new MinePresenterImp(mContext, this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUserId = userPro.getUuid();
        }
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Stops pull-to-refresh from reacting while a row swipe is in progress, and restores it
        // when the swipe ends.
        swipe_lv.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                swipe_container.setEnabled(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                swipe_container.setEnabled(true);
            }
        });
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull clears mLoadingMore so its response can never step pageIndex back.
                // Any other direction marks a bottom pull and advances the page, e.g. 1 to 2. The
                // spinner is stopped before the request is sent.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    mLoadingMore = false;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    pageIndex++;
                    mLoadingMore = true;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                }
            }
        });
        // Each row gets one 100 dp cancel item, so the click listener can ignore the item index.
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setBackground(R.color.cancel_collect);
                deleteItem.setWidth(ScreenUtil.getPxByDp(100, mContext));
                deleteItem.setTitle(getString(R.string.cancle_collect));
                deleteItem.setTitleColor(mContext.getResources().getColor(R.color.write_comment_txt));
                deleteItem.setTitleSize(18);
                menu.addMenuItem(deleteItem);
            }
        };

        // The list shows and the empty layout stays hidden until the first list response picks one
        // of them.
        swipe_lv.setVisibility(View.VISIBLE);
        no_collect_layout.setVisibility(View.GONE);
        articleAdapter = new ArticleAdapter(mContext, collectionList);
        swipe_lv.setAdapter(articleAdapter);
        swipe_lv.setMenuCreator(swipeMenuCreator);
        swipe_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The uuid is enqueued before sending, so it waits in mCancelIds when the response
                // arrives. Returning false lets the swipe library close the menu.
                mPosition = position;
                CollectListInfo collectListInfo = collectionList.get(position);
                String uuId = collectListInfo.getUuId();
                mCancelIds.add(uuId);
                cancelCollectRequest(uuId);
                return false;
            }
        });
        startHtppDtata();

    }

    @Override
    public void startHtppDtata() {

        // Request for the page at pageIndex for this user and type; its answer reaches
        // responseObjSuc under GET_COLLECT_LIST.
        CollectListRequestBean collectListRequestBean = new CollectListRequestBean();
        collectListRequestBean.setUserid(mUserId);
        collectListRequestBean.setPageSize(pageSize);
        collectListRequestBean.setStartIndex(pageIndex);
        collectListRequestBean.setCollectionType(COLLECT_TYPE);
        mPresenter.requestHtppDtata(collectListRequestBean, PresenterUtil.GET_COLLECT_LIST);
    }

    private void cancelCollectRequest(String cancelId) {
        // The dialog opened here is closed by showProcess; the row itself is removed only in the
        // success response.
        DialogUtil.ShowDialogLiading(mContext, true);
        CancelCollectRequestBean cancelCollectRequestBean = new CancelCollectRequestBean();
        cancelCollectRequestBean.setLink_uuid(cancelId);
        cancelCollectRequestBean.setUser_uuid(mUserId);
        cancelCollectRequestBean.setLink_type(COLLECT_TYPE);
        mPresenter.requestHtppDtata(cancelCollectRequestBean, PresenterUtil.CANCEL_COLLECT);
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void startData() {

    }


    /**
     * Replaces the loading placeholder with the refresh container; repeated calls have no further
     * effect.
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
    }


}
