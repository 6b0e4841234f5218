/*
 * Hosts one SchoolFractionalFragment in its frame and passes it the school id and province id from
 * the launching intent as arguments under the same keys.
 */
package com.drasanix.app.ui.activity.home.fraction;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.ui.fragment.school.SchoolFractionalFragment;

import org.xutils.view.annotation.ContentView;

/*
院校分数线
 */
@ContentView(R.layout.activity_school_fraction_line_details)
public class SchoolFractionLineDetailsActivity extends BaseFragmentActivity {
    private SchoolFractionalFragment articleFragment;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction transaction;
    private FragmentActivity mContext;
    private String schoolId,provinceId;

    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText("院校分数线");

        schoolId = getIntent().getStringExtra("INTENT_REQUEST_SCHOOID");
        provinceId = getIntent().getStringExtra("INTENT_CODE_PROVINCEID");

        // A new fragment with arguments is built on every initData call. It is added only when the
        // frame is empty, so after a restart the fragment the manager restored stays and this new
        // one goes unused.
        articleFragment = new SchoolFractionalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_CODE_PROVINCEID",provinceId);
        bundle.putString("INTENT_REQUEST_SCHOOID",schoolId);
        articleFragment.setArguments(bundle);

        supportFragmentManager = mContext.getSupportFragmentManager();
        if (supportFragmentManager.findFragmentById(R.id.frame) == null) {
            transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.frame, articleFragment);
            // With the fragment added in the same transaction, show just keeps it visible, and
            // commit applies both steps together.
            transaction.show(articleFragment);
            transaction.commit();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }
}
