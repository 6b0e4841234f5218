/*
 * Shows one forum post with its paged comments, and lets the user comment on the post, reply to a
 * comment, collect or uncollect the post, or share it. initData reads the post id, builds the
 * header view and the comment adapter, then asks for the post detail and the first comment page.
 * Each request goes to the presenter with a flag code, and successful results come back to
 * responseObjSuc, which branches on that code. The detail result fills the header and sets the
 * poster id and the collected state. Comment pages fill mList in place, and a successful send
 * reloads page one. pageIndex, isEnd, isCollection and mRelation_uuid are the state these
 * callbacks share.
 */
package com.drasanix.app.ui.activity.consult;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.ToastUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.common.library.view.photoview.ImagePagerActivity;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.base.BaseListInfo;
import com.drasanix.app.impl.BBSPresenterImp;
import com.drasanix.app.model.entity.collect.CancelCollectRequestBean;
import com.drasanix.app.model.entity.collect.CollectRequestBean;
import com.drasanix.app.model.entity.consult.ConsultCommentListBean;
import com.drasanix.app.model.entity.consult.ConsultCommentPro;
import com.drasanix.app.model.entity.consult.ConsultDetailPo;
import com.drasanix.app.model.entity.consult.ConsultDetailRequestBean;
import com.drasanix.app.model.entity.consult.ConsultReplyRequestBean;
import com.drasanix.app.model.entity.consult.GetReplyCommentRequestBean;
import com.drasanix.app.model.entity.consult.ImgurlBean;
import com.drasanix.app.model.entity.consult.ReplyCommentRequestBean;
import com.drasanix.app.model.entity.consult.UsermsgBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.consult.CommentAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * <p>Title: BBSDetailActivity</p>
 * <p>Description: </p> BBS帖子详情
 */
