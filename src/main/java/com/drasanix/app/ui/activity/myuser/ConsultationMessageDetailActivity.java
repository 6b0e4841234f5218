/*
 * Displays one message whose title and body arrive as string extras. The title fills tv_pagetitle,
 * which is inherited from the superclass, and the body fills tv_content.
 */
package com.drasanix.app.ui.activity.myuser;

import android.content.Context;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_consultation_message_detail)
public class ConsultationMessageDetailActivity extends BaseFragmentActivity {

    Context                  mContext;
    /**
     * The value of each key equals its constant name, and MessageDetailActivity defines the same
     * strings, so an intent built for either screen carries the keys the other reads.
     */
    public static final String INTENT_REQUEST_CODE_MESSAGE_TITLE = "INTENT_REQUEST_CODE_MESSAGE_TITLE";
    private              String mTitle;
    public static final  String INTENT_REQUEST_CODE_MESSAGE_CONTENT = "INTENT_REQUEST_CODE_MESSAGE_CONTENT";
    private              String mContent;
    @ViewInject(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void initData() {
        mContext = this;
        // Neither extra has a default, so a missing one is passed to setText as null.
        mTitle = getIntent().getStringExtra(INTENT_REQUEST_CODE_MESSAGE_TITLE);
        mContent = getIntent().getStringExtra(INTENT_REQUEST_CODE_MESSAGE_CONTENT);

        tv_pagetitle.setText(mTitle);
        tv_content.setText(mContent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

}
