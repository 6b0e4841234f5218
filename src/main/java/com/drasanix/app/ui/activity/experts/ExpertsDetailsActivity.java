/*
 * Shows one expert's profile. initData reads the expert and user ids from the launching intent,
 * builds three horizontal lists (introduction media, services and cases) and asks the presenter
 * for the detail record. The presenter answers through responseObjSuc, keyed by a request code,
 * which fills the title, avatar, description, follow label and the three backing lists. The follow
 * button decides between add and cancel from its own label text; the result is shown on the label
 * and posted on EventBus with the list position this screen was opened from. Other buttons open
 * consultation, contact, booking with payment, and sharing.
 */
package com.drasanix.app.ui.activity.experts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseActivity;
import com.drasanix.app.impl.ExpertPresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.experts.detail.DetailDescriptionInfo;
import com.drasanix.app.model.entity.experts.detail.DetailServiceInfo;
import com.drasanix.app.model.entity.experts.detail.ExpertDetailPro;
import com.drasanix.app.model.entity.experts.detail.ExpertDetialRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.ui.activity.adapter.experts.ImgHorizationAdapter;
import com.drasanix.app.ui.activity.adapter.experts.ImgHorizationWithTxtAdapter;
import com.drasanix.app.ui.activity.pay.PayActivity;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PlayerUtils;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.ServiceDialog;
import com.drasanix.app.view.dialog.PopExpertsColorDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_experts_details)
public class ExpertsDetailsActivity extends BaseActivity implements IHomeContentContract.View {
    private Context mContext;
    /**
     * Backing lists handed to the adapters at creation. responseObjSuc clears and refills these
     * same instances instead of replacing them, and the item click handlers index into them by
     * adapter position.
     */
    private ArrayList<DetailDescriptionInfo> imgIntroduceList;
    private ArrayList<DetailServiceInfo> imgCaseList;
    private ArrayList<DetailServiceInfo> imgServiceList;
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.descript_lv)
    RecyclerView descript_lv;
    @ViewInject(R.id.case_lv)
    RecyclerView case_lv;
    @ViewInject(R.id.service_lv)
    RecyclerView service_lv;
    @ViewInject(R.id.head_img)
    ImageView head_img;
    @ViewInject(R.id.tv_content)
    TextView tv_content;
    @ViewInject(R.id.tv_ex_zx)
    TextView tv_ex_zx;
    @ViewInject(R.id.tv_yuyue)
    TextView tv_yuyue;
    @ViewInject(R.id.tv_hellp)
    TextView tv_hellp;
    @ViewInject(R.id.tv_gz)
    TextView tv_gz;
    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    private String expert_uuid;
    private String user_uuid;
    private ImgHorizationAdapter imgIntroduceAdapter;
    private ImgHorizationWithTxtAdapter imgServiceAdapter;
    private ImgHorizationWithTxtAdapter imgCaseAdapter;
    /**
     * List position from the launching intent, -1 when the extra is missing. It is only echoed
     * back in the follow-state events.
     */
    private int mPositon;
    /**
     * Interest type sent with both the add and the cancel follow requests.
     */
    private static final int INTEREST_TYPE = 2;
    /**
     * Name from the launching intent, used only when opening a service detail page.
     */
    private String mExpertName;
    /**
     * Name from the detail response, null until it arrives; shown in the page title and in the
     * booking confirmation dialog.
     */
    private String expertName;

    @Override
    protected void initData() {
        mContext = this;
        imgIntroduceList = new ArrayList<>();
        imgServiceList = new ArrayList<>();
        imgCaseList = new ArrayList<>();
        // The instance is not kept here. mPresenter is filled only by setPresenter, and
        // detailRequest just below dereferences it.
        new ExpertPresenterImp(mContext, this);
        Intent intent = getIntent();
        expert_uuid = intent.getStringExtra("expert_uuid");
        user_uuid = intent.getStringExtra("user_uuid");
        mPositon = intent.getIntExtra("positon", -1);
        mExpertName = intent.getStringExtra("expert_name");
        // The detail request is sent only when both ids are non-empty. Otherwise nothing is loaded
        // and the three lists stay empty.
        if ((!TextUtils.isEmpty(expert_uuid)) && (!(TextUtils.isEmpty(user_uuid)))) {
            detailRequest(expert_uuid, user_uuid);
        }

        //简介
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgIntroduceAdapter = new ImgHorizationAdapter(mContext, imgIntroduceList);
        descript_lv.setLayoutManager(mLayoutManager);
        descript_lv.setAdapter(imgIntroduceAdapter);
        imgIntroduceAdapter.setOnItemClickListener(new ImgHorizationAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, ImageView imgView, int position) {
                // The tapped position indexes the introduction list that the detail response
                // filled.
                DetailDescriptionInfo detailIntroduceInfo = imgIntroduceList.get(position);
                String link_type = detailIntroduceInfo.getLink_type();
                String file_extention = detailIntroduceInfo.getFile_extention();
                String fileUrl = detailIntroduceInfo.getFileUrl();
                // An empty or missing extension only shows a toast and opens nothing.
                if (TextUtils.isEmpty(file_extention)) {
                    ToastUtil.TextToast(mContext, "不是有效的视频和图片");
                } else {
                    // This is an exact, case-sensitive match, so only the extension mp4 plays as
                    // video. Any other non-empty extension, for example jpg, opens the photo
                    // viewer with the same URL.
                    if (file_extention.equals("mp4")) {
                        PlayerUtils.goToVideoPlayer((Activity) mContext, descript_lv, fileUrl);
                    } else {
                        //跳转图片浏览器
                        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                        intent.putExtra("INTENT_CODE_IMAGE_URL", fileUrl);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        //服务
        LinearLayoutManager serviceManager = new LinearLayoutManager(mContext);
        serviceManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgServiceAdapter = new ImgHorizationWithTxtAdapter(mContext, imgServiceList);
        service_lv.setLayoutManager(serviceManager);
        service_lv.setAdapter(imgServiceAdapter);
        imgServiceAdapter.setOnItemClickListener(new ImgHorizationWithTxtAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The service detail page gets the expert name from the intent plus the tapped
                // service's uuid and price.
                Intent intent = new Intent(mContext, ServiceDetailsWebActivity.class);
                DetailServiceInfo detailServiceInfo = imgServiceList.get(position);
                intent.putExtra("INTENT_CODE_EXPERTS_USERNAME", mExpertName);
                intent.putExtra("INTENT_CODE_EXPERTS_SERVICEID", detailServiceInfo.getUuid());
                intent.putExtra("INTENT_CODE_EXPERTS_PRICE", detailServiceInfo.getPrice());
                startActivity(intent);
            }
        });

        //案例
        LinearLayoutManager caseManager = new LinearLayoutManager(mContext);
        caseManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imgCaseAdapter = new ImgHorizationWithTxtAdapter(mContext, imgCaseList);
        case_lv.setLayoutManager(caseManager);
        case_lv.setAdapter(imgCaseAdapter);
        imgCaseAdapter.setOnItemClickListener(new ImgHorizationWithTxtAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A case opens a web page keyed only by the case's uuid.
                DetailServiceInfo detailServiceInfo = imgCaseList.get(position);
                String uuid = detailServiceInfo.getUuid();
                Intent intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("id", uuid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
        tv_ex_zx.setOnClickListener(this);
        tv_yuyue.setOnClickListener(this);
        tv_hellp.setOnClickListener(this);
        tv_gz.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_gz:
                // The follow state is read back from the label. Only the exact followed text sends
                // a cancel; any other text sends an add, including the plain text set after a
                // cancel.
                if (tv_gz.getText().toString().equals("已关注")) {
                    attentioCancelRequest(expert_uuid, user_uuid, INTEREST_TYPE);
                } else {
                    attentioAddRequest(expert_uuid, user_uuid, INTEREST_TYPE);
                }
                break;
            case R.id.tv_ex_zx:
                // Consultation gets both ids exactly as they came from the launching intent.
                Intent intent = new Intent(mContext, ExpertsConsultActivity.class);
                intent.putExtra("expert_uuid", expert_uuid);
                intent.putExtra("user_uuid", user_uuid);
                startActivity(intent);
                break;
            case R.id.tv_yuyue:
                // The booking dialog offers the services already loaded into imgServiceList, so it
                // is empty before the detail response arrives.
                final PopExpertsColorDialog popExpertsColorDialog = new PopExpertsColorDialog(this);
                popExpertsColorDialog.setAnimationEnable(true);
                popExpertsColorDialog.setList(imgServiceList);
                popExpertsColorDialog.setPositiveListener(getString(R.string.home_ok), new PopExpertsColorDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PopExpertsColorDialog dialog, DetailServiceInfo detailServiceInfo) {
                        // With no selection the dialog stays open and only a toast appears. A
                        // chosen service closes the dialog and passes its uuid to the confirmation
                        // dialog.
                        if (detailServiceInfo == null) {
                            ToastUtil.TextToast(mContext, "请选择服务");
                        } else {
                            popExpertsColorDialog.dismiss();
                            String uuid = detailServiceInfo.getUuid();
                            showPhoneDialog(uuid);
                        }

                    }
                }).setNegativeListener(getString(R.string.setting_cancel), new PopExpertsColorDialog.OnNegativeListener() {
                    @Override
                    public void onClick(PopExpertsColorDialog dialog) {
                        popExpertsColorDialog.dismiss();
                    }
                }).show();
                break;
            case R.id.tv_hellp:
                Intent contactIntent = new Intent(mContext, ExpertsContactActivity.class);
                // The contact screen gets only the expert id.
                contactIntent.putExtra("ExpertId", expert_uuid);
                startActivity(contactIntent);
                break;
            case R.id.ib_right:
                share();
                break;

        }
    }

    /**
     * Shows a confirmation that names the provider from the detail response. Confirming closes it
     * and opens the payment screen with the chosen service uuid. No cancel button is set here.
     */
    public void showPhoneDialog(final String uuid) {
        final ServiceDialog dialog = new ServiceDialog(mContext);
        dialog.setAnimationEnable(true);
        dialog.setContentText("本服务由" + expertName + "提供");
        dialog.setPositiveListener(getString(R.string.home_ok), new ServiceDialog.OnPositiveListener() {
            @Override
            public void onClick(ServiceDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("UUID", uuid);
                startActivity(intent);
            }
        }).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate a menu to be displayed in the toolbar
        getMenuInflater().inflate(R.menu.news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The share item is handled, but control still falls through to the superclass, whose
            // result is returned.
            case R.id.menu_share:
                share();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the ShareInfo from fixed text and links, not from the expert's data, and passes it to
     * shareView.
     */
    private void share() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent("内容");
        shareInfo.setTitle("标题");
        shareInfo.setUrl("https://www.baidu.com/");
        shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
        shareView(shareInfo);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog opened by the request methods, whatever value the flag has.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // All three request codes arrive here and are told apart by code. A null bean changes
        // nothing on screen.
        if (null != baseBean) {
            // Created with a fixed code on every call, but posted only for the two follow results.
            StateType stateType = new StateType<>(1041);
            if (code == PresenterUtil.EXPERT_DETIL) {
                ExpertDetailPro dataPo = (ExpertDetailPro) baseBean;
                expertName = dataPo.getName();
                tv_pagetitle.setText(expertName);
                //头像
                String headImgUrl = dataPo.getHeadImgUrl();
                // The label is set from is_interest, so the text check in onClick matches the
                // server's follow state.
                if (dataPo.isIs_interest()) {
                    tv_gz.setText("已关注");
                } else {
                    tv_gz.setText("+关注");
                }
                // An empty description leaves tv_content with whatever text it already had.
                if (!TextUtils.isEmpty(dataPo.getDescription())) {
                    tv_content.setText(dataPo.getDescription());
                }
                if (!TextUtils.isEmpty(headImgUrl)) {
                    XUtilsImageLoader.loadCircleHeader(head_img, headImgUrl);
                }
                List<DetailDescriptionInfo> descriptionList = dataPo.getDescriptionFiles();
                // Each list is cleared, refilled and then announced, in that order, so the adapter
                // never reports stale or doubled items after a repeated response.
                imgIntroduceList.clear();
                imgIntroduceList.addAll(descriptionList);
                imgIntroduceAdapter.notifyDataSetChanged();

                List<DetailServiceInfo> servicesList = dataPo.getServices();
                imgServiceList.clear();
                imgServiceList.addAll(servicesList);
                imgServiceAdapter.notifyDataSetChanged();

                List<DetailServiceInfo> casesList = dataPo.getCases();
                imgCaseList.clear();
                imgCaseList.addAll(casesList);
                imgCaseAdapter.notifyDataSetChanged();
            } else if (code == PresenterUtil.EXPERT_INTEREST_ADD) {
                // The new state is posted with the original list position so the launching screen
                // can update that row. The label then shows the followed text.
                stateType.setPosition(mPositon);
                stateType.setTrue(true);
                EventBus.getDefault().post(stateType);
                tv_gz.setText("已关注");
            } else if (code == PresenterUtil.EXPERT_INTEREST_CANCEL) {
                stateType.setPosition(mPositon);
                stateType.setTrue(false);
                EventBus.getDefault().post(stateType);
                // After a cancel the label gets plain text, which onClick treats as not followed.
                tv_gz.setText("关注");
            }

        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void startHtppDtata() {

    }

    /*****************
     * 专家详情
     ****************/
    private void detailRequest(String expertId, String userId) {
        // Opens the loading dialog that showProcess later dismisses. The EXPERT_DETIL code routes
        // the answer to the detail branch of responseObjSuc.
        DialogUtil.ShowDialogLiading(mContext, true);
        ExpertDetialRequestBean detialRequestBean = new ExpertDetialRequestBean();
        detialRequestBean.setExpert_uuid(expertId);
        detialRequestBean.setUserUUID(userId);
        mPresenter.requestHtppDtata(detialRequestBean, PresenterUtil.EXPERT_DETIL);
    }

    /*****************
     * 关注----------添加关注
     ****************/
    private void attentioAddRequest(String expertId, String userId, int type) {
        // The expert id travels as link_uuid; the cancel request below uses the same fields with
        // its own code.
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        interestRequestBean.setLink_uuid(expertId);
        interestRequestBean.setUser_uuid(userId);
        interestRequestBean.setInterest_type(type);
        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.EXPERT_INTEREST_ADD);
    }

    /*****************
     * 关注-------取消关注
     ****************/
    private void attentioCancelRequest(String expertId, String userId, int type) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(expertId);
        interestCancelRequestBean.setUser_uuid(userId);
        interestCancelRequestBean.setInterest_type(type);
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.EXPERT_INTEREST_CANCEL);
    }
}
