/*
 * Shows a bottom share menu and passes the chosen platform to the Umeng share SDK. The constructor
 * builds the dialog and routes the five platform buttons and the cancel button to onClick. show
 * stores the title, text, link and image from a ShareInfo, then opens the dialog. A platform click
 * calls share, which sends those stored fields. umShareListener turns the SDK result into the
 * caller's ShareListener callback or a toast. show must therefore run before any click, because
 * share reads the fields it sets.
 */
package com.drasanix.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;

public class ShareDialog implements View.OnClickListener {
    /**
     * 微信分享 大小
     */
    private static final int THUMB_SIZE = 150;

    private Context mContext;
    private Dialog dialog;
    private View contentView;
    private IWXAPI iwxapi;
    private TextView tvWechat, tvWechatfriend, tvQq, tvQzone, tvWeibo, tvCancel;

    private ShareListener mShareListener;

    private String title, content, url;
    private Drawable img;
    private UMImage umImage;
    private ShareInfo mShareInfo;
    private String postsid;


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // the listener reports the success (分享成功), once
            mShareListener.onResult();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The platform's name is appended so the toast shows which service failed.
            ToastUtil.TextToast(mContext, "分享失败" + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.TextToast(mContext, "分享取消");
        }
    };

    public ShareDialog(Context context) {
        // The order matters: findAllViewById searches contentView, which only loadViewLayout
        // inflates, and setListener needs those views already found.
        this.mContext = context;
        loadViewLayout();
        findAllViewById();
        initData();
        setListener();
        processLogic();

        if (Build.VERSION.SDK_INT >= 23) {
        }
    }

    private void loadViewLayout() {
        dialog = new Dialog(mContext, R.style.CustomDialog);
        contentView = View.inflate(mContext, R.layout.dialog_share, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the dialog to the bottom of the screen at full width, with its height following
        // the layout's content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void findAllViewById() {
        tvWechat = (TextView) contentView.findViewById(R.id.tv_wechat);
        tvWechatfriend = (TextView) contentView.findViewById(R.id.tv_wechatfriend);
        tvQq = (TextView) contentView.findViewById(R.id.tv_qq);
        tvQzone = (TextView) contentView.findViewById(R.id.tv_qzone);
        tvWeibo = (TextView) contentView.findViewById(R.id.tv_weibo);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

    }

    private void initData() {

    }


    private void setListener() {
        tvWechat.setOnClickListener(this);
        tvWechatfriend.setOnClickListener(this);
        tvQq.setOnClickListener(this);
        tvQzone.setOnClickListener(this);
        tvWeibo.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void processLogic() {
    }

    public void show(ShareInfo posts, Drawable img, ShareListener listener) {
        this.mShareListener = listener;
        this.title = posts.getTitle();
        this.content = posts.getContent();
        this.url = posts.getUrl();
        this.img = img;

        // TextUtils.isEmpty treats null and "" alike, so a post with no image is still shared with
        // the app launcher icon as its media.
        if (!TextUtils.isEmpty(posts.getImage())) {
            umImage = new UMImage(mContext, posts.getImage());
        } else {
            umImage = new UMImage(mContext, R.mipmap.ic_launcher);
        }

        // The fields are assigned before the dialog appears, so any button press uses this call's
        // data rather than that of an earlier show.
        dialog.show();

    }

    @Override
    public void onClick(View view) {
        // tv_cancel has no case, so it only reaches the cancel below; every other button shares
        // first, and then the dialog closes as well.
        switch (view.getId()) {
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wechatfriend:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qzone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
        }
        dialog.cancel();
    }

    private void share(SHARE_MEDIA type) {
        // The context is cast to Activity, so the dialog must be built with an Activity context or
        // the first share throws ClassCastException.
        new ShareAction((Activity) mContext)
                .setPlatform(type)
                .setCallback(umShareListener)
                .withText(content)
                .withTitle(title)
                .withMedia(umImage)
                .withTargetUrl(url)
                .share();
    }

    /**
     * 分享微信并加载数据
     *
     * @param type
     */
    private void shareWeChat(int type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        final WXMediaMessage msg = new WXMediaMessage();

        msg.title = title;
        msg.description = content;

        // With no drawable, a text message is sent; otherwise the drawable is read as a
        // BitmapDrawable and sent with a scaled thumbnail. The timestamp keeps each transaction id
        // distinct.
        if (img == null) {
            req.transaction = "text" + System.currentTimeMillis();
            WXTextObject textObj = new WXTextObject();
            textObj.text = content;
            msg.mediaObject = textObj;
        } else {
            req.transaction = "img" + System.currentTimeMillis();
            Bitmap bmp = ((BitmapDrawable) img).getBitmap();
            WXImageObject imgObj = new WXImageObject(bmp);
            msg.mediaObject = imgObj;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);
        }

        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        iwxapi.sendReq(req);
    }

    //将shareImg Bitmap转成 byte数组
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling here comes after compress has written every pixel to the stream; when
        // needRecycle is true, the caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public ShareListener getmShareListener() {
        return mShareListener;
    }

    public void setmShareListener(ShareListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    /**
     * Called only for a share the SDK reports as successful; failures and cancels just show
     * toasts.
     */
    public interface ShareListener {
        public void onResult();
    }
}
