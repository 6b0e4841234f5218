/*
 * Shows a video course: initData reads a course id and an expert id from the intent and the
 * logged-in user's id, then asks the presenter for the course detail. responseObjSuc fills the
 * player, expert card, chapter list and recommendation strip from the answer. Every request goes
 * through mPresenter.requestHtppDtata with a PresenterUtil code, and responseObjSuc branches on
 * the code that comes back with the result. The follow button's text and the isCollect flag hold
 * the follow and favorite state: clicks pick add or cancel from that state, and the replies flip
 * it. Chapters play through playVideo, and the shared player manager follows the activity's pause,
 * resume, destroy and back.
 */
package com.drasanix.app.ui.activity.classes;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseActivity;
import com.drasanix.app.impl.ClassPresenterImp;
import com.drasanix.app.model.entity.classes.video.detail.VideoDetailListInfo;
import com.drasanix.app.model.entity.classes.video.detail.VideoDetailPro;
import com.drasanix.app.model.entity.classes.video.detail.VideoDetailRequestBean;
import com.drasanix.app.model.entity.classes.video.detail.VideoExpertInfo;
import com.drasanix.app.model.entity.classes.video.detail.VideoRecommentListInfo;
import com.drasanix.app.model.entity.collect.CancelCollectRequestBean;
import com.drasanix.app.model.entity.collect.CollectRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.classes.ClassChapterAdapter;
import com.drasanix.app.ui.activity.adapter.classes.ClassRecommendAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_class_video_detail)
public class ClassVideoDetailActivity extends BaseActivity implements IHomeContentContract.View {

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * Intent extra keys under which the caller passes the course video uuid and the expert uuid;
     * initData reads both.
     */
    public static String VIDEO_ID = "INTENT_CODE_VIDEO_ID";
    public static String EXPERT_ID = "INTENT_CODE_EXPERT_ID";
    /**
     * Link type sent with collect and cancel-collect requests; the follow requests send
     * INTEREST_TYPE, which also has the value 2.
     */
    private static int COLLECT_TYPE = 2;
    private static final int INTEREST_TYPE = 2;

    @ViewInject(R.id.detail_player)
    StandardGSYVideoPlayer detail_player;
    @ViewInject(R.id.playImage_view)
    ImageView playImage_view;
    @ViewInject(R.id.more_chapter_lv)
    RecyclerView more_chapter_lv;
    @ViewInject(R.id.recommend_lv)
    RecyclerView recommend_lv;
    private ArrayList<VideoDetailListInfo> chapterList;
    private ArrayList<VideoRecommentListInfo> recommendList;
    private ClassChapterAdapter classChapterAdapter;
    private ClassRecommendAdapter classRecommendAdapter;
    @ViewInject(R.id.class_on)
    TextView class_on;
    @ViewInject(R.id.toolbar_title)
    TextView toolbar_title;

    @ViewInject(R.id.head_img)
    ImageView head_img;
    @ViewInject(R.id.user_name)
    TextView user_name;
    @ViewInject(R.id.user_introduce)
    TextView user_introduce;
    @ViewInject(R.id.price)
    TextView price;
    @ViewInject(R.id.pay_attention)
    TextView pay_attention;
    @ViewInject(R.id.video_title)
    TextView video_title;
    @ViewInject(R.id.class_num)
    TextView class_num;
    @ViewInject(R.id.class_introduce)
    TextView class_introduce;

    /**
     * Uuid of the logged-in user, or null when UserDataUtil returns no user; in that case null is
     * sent as the user in every request.
     */
    private String mUuid;
    private String mVideoUuid;
    private String videoUid;
    private String expertUid;
    /**
     * Favorite state: first set from the detail answer, then flipped by collect replies.
     * onPrepareOptionsMenu reads it to pick the collect icon.
     */
    private boolean isCollect;

    @Override
    protected void initData() {
        mContext = this;
        //隐藏标题和返回按钮
        detail_player.getTitleTextView().setVisibility(View.GONE);
        detail_player.getBackButton().setVisibility(View.GONE);

        chapterList = new ArrayList<>();
        recommendList = new ArrayList<>();
        // The presenter instance is not kept here. In the shown code mPresenter is assigned only
        // in setPresenter, and startHtppDtata at the end of this method needs it to be set by
        // then.
        new ClassPresenterImp(mContext, this);


        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUuid = userPro.getUuid();
        }
        //视频uuid
        videoUid = getIntent().getStringExtra(VIDEO_ID);
        //专家uuid
        expertUid = getIntent().getStringExtra(EXPERT_ID);

