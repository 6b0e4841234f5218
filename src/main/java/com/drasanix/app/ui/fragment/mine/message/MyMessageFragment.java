/*
 * Shows one of three message lists for the signed-in user in a single-column list. initData reads
 * the message type from the fragment arguments, sends one matching request through the presenter,
 * and binds an adapter to dataList. When the reply reaches responseObjSuc, every message is
 * stamped with that same type, so each row carries the type it was fetched with, and the messages
 * then replace the list contents. The other view callbacks are left empty, so errors and progress
 * are not shown on this screen.
 */
package com.drasanix.app.ui.fragment.mine.message;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.MyMessagePresenterImp;
import com.drasanix.app.model.entity.mine.message.MyMessageBean;
import com.drasanix.app.model.entity.mine.message.MyMessagePro;
import com.drasanix.app.model.entity.mine.message.comment.CommentMessageRequestBean;
import com.drasanix.app.model.entity.mine.message.consult.ConsultMessageRequestBean;
import com.drasanix.app.model.entity.mine.message.system.SystemMessageRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.mine.MessageRecycleListAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_my_message)
public class MyMessageFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Argument key under which the caller passes the message type as an int; it is read once in
     * initData.
     */
    public static final String INTENT_REQUEST_CODE_MESSAGE_TYPE = "INTENT_REQUEST_CODE_MESSAGE_TYPE";

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    private FragmentActivity mContext;
    /**
     * Stays 0 when no arguments are given, and 0 matches none of the switch cases in initData.
     */
    private int mMessageType;
    /**
     * Filled only by setPresenter; the requests sent in initData need it to be set already.
     */
    private IHomeContentContract.Presenter mPresenter;
    private MessageRecycleListAdapter mAdapter;
    private String mUid;
    /**
     * The same list instance is handed to the adapter and later refilled in place, so the adapter
     * always sees current data.
     */
    private ArrayList<MyMessageBean> dataList;


    @Override
    public void initData() {
        mContext = getActivity();
        dataList = new ArrayList<>();
        // The constructed presenter is not kept here; mPresenter is assigned only in setPresenter,
        // so that callback must have run before the switch below uses mPresenter.
        new MyMessagePresenterImp(mContext, this);

        UserPro userBean = UserDataUtil.getUser(mContext);

        // With no stored user, mUid stays null and the request below is still sent with a null
        // user id.
        if (userBean != null) {
            mUid = userBean.getUuid();
        }

        Bundle bundle = getArguments();

        if (bundle != null) {
            mMessageType = bundle.getInt(INTENT_REQUEST_CODE_MESSAGE_TYPE);
        }

        // Types 1, 2 and 3 each build their own request bean but all use the same MY_MESSAGE code;
        // any other value, such as the default 0, sends nothing and the list stays empty.
        switch (mMessageType) {
            case 1:
                SystemMessageRequestBean requestBean = new SystemMessageRequestBean();
                requestBean.setUserId(mUid);
                mPresenter.requestHtppDtata(requestBean, PresenterUtil.MY_MESSAGE);
                break;
            case 2:
                ConsultMessageRequestBean consutltRequestBean = new ConsultMessageRequestBean();
                consutltRequestBean.setUserId(mUid);
                mPresenter.requestHtppDtata(consutltRequestBean, PresenterUtil.MY_MESSAGE);
                break;
            case 3:

                CommentMessageRequestBean commentRequestBean = new CommentMessageRequestBean();
                commentRequestBean.setUserId(mUid);
                mPresenter.requestHtppDtata(commentRequestBean, PresenterUtil.MY_MESSAGE);
                break;
        }

        mAdapter = new MessageRecycleListAdapter(mContext);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());

        mAdapter.setList(dataList);
        recycle_view.setAdapter(mAdapter);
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
        // A null reply is ignored, and the rows already on screen stay as they are.
        if (baseBean != null) {
            MyMessagePro dataPro = (MyMessagePro) baseBean;

            List<MyMessageBean> list = dataPro.getList();

            // Copies mMessageType into each item, e.g. a reply for type 2 marks all of its
            // messages as type 2.
            for (int i = 0; i < list.size(); i++) {

                MyMessageBean myMessageBean = list.get(i);

                myMessageBean.setMessageType(mMessageType);
            }

            // Clearing first makes each reply replace the list instead of appending to it; an
            // empty reply empties the screen.
            dataList.clear();
            dataList.addAll(list);

            mAdapter.setList(dataList);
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

    }
}
