/*
 * Loads the collection list of type 2 for the stored user into a swipeable list and lets each row
 * be cancelled from a one-button swipe menu. initData sets up views, listeners and the adapter,
 * then issues the first list request. Every success response reaches responseObjSuc, which treats
 * the GET_COLLECT_LIST code as a page and every other code as a finished cancel. pageIndex is
 * reset by a top pull and advanced by a bottom pull; page 1 replaces the list while later pages
 * append. Each cancel pushes its row's uuid onto mCancelIds, and responses drain that queue oldest
 * first.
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
public class VideoFragment extends BaseFragment implements IHomeContentContract.View {
    /**
     * Host activity, set in initData. Toasts, the loading dialog, the presenter and the menu item
     * sizing use it.
     */
    private FragmentActivity mContext;
    private IHomeContentContract.Presenter mPresenter;
    private SwipeMenuCreator swipeMenuCreator;
    private ArticleAdapter articleAdapter;
    private ArrayList<CollectListInfo> collectionList;
    /**
     * Fixed page size included in every list request.
     */
    private int pageSize = 1000;
    /**
     * Start index of the next list request, beginning at 1. A response received while it is 1
     * replaces the shown rows.
     */
    private int pageIndex = 1;
    /**
     * Null when UserDataUtil finds no user; the requests then carry a null user id.
     */
    private String mUserId;
    /**
     * Sent as collection type and cancel link type; ArticleFragment uses 1 and ConsultFragment
     * uses 3.
     */
    private int COLLECT_TYPE = 2;
    /**
     * Index from the last swipe-menu click.
     */
    private int mPosition;
    /**
     * Ids of cancel requests awaiting a response, oldest first.
     */
    private final LinkedList<String> mCancelIds = new LinkedList<>();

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
        // Sole assignment of mPresenter, which initData's final startHtppDtata call needs.
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the cancel request's loading dialog, whatever the value of show.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            if (code == PresenterUtil.GET_COLLECT_LIST) {
                // The loading placeholder is cleared only when a list response arrives.
                showListData();
                CollectListPro dataPo = (CollectListPro) baseBean;
                List<CollectListInfo> list = dataPo.getList();
                // The first page starts the list afresh, while pages 2 and beyond are added after
                // the existing rows.
                if (pageIndex == 1) {
                    collectionList.clear();
                }
                collectionList.addAll(list);
                articleAdapter.notifyDataSetChanged();
                // An empty merged list shows the empty-state layout in place of the list.
                if (collectionList.size() > 0) {
                    no_collect_layout.setVisibility(View.GONE);
                    swipe_lv.setVisibility(View.VISIBLE);
                } else {
                    no_collect_layout.setVisibility(View.VISIBLE);
                    swipe_lv.setVisibility(View.GONE);
                }
            } else {
                // Every code other than GET_COLLECT_LIST lands here as a cancel success.
                ToastUtil.TextToast(mContext, "取消收藏成功");
                // Drops the row of the oldest pending cancel, matched by uuid.
                String cancelId = mCancelIds.poll();
                // An empty queue makes poll return null, so no row is removed. Matching the uuid
                // rather than mPosition finds the correct row even if a reload changed positions,
                // and only the first match is dropped.
                for (int i = 0; i < collectionList.size(); i++) {
                    if (cancelId != null && cancelId.equals(collectionList.get(i).getUuId())) {
                        collectionList.remove(i);
                        break;
                    }
                }
                articleAdapter.notifyDataSetChanged();
                // Only the empty case is handled, because a removal never makes a hidden list need
                // showing.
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
        // The context and list come first, since the presenter, adapter and menu items use them.
        mContext = getActivity();
        collectionList = new ArrayList<>();
        // The presenter object is not held here; mPresenter only changes through setPresenter.
        new MinePresenterImp(mContext, this);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUserId = userPro.getUuid();
        }
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Turns pull-to-refresh off during a sideways row swipe, so the two gestures do not
        // overlap, and turns it back on after.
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
                // A top pull goes back to page 1, and any other direction asks for the next one,
                // e.g. 3 becomes 4. The spinner is hidden at once instead of on response.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                } else {
                    pageIndex++;
                    swipe_container.setRefreshing(false);
                    startHtppDtata();
                }
            }
        });
        // Adds a single 100 dp cancel item to each row's menu, so the click index does not need
        // checking.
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

        // The list shows at first and the empty layout is hidden until a list response chooses
        // between them.
        swipe_lv.setVisibility(View.VISIBLE);
        no_collect_layout.setVisibility(View.GONE);
        articleAdapter = new ArticleAdapter(mContext, collectionList);
        swipe_lv.setAdapter(articleAdapter);
        swipe_lv.setMenuCreator(swipeMenuCreator);
        swipe_lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The uuid is queued before the request, so the response can find it. Returning
                // false lets the library close the swiped menu.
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

        // Asks for page pageIndex of this user's type-2 list; the answer comes back to
        // responseObjSuc with GET_COLLECT_LIST.
        CollectListRequestBean collectListRequestBean = new CollectListRequestBean();
        collectListRequestBean.setUserid(mUserId);
        collectListRequestBean.setPageSize(pageSize);
        collectListRequestBean.setStartIndex(pageIndex);
        collectListRequestBean.setCollectionType(COLLECT_TYPE);
        mPresenter.requestHtppDtata(collectListRequestBean, PresenterUtil.GET_COLLECT_LIST);
    }

    private void cancelCollectRequest(String cancelId) {
        // showProcess closes this dialog; the row leaves the list only once the cancel succeeds.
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
     * Hides the loading placeholder and shows the refresh container; calling it twice changes
     * nothing more.
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        swipe_container.setVisibility(View.VISIBLE);
    }


}
