/*
 * Shows the details of one saved score passed in by the list screen and lets the user delete it.
 * initData fills the header views and parses the score's courses JSON for the list adapter. Delete
 * sends a request with the score's score_uuid; a non-null reply clears the cached default, sets
 * result 200 and closes, which makes the list screen reload.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.AchievementPresenterImp;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddInfo;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesDeleteRequestBean;
import com.drasanix.app.ui.activity.adapter.willing.school.GradeDetailAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Desc 类描述：成绩详情
 */
@ContentView(R.layout.activity_grade_detail)
public class GradeDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * AchievementManageActivity puts the tapped AchievementBean under this key.
     */
    public static final String INTENT_REQUEST_CODE_READEDETAIL = "INTENT_REQUEST_CODE_READEDETAIL";

    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @ViewInject(R.id.ib_back)
    ImageButton ib_back;

    @ViewInject(R.id.edit)
    ImageButton edit;

    @ViewInject(R.id.delete)
    ImageButton delete;

    @ViewInject(R.id.recleview)
    RecyclerView recleview;

    @ViewInject(R.id.tv_score)
    TextView tv_score;

    @ViewInject(R.id.tv_description)
    TextView tv_description;

    @ViewInject(R.id.tv_sub_type)
    TextView tv_sub_type;

    @ViewInject(R.id.content_title)
    TextView content_title;

    private Context mContext;
    private AchievementBean mAchievementBean;

    @Override
    protected void initData() {
        mContext = GradeDetailActivity.this;
        new AchievementPresenterImp(mContext, this);
        tv_pagetitle.setText("成绩详情");

        // If the extra is missing, every view keeps its layout default.
        mAchievementBean = (AchievementBean) getIntent().getSerializableExtra(INTENT_REQUEST_CODE_READEDETAIL);

        if (mAchievementBean != null) {
            content_title.setText(mAchievementBean.getTitle());
            tv_sub_type.setText(StringUtils.getSubType(mAchievementBean.getSubject_type()));
            // The numeric score is turned into text with + "".
            tv_score.setText(mAchievementBean.getScore() + "");
            tv_description.setText(mAchievementBean.getDescription());
            String coursesString = mAchievementBean.getCourses();
            // The courses field holds a JSON array parsed with fastjson into CoursesAddInfo items;
            // a null or empty string leaves the list without an adapter.
            if (!TextUtils.isEmpty(coursesString)) {
                List<CoursesAddInfo> list = JSON.parseArray(coursesString, CoursesAddInfo.class);
                GradeDetailAdapter gradeDetailAdapter = new GradeDetailAdapter(mContext, list);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
                recleview.setLayoutManager(gridLayoutManager);
                recleview.setItemAnimator(new DefaultItemAnimator());
                recleview.setAdapter(gradeDetailAdapter);
            }
        }
    }

    @Override
    protected void setListener() {
        ib_back.setOnClickListener(this);
        edit.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.edit:
                // Edit only shows a toast.
                ToastUtil.TextToast(mContext, "编辑");
                break;
            case R.id.delete:
                // The dialog opened here is closed through showProcess.
                DialogUtil.ShowDialogLiading(mContext, false);
                CoursesDeleteRequestBean requestBean = new CoursesDeleteRequestBean();
                // Deletion is keyed on getScore_uuid, while the list screen sets the default with
                // getUuid.
                requestBean.setScoreUUID(mAchievementBean.getScore_uuid());
                requestBean.setUserUUID(UserDataUtil.getUser(mContext).getUuid());
                mPresenter.requestHtppDtata(requestBean, PresenterUtil.ACHIECEMENT_DELETE);
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int status) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int status) {
        // The status is not checked; delete is the only request sent here, so any non-null object
        // reply is taken as success.
        if (baseBean != null) {
            ToastUtil.TextToast(mContext, "删除成功");
            // Removes the entry that AchievementManageActivity caches when a default is set.
            mFileCache.remove("");
            // No data is attached; the caller reloads on request code 200 whatever comes back.
            setResult(200);
            finish();
        }
    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

}