@ContentView(R.layout.activity_bbs_detail)
public class BBSDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Intent extra key the caller must set to the post id; without it postId is null and every
     * request for this screen goes out without a post id.
     */
    public static final String INTENT_CODE_POST_ID = "INTENT_CODE_POST_ID";
    @ViewInject(R.id.comment_srl)
    SwipyRefreshLayout swipeContainer;//下拉刷新layout
    @ViewInject(R.id.comment_lv)
    ListView comment_lv;

    //评论输入框
    @ViewInject(R.id.write_comment)
    EditText write_comment;
    //收藏
    @ViewInject(R.id.collection)
    ImageView collection;
    //分享
    @ViewInject(R.id.share)
    ImageView share;
    //headView
    private View headView;
    private Context mContext;
    public IHomeContentContract.Presenter mPresenter;
    //帖子ID
    private String postId;
    //用户ID
    private String mUuid;
    //发帖人用户ID
    private String mPosterUuid;
    //评论adapter
    private CommentAdapter commentAdapter;
    /**
     * Backing list for commentAdapter, created once in initData; responseObjSuc and the item-click
     * handler work on this same instance.
     */
    private ArrayList<ConsultCommentListBean> mList;
    /**
     * 1-based page number sent as startIndex, not an item offset. It is reset to 1 by a top pull
     * and after a successful send, and raised by one for each bottom pull while isEnd is false.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    //headView控件
    ImageView head_img;//头像
    TextView user_name;//用户昵称
    TextView post_time;//发帖时间
    TextView post_txt;//帖子文字内容
    TextView comment_num;//评论数
    LinearLayout root_view;
    /**
     * Whether the post is collected: set from the detail result and changed only after collect or
     * uncollect succeeds, so the icon never runs ahead of the server.
     */
    private boolean isCollection;
    /**
     * Taken from each comment page's page info; while true, a bottom pull sends no request.
     */
    private boolean isEnd;
    //AlertDialog
    private AlertDialog dialog;
    // 相关的用户uuid
    private String mRelation_uuid;

    /**
     * Runs the screen setup in a fixed order: the presenter must exist before the two requests at
     * the end, and the header view before the adapter is attached.
     */
    @Override
    protected void initData() {
        this.mContext = this;
        //postId
        postId = getIntent().getStringExtra(INTENT_CODE_POST_ID);

        mList = new ArrayList<>();
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            // mUuid is assigned only here. It stays null when no user is stored, and the detail
            // request then sends a null user uuid.
            mUuid = userPro.getUuid();
        }
        //设置Presenter
        new BBSPresenterImp(mContext, this);
        //headView
        headView = getLayoutInflater().inflate(R.layout.view_head_bbs_detail, null);
        head_img = (ImageView) headView.findViewById(R.id.head_img);
        user_name = (TextView) headView.findViewById(R.id.user_name);
        post_time = (TextView) headView.findViewById(R.id.post_time);
        post_txt = (TextView) headView.findViewById(R.id.post_txt);
        comment_num = (TextView) headView.findViewById(R.id.comment_num);
        root_view = (LinearLayout) headView.findViewById(R.id.root_view);
        //swipContainer
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeContainer.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Hides the spinner right away instead of waiting for the result; the loading
                // dialog, not this spinner, is what shows progress.
                swipeContainer.setRefreshing(false);
                //初始下拉刷新，加载更多
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    getReplyResponse();
                } else {
                    // Example: after page 2 arrives with isEnd false, a bottom pull makes
                    // pageIndex 3 and asks for page 3 of 10; once a page reports isEnd, further
                    // bottom pulls do nothing.
                    if (!isEnd) {
                        pageIndex++;
                        getReplyResponse();
                    }
                }
            }
        });
        commentAdapter = new CommentAdapter(this, mList);
        // The header is added before setAdapter, which older ListView versions require for header
        // views to show.
        comment_lv.addHeaderView(headView);
        comment_lv.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnViewItemClickListener() {
            @Override
            public void onItemResponseClick(View v, int position) {
                // The comment's uuid, not its author's, is what the reply dialog sends, so the
                // server attaches the reply to that comment.
                ConsultCommentListBean consultCommentListBean = mList.get(position);
                UsermsgBean usermsg = consultCommentListBean.getUsermsg();
                String name = usermsg.getName();
                String uuid = consultCommentListBean.getUuid();
                showKeyWord();
                // An author with no name gets the hint label 新用户 instead of an empty 回复 prefix.
                if (TextUtils.isEmpty(name)) {
                    showAlertDialog("新用户", uuid);
                } else {
                    showAlertDialog(name, uuid);
                }
            }
        });
        startHtppDtata();
        getReplyResponse();
    }

    /**
     * 设置dialog
     *
     * @param uuid
     */
    public void showAlertDialog(String nickName, final String uuid) {
        // Each call builds a new dialog and overwrites the dialog field, so a successful send
        // dismisses only the most recent one.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = getLayoutInflater().inflate(R.layout.view_edit, null);
        final EditText comment_response = (EditText) view.findViewById(R.id.comment_response);
        comment_response.setHint("回复" + nickName);
        TextView send_response = (TextView) view.findViewById(R.id.send_response);
        builder.setView(view);
        //设置点击事件
        send_response.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String responseTxt = comment_response.getText().toString();
                //发送回复内容
                if (TextUtils.isEmpty(responseTxt)) {
                    ToastUtil.TextToast(mContext, "请输入要回复的内容");
                } else {
                    sendReplyUserMessage(responseTxt, uuid);
                }
            }
        });
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        //去除边框
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    @Override
    protected void setListener() {
        //收藏
        collection.setOnClickListener(this);
        //分享
        share.setOnClickListener(this);
        //发送消息
        write_comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs for any editor action and always returns true, so the key press is consumed
                // even when the text is empty and only a toast is shown.
                String msg = v.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.TextToast(mContext, "请输入要回复的内容");
                } else {
                    sendMessage(msg);
                    closeKeyWord();
                }
                return true;
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.share:
                // Shares a ShareInfo built from fixed strings; nothing from the loaded post is
                // used here.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(shareInfo);
                break;
            case R.id.collection:
                //确认收藏
                if (isCollection) {
                    cancelCollectRequest(postId);
                } else {
                    collectRequest(postId);
                }
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void showErrorInfo(int flag, String msg) {

    }

    @Override
    public void showProcess(boolean flag) {
        // Dismisses the loading dialog whatever flag is passed.
        DialogUtil.DismissDialogLiading();
    }

    /**
     * 显示HeadView
     */
    public void setHttpData(ConsultDetailPo consultDetailPo) {
        // Fills the header from the detail result. A missing user message leaves the name and
        // avatar as they were, while time, text and reply count are always set.
        List<ImgurlBean> imgurlList = consultDetailPo.getImgurl();

        //发帖用户id
        String user_uuid = consultDetailPo.getUser_uuid();
        UsermsgBean usermsg = consultDetailPo.getUsermsg();
        if (usermsg != null) {
            String name = usermsg.getName();
            String headImg_url = usermsg.getHeadImg_url();
            user_name.setText(name);
            XUtilsImageLoader.loadCircleHeader(head_img, headImg_url);
        }
        //发帖时间
        post_time.setText(consultDetailPo.getCreate_time());
        //帖子内容
        post_txt.setText(consultDetailPo.getPost_content());
        //帖子评论数
        comment_num.setText(consultDetailPo.getReply_count() + "");
        mPosterUuid = consultDetailPo.getUser_uuid();
        //图片
        final String[] imgUrl = new String[imgurlList.size()];
        // Clears images from any earlier detail result so a repeated load does not add them again.
        root_view.removeAllViewsInLayout();
        for (int i = 0; i < imgurlList.size(); i++) {
            ImgurlBean imgurlBean = imgurlList.get(i);
            String img_url = imgurlBean.getImg_url();
            imgUrl[i] = img_url;
            CardView cardView = new CardView(mContext, null);
            cardView.setRadius(ScreenUtil.getPxByDp(4, mContext));

            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int number = ScreenUtil.getPxByDp(10, mContext);
            lp.setMargins(number, number, number, number);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            //加载图片
            XUtilsImageLoader.loadPicture(imageView, img_url);

            // Copies the loop index for the listener. Example: with three images, tapping the
            // second opens the viewer at index 1 of a three-URL array.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrower(finalI, imgUrl);
                }
            });
            cardView.addView(imageView);
            root_view.addView(cardView);
        }
    }

    /**
     * 打开图片查看器
     */

    public void imageBrower(int position, String[] urls) {
        // Passes the whole URL array and the start index as image_urls and image_index for the
        // pager to page through.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    @Override
    public void responseObjSuc(BaseBean obj, int FLAG_CODE) {
        // The loading dialog is dismissed for every result before branching, including comment
        // pages, which show no dialog when they start. A null result does nothing else.
        DialogUtil.DismissDialogLiading();
        if (obj != null) {
            if (PresenterUtil.BBS_DETAIL == FLAG_CODE) {
                ConsultDetailPo infoPo = (ConsultDetailPo) obj;
                //用来区别是否是发贴人回复评论
                mRelation_uuid = infoPo.getUser_uuid();
                // the comments may have come first: their 回复 buttons follow the poster's id
                commentAdapter.setmPosterUserID(mRelation_uuid);
                commentAdapter.notifyDataSetChanged();
                //是否收藏
                isCollection = infoPo.isCheckcollection();
                if (isCollection) {
                    collection.setImageResource(R.mipmap.icon_already_collection);
                } else {
                    collection.setImageResource(R.mipmap.icon_collection);
                }
                setHttpData(infoPo);
            } else if (PresenterUtil.BBS_REPLY_DETAIL == FLAG_CODE) {
                //关闭键盘
                closeKeyWord();
                ToastUtil.TextToast(mContext, "发送成功");
                write_comment.setText("");
                //取消弹出框
                if (dialog != null) {
                    dialog.dismiss();
                }
                //刷新评论
                pageIndex = 1;
                getReplyResponse();
            } else if (FLAG_CODE == PresenterUtil.COLLECT) {
                isCollection = true;
                collection.setImageResource(R.mipmap.icon_already_collection);
            } else if (FLAG_CODE == PresenterUtil.CANCEL_COLLECT) {
                isCollection = false;
                collection.setImageResource(R.mipmap.icon_collection);
            } else if (FLAG_CODE == PresenterUtil.BBS_GET_REPLY_RESPONSE) {
                // The poster id set here is null if the comment page arrives before the detail;
                // the detail branch sets it again when it arrives.
                ConsultCommentPro consultCommentPro = (ConsultCommentPro) obj;
                //pageBean
                BaseListInfo pageInfo = consultCommentPro.getPageInfo();
                isEnd = pageInfo.isIsEnd();
                //bean
                List<ConsultCommentListBean> list = consultCommentPro.getList();
                //初始化发帖人ID，用户评论时跟别人的评论进行区分
                commentAdapter.setmPosterUserID(mRelation_uuid);
                // mList is cleared and refilled in place, never reassigned. The adapter and the
                // item-click handler both read this same instance. The first page replaces the
                // whole list; later pages are appended.
                if (pageIndex == 1) {
                    mList.clear();
                }
                mList.addAll(list);
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseListSuc(DataListBean obj, int FLAG_CODE) {

    }

    /**
     * 发送消息
     *
     * @param content
     */
    public void sendMessage(String content) {
        // With no stored user this opens login and drops the typed comment; nothing is sent.
        if (mUserPro == null) {
            login(mContext);
        } else {
            ConsultReplyRequestBean consultReplyRequestBean = new ConsultReplyRequestBean();
            // mUserPro is read again on resume, so a login made from this screen counts.
            consultReplyRequestBean.setUser_uuid(mUserPro.getUuid());
            consultReplyRequestBean.setReply_content(content);
            consultReplyRequestBean.setSeekadvice_uuid(postId);
            consultReplyRequestBean.setTitle(mUserPro.getName());
            consultReplyRequestBean.setContent(content);
            // Type 3 is also the link type used for collecting, and relation_uuid is the poster's
            // id, which stays null until the detail result has arrived.
            consultReplyRequestBean.setType_id("3");
            consultReplyRequestBean.setRelation_uuid(mRelation_uuid);
            mPresenter.requestHtppDtata(consultReplyRequestBean, PresenterUtil.BBS_REPLY_DETAIL);
        }
    }

    /**
     * 评论回复
     *
     * @param content
     */
    public void sendReplyUserMessage(String content, String uuid) {
        // Sends a reply to one comment. Unlike sendMessage, uuid is the comment's id and
        // relation_uuid carries the post id rather than the poster's id.
        if (mUserPro == null) {
            login(mContext);
        } else {
            ReplyCommentRequestBean replyCommentRequestBean = new ReplyCommentRequestBean();
            replyCommentRequestBean.setUuid(uuid);
            replyCommentRequestBean.setPost_user_reply(content);
            replyCommentRequestBean.setTitle(mUserPro.getName());
            replyCommentRequestBean.setContent(content);
            replyCommentRequestBean.setType_id("3");
            replyCommentRequestBean.setRelation_uuid(postId);
            mPresenter.requestHtppDtata(replyCommentRequestBean, PresenterUtil.BBS_REPLY_DETAIL);
        }
    }

    @Override
    public void startHtppDtata() {
        // Shows the loading dialog, which responseObjSuc or showProcess dismisses. The detail
        // request carries the viewer's uuid, or null when no user is stored.
        DialogUtil.ShowDialogLiading(mContext, true);
        ConsultDetailRequestBean consultDetailRequestBean = new ConsultDetailRequestBean();
        consultDetailRequestBean.setUuid(postId);
        consultDetailRequestBean.setUser_uuid(mUuid);
        mPresenter.requestHtppDtata(consultDetailRequestBean, PresenterUtil.BBS_DETAIL);
    }

    /**
     * 获取回复信息
     */
    private void getReplyResponse() {
        // Asks for the page given by pageIndex. The result is appended to mList, or replaces it
        // when pageIndex is 1, in responseObjSuc.
        GetReplyCommentRequestBean getReplyCommentRequestBean = new GetReplyCommentRequestBean();
        getReplyCommentRequestBean.setUuid(postId);
        getReplyCommentRequestBean.setPageSize(pageSize);
        getReplyCommentRequestBean.setStartIndex(pageIndex);
        mPresenter.requestHtppDtata(getReplyCommentRequestBean, PresenterUtil.BBS_GET_REPLY_RESPONSE);
    }

    /**
     * 收藏
     */
    private void collectRequest(String collectId) {
        // Requires a stored user; otherwise login opens and no request or loading dialog starts.
        if (mUserPro == null) {
            login(mContext);
        } else {
            DialogUtil.ShowDialogLiading(mContext, true);
            CollectRequestBean mCollectRequestBean = new CollectRequestBean();
            mCollectRequestBean.setLink_uuid(collectId);
            mCollectRequestBean.setUser_uuid(mUserPro.getUuid());
            mCollectRequestBean.setLink_type(3);
            mPresenter.requestHtppDtata(mCollectRequestBean, PresenterUtil.COLLECT);
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollectRequest(String collectId) {
        // Same as collectRequest but with the cancel flag, so success clears isCollection and
        // restores the empty icon.
        if (mUserPro == null) {
            login(mContext);
        } else {
            DialogUtil.ShowDialogLiading(mContext, true);
            CancelCollectRequestBean mCancelCollectRequestBean = new CancelCollectRequestBean();
            mCancelCollectRequestBean.setLink_uuid(collectId);
            mCancelCollectRequestBean.setUser_uuid(mUserPro.getUuid());
            mCancelCollectRequestBean.setLink_type(3);
            mPresenter.requestHtppDtata(mCancelCollectRequestBean, PresenterUtil.CANCEL_COLLECT);
        }
    }
}
