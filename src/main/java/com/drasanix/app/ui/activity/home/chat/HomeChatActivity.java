/*
 * Shows a chat screen held entirely in memory, with one list of ChatInfo entries feeding a
 * one-column RecyclerView. initData seeds that list with an optional first message from the
 * launching intent and ten alternating sample entries. It then gives the list to the adapter and
 * sets up a pull-to-refresh layout that loads nothing. setListener hooks the text field so each
 * send appends the typed text and an echoed reply to the same list, refreshes the adapter and
 * scrolls to the last entry.
 */
package com.drasanix.app.ui.activity.home.chat;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.home.chat.ChatInfo;
import com.drasanix.app.ui.activity.adapter.base.OnItemClickListener;
import com.drasanix.app.ui.activity.adapter.home.chat.HomeChatListRecycleListAdapter;
import com.drasanix.app.utils.KeFuUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_homel_char)
public class HomeChatActivity extends BaseFragmentActivity {

    private Context mContext;
    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;
    @ViewInject(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @ViewInject(R.id.send_edittext)
    EditText send_edittext;
    private HomeChatListRecycleListAdapter mListRecycleListAdapter;
    /**
     * Backing list for the adapter. Judging by how the send handler fills it, type 1 marks entries
     * sent from this side and type 0 marks replies.
     */
    private List<ChatInfo> mList;

    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText(getString(R.string.chat_title));
        mList = new ArrayList<>();
        swipe_container.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Both directions only stop the spinner, so pulling fetches nothing and leaves mList
        // unchanged.
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    swipe_container.setRefreshing(false);
                } else {
                    swipe_container.setRefreshing(false);
                }
            }
        });
        // 客服入口 (KeFuUtil) 带来的消息: 用户是谁、手机号, 作为自己发出的第一条; 没有用户时为空
        String firstMessage = getIntent().getStringExtra(KeFuUtil.INTENT_CODE_CHAT_MESSAGE);
        // If the extra is missing, no entry is added and the seeded items start at position 0.
        if (firstMessage != null) {
            ChatInfo firstInfo = new ChatInfo();
            firstInfo.setType(1);
            firstInfo.setMessage(firstMessage);
            mList.add(firstInfo);
        }
        // Seeds ten entries with i from 0 to 9. Even i gives a type 0 greeting and odd i gives a
        // type 1 reply, so they alternate starting with type 0, five of each.
        for (int i = 0; i < 10; i++) {
            ChatInfo chatInfo = new ChatInfo();
            if (i % 2 == 0) {
                chatInfo.setType(0);
                chatInfo.setMessage("您好！请问您遇到什么问题了吗？有什么可以帮组您的呢？");
            } else {
                chatInfo.setType(1);
                chatInfo.setMessage("我的回复：我要怎么填报自愿");
            }

            mList.add(chatInfo);
        }
        mListRecycleListAdapter = new HomeChatListRecycleListAdapter();
        // A span count of 1 makes the grid a plain single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mList before it is attached. Later additions go into mList and are
        // followed by notifyDataSetChanged.
        mListRecycleListAdapter.setList(mList);
        recycle_view.setAdapter(mListRecycleListAdapter);
        mListRecycleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping an entry only shows a fixed toast; no other screen is opened.
                ToastUtil.TextToast(mContext, "详情");
            }
        });
    }

    @Override
    protected void setListener() {
        // The handler uses mList and mListRecycleListAdapter, so initData must have created them
        // before any send arrives.
        send_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Posts only for the send action or an Enter key press (key down only). Empty text
                // adds nothing, and the field is cleared after posting.
                boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId != EditorInfo.IME_ACTION_SEND && !isEnter) {
                    return false;
                }
                // Enter produces a down and an up event. Consuming the up without posting keeps a
                // single press from adding the pair twice.
                if (isEnter && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                String msg = v.getText().toString();
                // Because of trim, whitespace-only input counts as empty, so it is neither posted
                // nor cleared from the field.
                if (msg.trim().isEmpty()) {
                    return true;
                }
                ChatInfo chatInfo = new ChatInfo();
                // Each send adds two entries: the user's text as type 1, then a type 0 echo of it
                // with a fixed prefix. The echo therefore lands directly below the user's entry.
                ChatInfo tochatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setMessage(msg);

                tochatInfo.setType(0);
                tochatInfo.setMessage("回复:" + msg);
                mList.add(chatInfo);
                mList.add(tochatInfo);
                mListRecycleListAdapter.notifyDataSetChanged();
                // This is the last adapter position. For example, after the ten seeded items (no
                // first message) and one send the count is 12, so it scrolls to 11.
                recycle_view.smoothScrollToPosition(mListRecycleListAdapter.getItemCount() - 1);
                v.setText("");
                closeKeyWord();
                return false;
            }
        });
    }

    @Override
    protected void onClick(int id) {
        // No ids are handled here; every click falls to default and does nothing.
        switch (id) {
            default:
                break;
        }
    }
}