        // A grid with a span count of 1 lays chapters out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        more_chapter_lv.setLayoutManager(gridLayoutManager);
        classChapterAdapter = new ClassChapterAdapter(mContext, chapterList);
        more_chapter_lv.setAdapter(classChapterAdapter);
        classChapterAdapter.setOnItemClickListener(new ClassChapterAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against clicks before the detail answer has filled chapterList; position
                // indexes that same list the adapter was built with.
                if (chapterList.size() > 0) {
                    VideoDetailListInfo videoDetailListInfo = chapterList.get(position);
                    String file_url = videoDetailListInfo.getFile_url();
                    mVideoUuid = videoDetailListInfo.getUuid();
                    String name = videoDetailListInfo.getName();
                    // Chapter labels are 1-based: a click on position 0 shows "第1讲:" followed by
                    // the chapter name. This matches the label set for the first chapter in
                    // responseObjSuc.
                    class_on.setText("第" + (position + 1) + "讲:   "+name);
                    playVideo(file_url);
                }
            }
        });


        classRecommendAdapter = new ClassRecommendAdapter(mContext, recommendList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Recommendations scroll sideways in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommend_lv.setLayoutManager(linearLayoutManager);
        recommend_lv.setAdapter(classRecommendAdapter);

        // Runs after the user and intent ids are read, because the request carries mUuid, videoUid
        // and expertUid.
        startHtppDtata();

        // Configures the player with an empty source so its thumbnail and fullscreen button exist
        // before any data. responseObjSuc calls playVideo again with the first chapter's URL.
        playVideo("");

    }

    @Override
    protected void setListener() {
        pay_attention.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.pay_attention:
                // Follow state lives in the button text. "关注" sends an add request and "已关注" sends
                // a cancel. Any other text does nothing.
                String attention = pay_attention.getText().toString();
                if (attention.equals("关注")) {
                    //添加关注
                    attentioAddRequest(expertUid, mUuid, INTEREST_TYPE);
                } else if (attention.equals("已关注")) {
                    //取消关注
                    attentioCancelRequest(expertUid, mUuid, INTEREST_TYPE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar_video_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after invalidateOptionsMenu at the end of responseObjSuc, so the collect icon
        // tracks isCollect after each reply.
        if (isCollect) {
            menu.findItem(R.id.menu_collect).setIcon(R.drawable.icon_collection);
        } else {
            menu.findItem(R.id.menu_collect).setIcon(R.drawable.icon_collection_white);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Share is built from fixed literal content, title, url and image, not from the loaded
            // course.
            case R.id.menu_share:
                //TODO 分享
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(shareInfo);
                break;
            // The action is chosen by isCollect. That flag changes only when the reply arrives, so
            // a second tap before then sends the same request again.
            case R.id.menu_collect:
                //TODO 收藏
                if (isCollect) {
                    //取消收藏
                    cancelCollectRequest();
                } else {
                    //收藏
                    collectRequest();
                }

                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When the player is in window fullscreen, back leaves fullscreen and the activity stays
        // open.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and destroy are forwarded to the player library's shared manager so
        // playback follows the activity lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isProcess) {
        // Ignores isProcess and always dismisses the loading dialog that each request method
        // opened.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showErrorInfo(int status, String devMsg) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            // The code is the PresenterUtil constant that the matching request passed to
            // requestHtppDtata. It decides the concrete bean type, so the cast below holds only
            // for the detail code.
            if (code == PresenterUtil.CLASS_VIDEO_DETAIL) {
                VideoDetailPro dataPo = (VideoDetailPro) baseBean;
                // Favorite state from the server replaces any local value; the icon is refreshed
                // by invalidateOptionsMenu below.
                isCollect = dataPo.isIsCollect();
                String titleTxt = dataPo.getName();
                //专家信息
                VideoExpertInfo expert_info = dataPo.getExpert_info();
                //头像
                String headImgUrl = expert_info.getHeadImgUrl();
                //名称
                String name = expert_info.getName();
                // My services opens a course by its video id alone, so the follow requests use the
                // course's expert from this answer.
                expertUid = expert_info.getUuid();
                toolbar_title.setText(titleTxt);
                boolean isInterest = expert_info.isIs_interest();
                String discription = expert_info.getDescription();
                XUtilsImageLoader.loadCircleHeader(head_img, headImgUrl);
                user_name.setText(name);
                user_introduce.setText(discription);
                int mPrice = dataPo.getPrice();
                // The integer price is turned into text by concatenation, e.g. 30 shows as "30".
                price.setText(mPrice + "");
                video_title.setText(titleTxt);
                if (isInterest) {
                    pay_attention.setText("已关注");
                } else {
                    pay_attention.setText("关注");
                }
                int courses_count = dataPo.getCourses_count();
                class_num.setText("节数  " + courses_count);
                String classDescript = dataPo.getDescription();
                class_introduce.setText(classDescript);
                //全部章节
                List<VideoDetailListInfo> videoList = dataPo.getVedioList();
                // A null or empty chapter list leaves the chapter view, its label and the player
                // source unchanged.
                if (videoList != null && videoList.size() > 0) {
                    //默认播放第一个视频
                    VideoDetailListInfo videoDetailListInfo = videoList.get(0);
                    String file_url = videoDetailListInfo.getFile_url();
                    String name1 = videoDetailListInfo.getName();
                    // video_title was set above, so playVideo gives the player the course name as
                    // its title.
                    playVideo(file_url);
                    class_on.setText("第1讲:   "+name1);
                    // The lists are changed in place rather than replaced, because the adapters
                    // were constructed with these list objects and notifyDataSetChanged only
                    // redraws what they already hold.
                    chapterList.clear();
                    chapterList.addAll(videoList);
                    classChapterAdapter.notifyDataSetChanged();
                }
                //推荐列表
                List<VideoRecommentListInfo> videoRecommendList = dataPo.getRecommendList();
                // As with chapters, an empty or missing recommendation list keeps the previous
                // items.
                if (videoRecommendList != null && videoRecommendList.size() > 0) {
                    recommendList.clear();
                    recommendList.addAll(videoRecommendList);
                    classRecommendAdapter.notifyDataSetChanged();
                }
            } else if (code == PresenterUtil.EXPERT_INTEREST_ADD) {
                //关注
                pay_attention.setText("已关注");
            } else if (code == PresenterUtil.EXPERT_INTEREST_CANCEL) {
                //取消关注
                pay_attention.setText("关注");
            } else if (code == PresenterUtil.COLLECT) {
                //收藏
                isCollect = true;
            } else if (code == PresenterUtil.CANCEL_COLLECT) {
                //取消收藏
                isCollect = false;
            }

            //告诉系统菜单发生改变
            invalidateOptionsMenu();
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // The dialog opened here is closed through showProcess.
        DialogUtil.ShowDialogLiading(mContext, true);
        VideoDetailRequestBean requestBean = new VideoDetailRequestBean();
        // expertUid may be null when the screen was opened with a video id only; responseObjSuc
        // then takes the expert from the answer.
        requestBean.setExpert_vedio_uuid(videoUid);
        requestBean.setUserUUID(mUuid);
        requestBean.setExpert_uuid(expertUid);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.CLASS_VIDEO_DETAIL);
    }

    /**
     * 关注专家请求
     */
    private void attentioAddRequest(String expertId, String userId, int type) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        // Uses the expertUid field, not the expertId parameter. After the detail answer, that
        // field holds the course's expert.
        interestRequestBean.setLink_uuid(expertUid);
        interestRequestBean.setUser_uuid(userId);
        interestRequestBean.setInterest_type(type);
        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.EXPERT_INTEREST_ADD);
    }

    /**
     * 取消关注专家请求
     */
    private void attentioCancelRequest(String expertId, String userId, int type) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(expertUid);
        interestCancelRequestBean.setUser_uuid(userId);
        interestCancelRequestBean.setInterest_type(type);
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.EXPERT_INTEREST_CANCEL);
    }

    /**
     * 收藏请求
     */
    private void collectRequest() {
        DialogUtil.ShowDialogLiading(mContext, true);
        CollectRequestBean collectRequestBean = new CollectRequestBean();
        // The favorite is keyed by the course video id from the intent, not by the chapter
        // currently playing.
        collectRequestBean.setLink_uuid(videoUid);
        collectRequestBean.setUser_uuid(mUuid);
        collectRequestBean.setLink_type(COLLECT_TYPE);
        mPresenter.requestHtppDtata(collectRequestBean, PresenterUtil.COLLECT);
    }

    /**
     * 取消收藏请求
     */
    private void cancelCollectRequest() {
        DialogUtil.ShowDialogLiading(mContext, true);
        CancelCollectRequestBean cancelCollectRequestBean = new CancelCollectRequestBean();
        // Sends the same link id, user and link type as collectRequest, so a cancel targets the
        // favorite that request created.
        cancelCollectRequestBean.setLink_uuid(videoUid);
        cancelCollectRequestBean.setUser_uuid(mUuid);
        cancelCollectRequestBean.setLink_type(COLLECT_TYPE);
        mPresenter.requestHtppDtata(cancelCollectRequestBean, PresenterUtil.CANCEL_COLLECT);
    }

    /**
     * Called once at start with an empty URL and again for each chapter. Each call builds a new
     * placeholder thumbnail and attaches a new fullscreen click listener. The title is whatever
     * video_title shows at the time of the call.
     */
    private void playVideo(String palyerUrl) {
        //设置播放连接, 标题为课程名
        detail_player.setUp(palyerUrl, true, null, video_title.getText().toString());
        //设置封面图
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(R.mipmap.pic_no_picture);
        detail_player.setThumbImageView(view);

        // Back button and title are hidden again after each setUp, as in initData.
        detail_player.getBackButton().setVisibility(View.GONE);
        detail_player.getTitleTextView().setVisibility(View.GONE);

        detail_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(detail_player);
            }
        });
    }

    /**
     * 全屏幕按键处理
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the player in window fullscreen from this activity. onBackPressed leaves it
        // through backFromWindowFull.
        standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
    }

}
