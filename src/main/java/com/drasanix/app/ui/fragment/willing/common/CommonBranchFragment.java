/*
 * Collects a total score, title and description for an arts or science track and submits them
 * through the presenter as an achievement-add request that carries no subject entries. The radio
 * group keeps mType at 2 or 1. onClick validates the score and builds the request. responseObjSuc
 * closes the host activity with result 200 once a non-null reply arrives. mPresenter is assigned
 * only in setPresenter, so a submit depends on that call having been made.
 */
package com.drasanix.app.ui.fragment.willing.common;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.AchievementPresenterImp;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *    文理分科
 */
@ContentView(R.layout.fragment_art)
public class CommonBranchFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.submit_btn)
    TextView submit_btn;
    @ViewInject(R.id.remain)
    TextView remain;
    @ViewInject(R.id.radio_group)
    RadioGroup radio_group;
    @ViewInject(R.id.no_branch)
    RadioButton no_branch;
    @ViewInject(R.id.sum_score)
    EditText sum_score;
    @ViewInject(R.id.title_name)
    EditText title_name;
    @ViewInject(R.id.decription)
    EditText decription;

    // 2 = arts, 1 = science
    private int mType = 2;
    private FragmentActivity mContext;

    @Override
    protected void initData() {
        // mContext is cached before any listener is attached, because every toast and the user
        // lookup in onClick read it.
        mContext = getActivity();

        // The presenter object is not kept in a field here; mPresenter is filled only through
        // setPresenter.
        new AchievementPresenterImp(mContext, this);


        submit_btn.setOnClickListener(this);

        // Any checked id other than art or science leaves mType at its previous value, so checking
        // no_branch never changes the subject type.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.art){
                    mType = 2;
                }else if(checkedId == R.id.science){
                    mType = 1;
                }
            }
        });
        no_branch.setOnClickListener(this);


    }

    @Override
    protected void onClick(int id) {
        // Both views registered with this listener are told apart by id. The submit branch
        // re-reads all three text fields on every tap.
        switch (id) {
            case R.id.submit_btn:
                // 确定
                String score = sum_score.getText().toString();
                String title = title_name.getText().toString();
                String descript = decription.getText().toString();

                // Emptiness is checked first; a value parseInt rejects (non-digits or values past
                // 2147483647) gets the same message.
                if(TextUtils.isEmpty(score)){
                    ToastUtil.TextToast(mContext , "请输入总分数");
                    return;
                }
                int scoreValue;
                try {
                    scoreValue = Integer.parseInt(score);
                } catch (NumberFormatException e) {
                    ToastUtil.TextToast(mContext , "请输入总分数");
                    return;
                }
                // 传入学科信息
                CoursesAddRequestBean requestBean = new CoursesAddRequestBean();

                requestBean.setProvinceUUID(mProvinceId);
                // This track sends no per-subject entries, so courses is an empty string rather
                // than a JSON array.
                requestBean.setCourses("");
                requestBean.setDescriptions(descript);
                requestBean.setScore(scoreValue);
                requestBean.setSubjectType(mType);
                requestBean.setTitle(title);
                // The user uuid is looked up at submit time rather than cached in the fragment.
                requestBean.setUserUUID(UserDataUtil.getUser(mContext).getUuid());

                mPresenter.requestHtppDtata(requestBean , PresenterUtil.ACHIECEMENT_ADD);
                break;
            // no_branch is not a usable choice here: tapping it shows a prompt and then clears its
            // own check mark.
            case R.id.no_branch:
                ToastUtil.TextToast(mContext , getString(R.string.caeate_achievement_title));
                no_branch.setChecked(false);
                break;
        }
    }



    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startHtppDtata() {
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // A null bean is ignored and code is never checked. Otherwise the activity finishes and
        // hands result code 200 to its caller.
        if(baseBean != null){
            ToastUtil.TextToast(mContext , "创建成绩成功!");

            getActivity().setResult(200);
            getActivity().finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void showProcess(boolean show) {

    }
}
