/*
 * Shows the app's home screen: an image banner and a scrolling text notice strip filled from
 * home-page data, a grid of shortcuts that open feature screens, a province label and a chat
 * button. On start it creates the presenter, registers for EventBus events, wires click listeners
 * and asks the presenter for two payloads. Replies return through responseObjSuc, which caches
 * them in mFileCache; for home-page data it also refills four parallel lists and rebuilds both
 * banners through setBannerData. onResume replays cached home-page data and starts auto-paging,
 * onPause stops it, and onDestroy undoes the EventBus registration.
 */
package com.drasanix.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.view.ScaleButtonView;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.HomePresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.AddressRequestBean;
import com.drasanix.app.model.entity.home.homepage.BannerBean;
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.model.entity.home.homepage.HomePageRequestBean;
import com.drasanix.app.model.entity.home.homepage.newsBean;
import com.drasanix.app.model.entity.map.LocationData;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.activity.home.chances.ChancesTestActivity;
import com.drasanix.app.ui.activity.home.enroll.CollegeTipsActivity;
import com.drasanix.app.ui.activity.home.enroll.SelfEnrollActivity;
import com.drasanix.app.ui.activity.home.fraction.FractionLineListActivity;
import com.drasanix.app.ui.activity.home.freedom.FreeDomHomeActivity;
import com.drasanix.app.ui.activity.home.major.ChooseMajorActivity;
import com.drasanix.app.ui.activity.home.major.MajorHomeActivity;
import com.drasanix.app.ui.activity.home.onekey.OneKeyHomeActivity;
import com.drasanix.app.ui.activity.home.searchschool.SearchMainSchoolListActivity;
import com.drasanix.app.ui.activity.home.select.SelectCourseActivity;
import com.drasanix.app.ui.activity.home.test.StatementActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolHomeActivity;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.KeFuUtil;
import com.drasanix.app.utils.NetworkImageHolderView;
import com.drasanix.app.utils.NetworkTextViewHolderView;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_home)
public class HomeFragment extends BaseFragment implements IHomeContentContract.View {

    private Context mContext;

    @ViewInject(R.id.tv_home_address)
    TextView tv_home_address;

    @ViewInject(R.id.ib_home_chact)
    ImageButton ib_home_chact;

