/*
 * Shows the test's instructions and starts the test. Each onResume requests the statement, and its
 * response fills the two rule texts and sets isTested. Tapping start either shows a toast that the
 * test was already taken or requests the question list for the current user. When the questions
 * arrive, responseObjSuc launches CharacterTestActivity at question 1 with an empty answer list.
 * responseObjSuc tells the two responses apart by requestFlag, and both requests show a loading
 * dialog that showProcess dismisses.
 */
package com.drasanix.app.ui.activity.home.test;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.TestPresenterImp;
import com.drasanix.app.model.entity.test.statement.TestStatementPro;
import com.drasanix.app.model.entity.test.statement.TestStatementRequestBean;
import com.drasanix.app.model.entity.test.topic.TestPro;
import com.drasanix.app.model.entity.test.topic.TestRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_statement)
public class StatementActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    private Context mContext;

    private IHomeContentContract.Presenter mPresenter;
    //标题
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @ViewInject(R.id.image)
    ImageView image;
    //开始
    @ViewInject(R.id.start_test)
    TextView start_test;
    /**
     * Holds the uuid of the stored user, or null when none is stored; it is sent unchanged with
     * the question request.
     */
    private String mUid;
    /**
     * Set only from the statement response. It stays false until that response arrives, so a tap
     * before then requests the questions.
     */
    private boolean isTested;

    @ViewInject(R.id.rules_one)
    TextView rules_one;

    @ViewInject(R.id.rules_two)
    TextView rules_two;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText(getString(R.string.rules_title));
        new TestPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            mUid = user.getUuid();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so isTested and the rule texts are fetched again
        // after a test screen closes.
        requestStatement();
    }

    @Override
    protected void setListener() {
        start_test.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.start_test:
                if (isTested) {
                    ToastUtil.TextToast(mContext, "您已经测试过了");
                } else {
                    requestTopicList();
                }
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int requestFlag) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestFlag) {
        if (baseBean != null) {
            if (requestFlag == PresenterUtil.CHARACTOR_TEST_TOPIC) {
                //取得试题成功
                ArrayList<String> mList = new ArrayList<>();
                TestPro dataPo = (TestPro) baseBean;
                Intent intent = new Intent(mContext, CharacterTestActivity.class);
                intent.putExtra(CharacterTestActivity.FLAG_BEAN, dataPo);
                // Questions are numbered from 1, so this opens the first one.
                intent.putExtra(CharacterTestActivity.FLAG_POSTION, 1);
                intent.putStringArrayListExtra(CharacterTestActivity.FLAG_CHOOSE_LIST, mList);
                startActivity(intent);
            } else if (requestFlag == PresenterUtil.CHARACTOR_TEST_TSTATEMENT) {
                TestStatementPro dataPo = (TestStatementPro) baseBean;
                isTested = dataPo.isTested();
                String explain = dataPo.getExplain();
                String mattersNeedingAttention = dataPo.getMattersNeedingAttention();
                rules_one.setText(explain);
                rules_two.setText(mattersNeedingAttention);
            }
        }
    }

    @Override
    public void showErrorInfo(int requestFlag, String msg) {

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    private void requestTopicList() {
        DialogUtil.ShowDialogLiading(mContext, true);
        TestRequestBean requestBean = new TestRequestBean();
        requestBean.setUserUUID(mUid);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.CHARACTOR_TEST_TOPIC);
    }

    private void requestStatement() {
        DialogUtil.ShowDialogLiading(mContext, true);
        TestStatementRequestBean requestBean = new TestStatementRequestBean();
        // The statement request carries no user id; only the question request sends mUid.
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.CHARACTOR_TEST_TSTATEMENT);
    }
}
