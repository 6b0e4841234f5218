/*
 * Lists the user's saved scores, opens one in detail, starts score creation, and marks one score
 * as the default. startHtppDtata clears the list and requests it again. responseObjSuc routes by
 * status: a list reply fills the adapter and, if no item is in use, asks for the first one to be
 * made default; a default reply reloads the list, caches the chosen score and sets a result
 * intent. mAchievementBean links each default request to its reply, and both child screens return
 * on request code 200, which triggers a reload.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.AchievementPresenterImp;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.achievement.AchievementListRequestBean;
import com.drasanix.app.model.entity.home.achievement.AchievementPo;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddDetaileRequestBean;
import com.drasanix.app.ui.activity.adapter.willing.school.GradeManageAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Desc 类描述：管理成绩
 */
@ContentView(R.layout.activity_achievement_manage)
public class AchievementManageActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * These three keys name the extras of the result intent built in responseObjSuc after a
     * default is set.
     */
    public static final String INTENT_REQUEST_CODE_ACHIEVEMNT_NAME = "INTENT_REQUEST_CODE_ACHIEVEMNT_NAME";
    public static final String INTENT_REQUEST_CODE_ACHIEVEMNT_UUID = "INTENT_REQUEST_CODE_ACHIEVEMNT_UUID";
    public static final String INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER = "INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER";

    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    @ViewInject(R.id.recycle_view)
    RecyclerView recycle_view;

    @ViewInject(R.id.create_new)
    ImageView create_new;

    @ViewInject(R.id.rl_content)
    RelativeLayout rl_content;

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;


    private FragmentActivity mContext;
    private GradeManageAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is always cleared and refilled in place, followed by
     * notifyDataSetChanged.
     */
    private ArrayList<AchievementBean> mList;
    // 正在设为默认的成绩
    private AchievementBean mAchievementBean;

    @Override
    protected void initData() {
        mContext = AchievementManageActivity.this;
        tvPagetitle.setText("管理成绩");
        new AchievementPresenterImp(mContext, this);

        mList = new ArrayList<>();
        mAdapter = new GradeManageAdapter(mContext, mList);
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        recycle_view.setLayoutManager(gridLayoutManager);
        recycle_view.setItemAnimator(new DefaultItemAnimator());
        recycle_view.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new GradeManageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check skips clicks while the list is empty, for example just after
                // startHtppDtata has cleared it for a reload.
                if (mList.size() > 0) {
                    AchievementBean item = mList.get(position);
                    Intent intent = new Intent(AchievementManageActivity.this, GradeDetailActivity.class);
                    intent.putExtra(GradeDetailActivity.INTENT_REQUEST_CODE_READEDETAIL, item);
                    // Request code 200 is shared with the create screen; onActivityResult reloads
                    // the list for it.
                    startActivityForResult(intent, 200);
                }
            }


            @Override
            public void onItemInUse(TextView textView, int position) {

                if (mList.size() > 0) {
                    AchievementBean item = mList.get(position);
                    // 启用 发送默认请求
                    setDeftData(item.getUuid());
                    // Remembered so that responseObjSuc can cache it and return it when the
                    // ACHIECEMENT_ADD_DefaultUse reply arrives; a later tap replaces it.
                    // onItemToUse below does the same thing.
                    mAchievementBean = item;
                }
            }

            @Override
            public void onItemToUse(TextView textView, int position) {
                if (mList.size() > 0) {
                    AchievementBean item = mList.get(position);
                    // 启用 发送默认请求
                    setDeftData(item.getUuid());
                    mAchievementBean = item;
                }
            }
        });
        // 获取成绩列表
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        create_new.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.create_new:
                Intent intent = new Intent(mContext, CreateAchievementActivity.class);
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning from either child screen reloads the list,
        // whether or not anything changed.
        if (requestCode == 200) {
            // 添加或删除
            startHtppDtata();
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // The flag is ignored; this always dismisses the loading dialog opened in setDeftData.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // 清空数据
        mList.clear();
        // Notifying right after the clear empties the visible list while the request is pending.
        mAdapter.notifyDataSetChanged();
        // With no mUserPro the list stays empty and no request is sent.
        if (mUserPro != null) {
            AchievementListRequestBean requestBean = new AchievementListRequestBean();
            requestBean.setUserUUID(mUserPro.getUuid());
            mPresenter.requestHtppDtata(requestBean, PresenterUtil.ACHIECEMENT_LIST);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int status) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int status) {
        if (baseBean != null) {
            if (PresenterUtil.ACHIECEMENT_ADD_DefaultUse == status) {
                // 本地缓存
                startHtppDtata();
                // Written under the same cache key that GradeDetailActivity removes after a
                // delete.
                mFileCache.put("", mAchievementBean);
                // 把选中的成绩返回给以 forResult 打开本页的院校优先、专业优先、自由填报首页
                Intent data = new Intent();
                data.putExtra(INTENT_REQUEST_CODE_ACHIEVEMNT_NAME, StringUtils.getSubType(mAchievementBean.getSubject_type()));
                // The numeric score is turned into a String with + "" before it goes into the
                // extra.
                data.putExtra(INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER, mAchievementBean.getScore() + "");
                data.putExtra(INTENT_REQUEST_CODE_ACHIEVEMNT_UUID, mAchievementBean.getUuid());
                // The result is set but the activity does not finish, so the caller receives it
                // when the user leaves this screen.
                setResult(200, data);
            } else if (PresenterUtil.ACHIECEMENT_LIST == status) {
                // The first list reply swaps the loading layout for the content.
                showListData();
                // The cast relies on the presenter returning an AchievementPo for
                // ACHIECEMENT_LIST.
                AchievementPo infoPo = (AchievementPo) baseBean;
                setHttpData(infoPo);
            }
        }
    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

    /**
     * 设置列表数据
     *
     * @param consultBean
     */
    public void setHttpData(AchievementPo consultBean) {
        // 最新信息更新
        List<AchievementBean> list = consultBean.getList();
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // 是否有默认
        boolean is_use = false;
        // is_use ends true if any item is in use; for flags [false, true, false] it becomes true
        // and no default request is sent.
        for (AchievementBean item : mList) {
            if (item.is_use()) {
                is_use = item.is_use();
            }
        }
        // 如果 没有默认 则向后台请求 设置默认
        if (!is_use && !mList.isEmpty()) {
            AchievementBean item = mList.get(0);
            setDeftData(item.getUuid());
            mAchievementBean = item;
        }
    }

    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        rl_content.setVisibility(View.VISIBLE);
    }

    public void setDeftData(String Batch_uuid) {
        // This dialog is closed through showProcess.
        DialogUtil.ShowDialogLiading(mContext, false);
        CoursesAddDetaileRequestBean requestBean = new CoursesAddDetaileRequestBean();
        // The uuid is read from the stored user here rather than from mUserPro.
        requestBean.setUserUUID(UserDataUtil.getUser(mContext).getUuid());
        requestBean.setBatchScoreUUID(Batch_uuid);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.ACHIECEMENT_ADD_DefaultUse);
    }
}
