/*
 * Shows the layout named by its ContentView annotation; initData only stores the host activity,
 * and clicks are not handled.
 */
package com.drasanix.app.ui.fragment.fraction;

import android.support.v4.app.FragmentActivity;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;

import org.xutils.view.annotation.ContentView;

/**
 * 专业招生列表
 *
 */
@ContentView(R.layout.fragment_planned_student_list_get)
public class PlannedGetStudentListFragment extends BaseFragment {

    private FragmentActivity mContext;

    @Override
    protected void initData() {
        mContext = getActivity();
    }

    @Override
    protected void onClick(int id) {

    }
}
