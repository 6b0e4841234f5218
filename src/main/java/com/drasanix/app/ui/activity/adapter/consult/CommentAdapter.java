/*
 * Fills a ListView with comments on a consultation post, each showing the commenter's avatar,
 * name, time and text, plus the poster's reply when one exists. The adapter reads the signed-in
 * user's uuid once at construction. It compares that uuid with the poster id set through
 * setmPosterUserID to decide whether a reply button appears on each row. Taps on that button reach
 * the listener from setOnItemClickListener only while the comment has no poster reply yet.
 */
package com.drasanix.app.ui.activity.adapter.consult;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.consult.ConsultCommentListBean;
import com.drasanix.app.model.entity.consult.UsermsgBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
    private OnViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ConsultCommentListBean> mList;
    /**
     * Shared holder reassigned on every getView call; it is valid only within the call that set
     * it.
     */
    private ViewHodler mHodler;
    /**
     * Stays null when no user is stored, which hides every reply button because no poster id
     * equals null.
     */
    private String userUid;
    private String mPosterUserID;

    public String getmPosterUserID() {
        return mPosterUserID;
    }

    /**
     * Does not refresh the list, so rows already drawn keep their old reply-button state until the
     * adapter is notified or they are rebound.
     */
    public void setmPosterUserID(String mPosterUserID) {
        this.mPosterUserID = mPosterUserID;
    }

    public CommentAdapter(Context context, ArrayList<ConsultCommentListBean> list) {

        this.mContext = context;
        this.mList = list;

        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null){
            userUid = user.getUuid();
        }


        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHodler = new ViewHodler();
            convertView = mInflater.inflate(R.layout.lv_item_comment, null);
            mHodler.head_img = (ImageView) convertView.findViewById(R.id.head_img);
            mHodler.user_name = (TextView) convertView.findViewById(R.id.user_name);
            mHodler.comment_txt = (TextView) convertView.findViewById(R.id.comment_txt);
            mHodler.lly_rep_content = (LinearLayout) convertView.findViewById(R.id.lly_rep_content);
            mHodler.tv_rep_content = (TextView) convertView.findViewById(R.id.tv_rep_content);
            mHodler.tv_user = (TextView) convertView.findViewById(R.id.tv_user);
            mHodler.response = (TextView) convertView.findViewById(R.id.response);
            mHodler.post_time = (TextView) convertView.findViewById(R.id.post_time);

            convertView.setTag(mHodler);
        } else {
            mHodler = (ViewHodler) convertView.getTag();
        }

        ConsultCommentListBean commentBean = mList.get(position);
        String user_uuid = commentBean.getUser_uuid();
        final String post_user_reply = commentBean.getPost_user_reply();
        String create_time = commentBean.getCreate_time();
        UsermsgBean usermsg = commentBean.getUsermsg();
        // usermsg is read without a check, so every comment must carry a user message object.
        String name = usermsg.getName();
        String headImg_url = usermsg.getHeadImg_url();
        String reply_content = commentBean.getReply_content();
        // The reply button shows only when all three conditions hold: the poster id is set, it
        // matches the current user, and the comment belongs to someone else. For poster A viewing
        // as A, a comment by B shows the button and a comment by A hides it.
        if (mPosterUserID != null){
            /**当发帖人为当前用户时候才能有回复的权限**/
            if (mPosterUserID.equals(userUid)){
                //若评论人就是当前用户则不能回复
                if (!userUid.equals(user_uuid)){
                    mHodler.response.setVisibility(View.VISIBLE);
                }else {
                    mHodler.response.setVisibility(View.GONE);
                }
            }else {
                mHodler.response.setVisibility(View.GONE);
            }
        }else {
            mHodler.response.setVisibility(View.GONE);
        }

        // An empty avatar URL falls back to the default avatar, so a recycled row does not keep
        // the previous user's picture.
        if (!TextUtils.isEmpty(headImg_url)){
            XUtilsImageLoader.loadCircleHeader(mHodler.head_img,headImg_url);
        }else {
            mHodler.head_img.setImageResource(R.mipmap.pic_default_avatar);
        }


        // Hiding the block when the reply is empty also clears any reply a recycled row showed
        // before.
        if (!TextUtils.isEmpty(post_user_reply)){
            mHodler.lly_rep_content.setVisibility(View.VISIBLE);
            mHodler.tv_rep_content.setText(post_user_reply);
        }else {
            mHodler.lly_rep_content.setVisibility(View.GONE);
        }
        mHodler.user_name.setText(name);
        mHodler.post_time.setText(create_time);
        mHodler.comment_txt.setText(reply_content);
        mHodler.response.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(post_user_reply)){
                    // The listener must be set before a reply button can be tapped, since it is
                    // called without a null check.
                    mOnItemClickListener.onItemResponseClick(v, position);
                }else {
                    ToastUtil.TextToast(mContext,"您只能回复一次");
                }

            }
        });

        return convertView;
    }

    class ViewHodler {
        private ImageView head_img;
        private TextView user_name;
        private TextView comment_txt;
        private LinearLayout lly_rep_content;
        private TextView tv_rep_content;
        private TextView tv_user;
        private TextView response;
        private TextView post_time;
    }

    public static interface OnViewItemClickListener {
        void onItemResponseClick(View view, int i);
    }

    public void setOnItemClickListener(OnViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