    @ViewInject(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @ViewInject(R.id.convenientTextBanner)
    ConvenientBanner convenientTextBanner;

    @ViewInject(R.id.sb_first_yuanxiao)
    ScaleButtonView sb_first_yuanxiao;

    @ViewInject(R.id.sb_first_zhuanye)
    ScaleButtonView sb_first_zhuanye;

    @ViewInject(R.id.sb_first_my)
    ScaleButtonView sb_first_my;

    @ViewInject(R.id.sb_first_one)
    ScaleButtonView sb_first_one;

    @ViewInject(R.id.sb_sraech_college)
    ScaleButtonView sb_sraech_college;

    @ViewInject(R.id.sb_sraech_major)
    ScaleButtonView sb_sraech_major;

    @ViewInject(R.id.sb_sraech_score)
    ScaleButtonView sb_sraech_score;

    @ViewInject(R.id.sb_raech_course)
    ScaleButtonView sb_raech_course;

    @ViewInject(R.id.sc_test_lqgl)
    CardView sc_test_lqgl;
    @ViewInject(R.id.sc_test_character)
    CardView sc_test_character;
    @ViewInject(R.id.sc_test_supply)
    CardView sc_test_supply;
    @ViewInject(R.id.sc_test_silkbag)
    CardView sc_test_silkbag;

    private UserPro user;
    /**
     * These two lists are parallel: index i of newsTxtList is the title shown in the text banner,
     * and index i of newsUrlList is the page opened when that title is tapped. Both must be
     * cleared and filled together.
     */
    private List<String> newsTxtList=new ArrayList<>();
    private List<String> newsUrlList=new ArrayList<>();
    /**
     * The image banner uses the same pairing: the image at position i opens the URL at position i.
     * Both lists are created in initData, so nothing may use them before that.
     */
    private ArrayList<String> BannerImageList;
    private ArrayList<String> BannerUrlList;
    /**
     * Assigned only through setPresenter; startHtppDtata dereferences it.
     */
    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected void initData() {
        // The lists must exist before the requests at the end of this method, because a reply
        // handled by setBannerData clears and refills them.
        mContext = getActivity();
        BannerImageList = new ArrayList<>();
        BannerUrlList = new ArrayList<>();
        // The instance is not stored here. mPresenter is filled only when setPresenter is called,
        // and that must happen before startHtppDtata runs below, or the request call throws a
        // NullPointerException.
        new HomePresenterImp(mContext, this);
        // Registered here and unregistered in onDestroy; between the two, helloEventBus receives
        // StateType posts.
        EventBus.getDefault().register(this);
        setListener();
        startHtppDtata();
    }

    public void setListener() {

        // Every view gets this fragment as its click listener, and onClick(int) below chooses the
        // target by view id.
        tv_home_address.setOnClickListener(this);
        ib_home_chact.setOnClickListener(this);

        sb_first_yuanxiao.setOnClickListener(this);
        sb_first_zhuanye.setOnClickListener(this);
        sb_first_my.setOnClickListener(this);
        sb_first_one.setOnClickListener(this);
        sb_sraech_college.setOnClickListener(this);
        sb_sraech_major.setOnClickListener(this);
        sb_sraech_score.setOnClickListener(this);
        sb_raech_course.setOnClickListener(this);

        sc_test_lqgl.setOnClickListener(this);
        sc_test_character.setOnClickListener(this);
        sc_test_supply.setOnClickListener(this);
        sc_test_silkbag.setOnClickListener(this);
    }

    /**
     * The help message holds the signed-in user's name and phone number. When mUserPro is null the
     * message stays null, and KeFuUtil.ChartMessage is called with null.
     */
    private void startChat(){
        String msg=null;
        if (mUserPro!=null){
            msg="我是:"+mUserPro.getName()+"手机号:"+mUserPro.getPhoneNumber()+"需要帮助";
        }
        KeFuUtil.ChartMessage(mContext,msg);
    }

    /**
     *
     * 点击事件
     */
    @Override
    protected void onClick(int id) {
        // The shortcuts and the admission-chance card go through startActivityOrLogin and need a
        // signed-in user. The other three cards, the province label and the chat button open
        // without that check.
        switch (id){
            case R.id.sb_first_yuanxiao:startActivityOrLogin(new Intent(mContext, SchoolHomeActivity.class));break;
            case R.id.sb_first_zhuanye:
                Intent  mIntentm=new Intent(mContext, MajorHomeActivity.class);
                startActivityOrLogin(mIntentm);
                break;
            case R.id.sb_first_my:startActivityOrLogin(new Intent(mContext, FreeDomHomeActivity.class));break;
            case R.id.sb_first_one:startActivityOrLogin(new Intent(mContext, OneKeyHomeActivity.class));break;
            case R.id.sb_sraech_college:startActivityOrLogin(new Intent(mContext, SearchMainSchoolListActivity.class));break;
            case R.id.sb_sraech_major:
                Intent mIntent=new Intent(mContext, ChooseMajorActivity.class);
                // This is the only entry point here that passes INTENT_REQUEST_CODE_TYPE, with the
                // value 1, to ChooseMajorActivity.
                mIntent.putExtra("INTENT_REQUEST_CODE_TYPE",1);
                startActivityOrLogin(mIntent);
                break;
            case R.id.sb_sraech_score:startActivityOrLogin(new Intent(mContext, FractionLineListActivity.class));break;
            case R.id.sb_raech_course: startActivityOrLogin(new Intent(mContext, SelectCourseActivity.class));break;
            case R.id.sc_test_lqgl:startActivityOrLogin(new Intent(mContext, ChancesTestActivity.class));break;//录取概率
            case R.id.sc_test_character:startActivity(new Intent(mContext,StatementActivity.class));break;//志愿声明
            case R.id.sc_test_supply:startActivity(new Intent(mContext,SelfEnrollActivity.class));break;//征集志愿
            case R.id.sc_test_silkbag:startActivity(new Intent(mContext,CollegeTipsActivity.class));break;//院校小贴士
            case R.id.tv_home_address:Intent intent=new Intent(mContext, HomeAddressActivity.class);
                startActivity(intent);break;
            case R.id.ib_home_chact:startChat();break;
        }
    }

    /**
     * Signed-in state is read from mUserPro. When it is null, the login screen opens instead and
     * the requested intent is not passed along. Both launches go through mContext, the host
     * activity, rather than the fragment.
     */
    public void startActivityOrLogin(Intent intent ){
        if (mUserPro==null){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }else{
            mContext.startActivity(intent);
        }
    }

    /**
     * Reads the saved location, and only a non-null result changes the label. Every 省 character is
     * removed from the province, so a stored "广东省" is shown as "广东".
     */
    public void setAddressData(){
        LocationData data =UserDataUtil.getLocationData(mContext);
        if (data!=null){
            tv_home_address.setText(data.getProvince().replace("省",""));
        }
    }

    /**
     * 公告
     */
    private void setTopTextNew() {
        // Rebuilt on each setBannerData call from the current newsTxtList, with
        // NetworkTextViewHolderView rendering each entry.
        convenientTextBanner.setPages(
                new CBViewHolderCreator<NetworkTextViewHolderView>() {
                    @Override
                    public NetworkTextViewHolderView createHolder() {
                        return new NetworkTextViewHolderView();
                    }
                }, newsTxtList)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

        convenientTextBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes newsUrlList directly. This is correct only because
                // setBannerData fills titles and URLs in the same order.
                String newsUrl=newsUrlList.get(position);
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", newsUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * 顶部图片
     */
    private void setTopBannerView() {
        // Set up the same way as the text notices but fed from BannerImageList; the two mipmaps
        // are passed as the page-indicator images.
        convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, BannerImageList)
                .setPageIndicator(new int[]{R.mipmap.prompt_not_displayed, R.mipmap.prompt_current})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: with three banners, tapping the third image (position 2) opens the
                // third banner's URL in SysetmWebActivity with the title 详情.
                String bannerUrl=BannerUrlList.get(position);
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", bannerUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * POSTING delivers on the thread that posted the event, so the setText calls here require
     * events to be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Type 200 reloads the label from the saved location data. Type 201 carries the
        // AddressInfo the user picked, and its data must be an AddressInfo or the cast throws. Any
        // other type is ignored.
        if (message.getMsgType() == 200) {
            setAddressData();
        } else if (message.getMsgType() == 201) {
            AddressInfo info = (AddressInfo) message.getData();
            // The stripped name is written back into the same AddressInfo object, so the
            // BD_ADDRESS_DETILE cache entry also holds the name without 省.
            String addressName=info.getName().replace("省","");
            info.setName(addressName);
            tv_home_address.setText(addressName);
            mFileCache.put("BD_ADDRESS_DETILE", info);
        }
    }

    /**
     * android 中fragment生命周期  页面可见时显示缓存的首页数据
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(5000);
        convenientTextBanner.startTurning(4000);
        // Cached home-page data, if present, is shown on every resume, so the banners have content
        // before a fresh network reply arrives.
        HomePagePro dataPo= UserDataUtil.getHomePagePro(mContext);
        if (dataPo!=null){
            setBannerData(dataPo);
        }
    }

    /**
     * android 中fragment生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
        convenientTextBanner.stopTurning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus no longer delivers to this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void getUserInfo() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The province list is kept for the area menus; any other object response is a HomePagePro.
        if (baseBean!=null && code==PresenterUtil.ADDRESS){
           // The province list is only cached under HOME_LIST_ADDRESS; nothing is displayed from
           // it here.
           mFileCache.put("HOME_LIST_ADDRESS",baseBean);
        }else if (baseBean!=null){
           // Any non-null reply with another code is cast, so those requests must return a
           // HomePagePro or a ClassCastException follows. Null replies are dropped for every code.
           HomePagePro dataPo = (HomePagePro) baseBean;
           mFileCache.put("HOME_PAGE_DATA",dataPo);
           setBannerData(dataPo);
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean b) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Two independent requests are sent: home-page data tagged HOME_PAGE_DATA and the province
        // list tagged ADDRESS. responseObjSuc receives each reply with its tag as the code and
        // handles it on its own.
        HomePageRequestBean mPageRequestBean=new HomePageRequestBean();
        mPresenter.requestHtppDtata(mPageRequestBean,PresenterUtil.HOME_PAGE_DATA);
        mPresenter.requestHtppDtata(new AddressRequestBean(),PresenterUtil.ADDRESS);
    }
    /**
     * Rebuilds all four lists from scratch, then resets the pages and click handlers of both
     * banners.
     */
    public   void setBannerData(HomePagePro dataPo){
        List<BannerBean> mBannerBeans= dataPo.getBanner();
        List<newsBean> newsPos=dataPo.getNews();
        // Clearing first keeps the lists the same size as the new payload. For example, 3 banners
        // and 2 notices leave 3 and 2 entries, with nothing left over from earlier data.
        BannerImageList.clear();
        BannerUrlList.clear();
        newsTxtList.clear();
        newsUrlList.clear();
        // Each BannerBean adds one image URL and one target URL at the same index, even when
        // either value is null, so the positions stay aligned.
        for (int i = 0; i < mBannerBeans.size(); i++) {
            BannerBean bannerBean=mBannerBeans.get(i);
            String asimageUrl=bannerBean.getAsimageUrl();
            String bannerUrl=bannerBean.getUrl();
            BannerImageList.add(asimageUrl );
            BannerUrlList.add(bannerUrl);
        }
        // Notices follow the same pairing: the title goes to newsTxtList and the link to
        // newsUrlList.
        for (int i = 0; i < newsPos.size(); i++) {
            newsBean newBean=newsPos.get(i);
            String newTile=newBean.getTitle();
            String newUrl=newBean.getUrl();
            newsTxtList.add(newTile);
            newsUrlList.add(newUrl);
        }
        // Both banners are rebuilt only after every list is complete, so their click handlers read
        // fully filled lists.
        setTopBannerView();
        setTopTextNew();
    }
}
