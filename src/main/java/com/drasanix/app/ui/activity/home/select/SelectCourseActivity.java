/*
 * Collects a school name, a major name, a year and a subject, plus a province picked on a separate
 * address screen, and passes them to SelectCourseResultActivity as intent extras. initData fills
 * the year spinner from StringUtils.getYearList and the subject spinner from a fixed list of six
 * subjects. Tapping the location label opens HomeAddressActivity for a result. onActivityResult
 * then shows the chosen name and stores its uuid in mProvinceId, which the search step sends as
 * the province. Search starts only when both text fields are non-empty.
 */
package com.drasanix.app.ui.activity.home.select;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.view.spinner.NiceBlackSpinner;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_select_course)
public class SelectCourseActivity extends BaseFragmentActivity {

    private Context mContext;
    @ViewInject(R.id.search_btn)
    TextView search_btn;

    @ViewInject(R.id.back_btn)
    ImageButton back_btn;

    @ViewInject(R.id.location)
    TextView location;

    @ViewInject(R.id.share)
    ImageView share;

    @ViewInject(R.id.school_name)
    EditText school_name;

    @ViewInject(R.id.major_name)
    EditText major_name;

    @ViewInject(R.id.course_spinner)
    NiceBlackSpinner course_spinner;

    @ViewInject(R.id.year_spinner)
    NiceBlackSpinner year_spinner;

    @Override
    protected void initData() {
        mContext = this;

        year_spinner.attachDataSource(StringUtils.getYearList());

        // The fixed subjects are history, geography, physics, chemistry, biology and politics.
        List<String> courseList = Arrays.asList("历史", "地理", "物理", "化学", "生物", "政治");
        // Arrays.asList returns a fixed-size list, so it is copied into a LinkedList to give the
        // spinner a list that supports add and remove.
        List<String> courseSet = new LinkedList<>(courseList);

        course_spinner.attachDataSource(courseSet);

    }

    @Override
    protected void setListener() {
        // Each view registers the activity itself as its listener, and onClick(int id) below
        // receives the id of the clicked view.
        search_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        location.setOnClickListener(this);
        share.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.share:
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(shareInfo);
                break;
            case R.id.back_btn:

                finish();
                break;
            case R.id.location:
                Intent intent_area = new Intent(mContext, HomeAddressActivity.class);
                intent_area.putExtra("INTENT_CODE_ADDRESS_TYPE", 1);
                // Request code 500 is not checked on return; onActivityResult matches on the
                // result code HomeAddressActivity.INTENT_CODE instead.
                startActivityForResult(intent_area, 500);
                break;
            case R.id.search_btn:

                String sName = school_name.getText().toString();
                String mName = major_name.getText().toString();
                String yearText = year_spinner.getText().toString();
                String subjectText = course_spinner.getText().toString();

                // Only the two text fields are validated, because year and subject always come
                // from spinners. A blank field shows a toast and returns without starting the
                // search.
                if (TextUtils.isEmpty(sName)) {
                    ToastUtil.TextToast(mContext, "请输入院校名称");
                    return;
                }

                if (TextUtils.isEmpty(mName)) {
                    ToastUtil.TextToast(mContext, "请输入专业名称");
                    return;
                }

                Intent intent = new Intent(mContext, SelectCourseResultActivity.class);
                // The year label is parsed with Integer.valueOf, so the spinner text must be
                // purely numeric. The result screen reads it back with getIntExtra.
                intent.putExtra(SelectCourseResultActivity.YEAR, Integer.valueOf(yearText));
                // mProvinceId is set only in onActivityResult, so a search made before any address
                // is picked sends whatever value it already held.
                intent.putExtra(SelectCourseResultActivity.PROVINCE, mProvinceId);
                intent.putExtra(SelectCourseResultActivity.SUBJECT, subjectText);
                intent.putExtra(SelectCourseResultActivity.MAJOR, mName);
                intent.putExtra(SelectCourseResultActivity.SCHOOL, sName);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, a different result code or a null AddressInfo leaves both the label
        // and mProvinceId unchanged.
        if (data != null) {
            if (resultCode == HomeAddressActivity.INTENT_CODE) {
                AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("INTENT_CODE_OBJ_NAME");
                if (addressInfo != null) {
                    location.setText(addressInfo.getName());
                    mProvinceId = addressInfo.getUuid();
                }
            }
        }
    }
}
