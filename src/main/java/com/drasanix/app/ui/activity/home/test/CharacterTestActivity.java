/*
 * Shows one question of a multi-question test per screen and moves through the questions by
 * relaunching itself. Each instance reads three things from its intent: the whole TestPro, its
 * 1-based position, and the answer uuids chosen so far. It renders the question's options as
 * tappable rows. On Next it appends the chosen uuid and starts a new instance at position + 1
 * before finishing. On the last question Finish takes the place of Next; it records the final
 * answer and submits the list with the user's uuid through the presenter. The outcome arrives in
 * showErrorInfo.
 */
package com.drasanix.app.ui.activity.home.test;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.TestPresenterImp;
import com.drasanix.app.model.entity.test.submit.SubmitTestRequestBean;
import com.drasanix.app.model.entity.test.topic.TestListBean;
import com.drasanix.app.model.entity.test.topic.TestPro;
import com.drasanix.app.model.entity.test.topic.TopicBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_character_test)
public class CharacterTestActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    private Context mContext;

    /**
     * These intent extra keys are written both by StatementActivity and by this class's own Next
     * step.
     */
    public static final String FLAG_BEAN = "topicBean";
    public static final String FLAG_POSTION = "position";
    public static final String FLAG_CHOOSE_LIST = "answerlist";

    @ViewInject(R.id.examin_group)
    LinearLayout examin_group;

    @ViewInject(R.id.main_subject)
    TextView main_subject;
    @ViewInject(R.id.next_btn)
    TextView next_btn;
    @ViewInject(R.id.finish_btn)
    TextView finish_btn;
    @ViewInject(R.id.right_position)
    TextView right_position;
    @ViewInject(R.id.all_number_txt)
    TextView all_number_txt;

    @ViewInject(R.id.all_topic_txt)
    TextView all_topic_txt;
    //标题
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    /**
     * Holds one circle per option, in the same order as the question's subject content list, so an
     * index into one also indexes the other.
     */
    private ArrayList<TextView> circleList;
    private IHomeContentContract.Presenter mPresenter;

    /**
     * The 1-based number of the current question; for example, 3 means list index 2.
     */
    private int mPosition;
    /**
     * Holds the answer uuids of the questions already passed, in order. On entry its size is
     * mPosition - 1.
     */
    private ArrayList<String> mList;
    private TestPro testBean;
    private TestListBean testListBean;
    /**
     * The index of the last tapped option. It stays 0 until a row is tapped.
     */
    private int position;


    @Override
    protected void initData() {
        mContext = this;
        new TestPresenterImp(mContext, this);


        circleList = new ArrayList<TextView>();
        tvPagetitle.setText(getString(R.string.rules_title));
        Intent intent = getIntent();
        testBean = (TestPro) intent.getSerializableExtra(FLAG_BEAN);
        // Defaults to 1, the first question, when the extra is missing.
        mPosition = intent.getIntExtra(FLAG_POSTION, 1);
        mList = intent.getStringArrayListExtra(FLAG_CHOOSE_LIST);


        if (testBean != null) {
            List<TestListBean> list = testBean.getList();
            int size = list.size();


            all_topic_txt.setText("总共" + size + "道题");


            right_position.setText(mPosition + "");
            all_number_txt.setText(size + "");


            // With mPosition 3 and size 5, this reads index 2, and the subject line shows "3."
            // followed by the question text.
            testListBean = list.get(mPosition - 1);
            String content = testListBean.getContent();

            main_subject.setText(mPosition + "." + content);

            //1兴趣测试 2性格测试
            int subjectType = testListBean.getSubjectType();
            if (subjectType == 1) {
                //兴趣测试
                tvPagetitle.setText("兴趣测试");
            } else if (subjectType == 2) {
                //性格测试
                tvPagetitle.setText("性格测试");
            }
            final List<TopicBean> subjectList = testListBean.getSubjectContentList();

            // Builds one row per option. Each row's circle is stored so that the click handler and
            // Next can read the selection.
            for (int i = 0; i < subjectList.size(); i++) {
                View examinView = getLayoutInflater().inflate(R.layout.view_examination, null);
                final TextView circle = (TextView) examinView.findViewById(R.id.circle);
                TextView answer = (TextView) examinView.findViewById(R.id.answer);


                TopicBean examinBean = subjectList.get(i);
                String subjectContent = examinBean.getSubjectContent();

                answer.setText(subjectContent);

                examin_group.addView(examinView);
                circleList.add(circle);


                // This copy of i is needed because the anonymous listener can only capture
                // effectively final locals.
                final int finalI = i;
                examinView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Every circle is cleared first, so only the tapped one ends up selected.
                        // Next and Finish are enabled once an answer exists.
                        setDataShow();
                        circle.setSelected(true);
                        position = finalI;
                        next_btn.setEnabled(true);
                        finish_btn.setEnabled(true);

                    }
                });
            }

            // For example, with 5 questions, positions 1 to 4 show Next and position 5 shows
            // Finish.
            if (mPosition == size) {
                finish_btn.setVisibility(View.VISIBLE);
                next_btn.setVisibility(View.GONE);
            } else {
                finish_btn.setVisibility(View.GONE);
                next_btn.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    protected void setListener() {

        next_btn.setOnClickListener(this);
        finish_btn.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.next_btn:


                // When no row has been tapped, position is 0 and that circle is unselected, so
                // Next does nothing until an answer is chosen.
                TextView textView = circleList.get(position);
                boolean selected = textView.isSelected();

                if (selected) {
                    List<TopicBean> subjectList = testListBean.getSubjectContentList();
                    TopicBean topicBean = subjectList.get(position);
                    String subjectUuid = topicBean.getSubjectUuid();

                    // The grown list goes to a fresh instance at mPosition + 1. finish() removes
                    // this screen, so pressing back does not return to an answered question.
                    mList.add(subjectUuid);
                    Intent intent = new Intent(mContext, CharacterTestActivity.class);
                    intent.putExtra(CharacterTestActivity.FLAG_BEAN, testBean);
                    intent.putExtra(CharacterTestActivity.FLAG_POSTION, mPosition + 1);
                    intent.putStringArrayListExtra(CharacterTestActivity.FLAG_CHOOSE_LIST, mList);
                    startActivity(intent);
                    finish();
                }


                break;
            case R.id.finish_btn:
                //提交
                List<TopicBean> subjectList = testListBean.getSubjectContentList();
                TopicBean topicBean = subjectList.get(position);
                String subjectUuid = topicBean.getSubjectUuid();
                // The last answer is appended before submitting, or replaced on a later press, so
                // the list holds one uuid per question.
                if (mList.size() < mPosition) {
                    // With 5 questions, mList arrives on the last screen holding 4 uuids. The
                    // first press appends to make 5, and any later press takes the set branch and
                    // overwrites index 4.
                    mList.add(subjectUuid);
                } else {
                    mList.set(mPosition - 1, subjectUuid);
                }
                startHtppDtata();
                break;
        }
    }

    /**
     * Deselects every option circle; the row click handler calls it before marking the tapped one.
     */
    public void setDataShow() {
        for (int i = 0; i < circleList.size(); i++) {
            circleList.get(i).setSelected(false);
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

        // When no user is stored, the submission is skipped without any message.
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {

            // The loading dialog shown here is closed in showProcess, which dismisses it whatever
            // its argument is.
            DialogUtil.ShowDialogLiading(mContext, true);

            String uuid = user.getUuid();
            SubmitTestRequestBean requestBean = new SubmitTestRequestBean();
            requestBean.setUserUUID(uuid);
            requestBean.setAnswerList(mList);
            mPresenter.requestHtppDtata(requestBean, PresenterUtil.CHARACTOR_TEST_SUBMIT);


        }

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int requestFlag) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestFlag) {

    }

    @Override
    public void showErrorInfo(int requestFlag, String msg) {

        // The submit outcome comes through this callback with the flag as its status. A flag of
        // 20000 opens TestResultActivity in place of this screen, and any other flag shows a
        // failure toast.
        if (requestFlag == 20000) {
            //提交成功
            Intent intent = new Intent(mContext, TestResultActivity.class);
            startActivity(intent);
            finish();

        } else {
            ToastUtil.TextToast(mContext, "提交失败");

        }

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }
}
