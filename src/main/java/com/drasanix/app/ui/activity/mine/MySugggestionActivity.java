/*
 * Sends the user's feedback text and optional contact detail to the server and closes once the
 * server reports success. Submit hides the keyboard and checks that the text is not blank. It then
 * shows a loading dialog and passes a SuggestionRequestBean to the presenter with the
 * SUGGETION_BACK tag. The outcome comes back through showErrorInfo, where only code 200 shows a
 * toast and finishes the screen. showProcess only closes the dialog.
 */
package com.drasanix.app.ui.activity.mine;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.SettingPresenterImp;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.model.entity.user.suggestion.SuggestionRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_suggestion)
public class MySugggestionActivity extends BaseFragmentActivity implements IHomeContentContract.View {

	private Context mContext;

	@ViewInject(R.id.bt_save)
	Button bt_save;
	@ViewInject(R.id.et_suggestion_info)
	EditText et_suggestion_info;

	@ViewInject(R.id.et_suggestion_way_relation)
	EditText et_suggestion_way_relation;

	/**
	 * Stays null when no user is stored, and is sent as it is.
	 */
	private String mUserId;

	/**
	 * Set by the presenter through setPresenter after it is built in initData.
	 */
	public IHomeContentContract.Presenter mPresenter;

	@Override
	protected void initData() {
		mContext = this;
		// tv_pagetitle is not declared here, so it must come from BaseFragmentActivity.
		tv_pagetitle.setText("意见反馈");
		new SettingPresenterImp(mContext, this);
		UserPro userPro = UserDataUtil.getUser(mContext);
		if (userPro != null) {
			mUserId = userPro.getUuid();
		}
	}

	@Override
	protected void setListener() {
		bt_save.setOnClickListener(this);
	}

	@Override
	protected void onClick(int viewId) {

		switch (viewId) {
		case R.id.bt_save:
			showKeyWord();
			// Submit goes through startHtppDtata, which does its own validation before sending.
			startHtppDtata();
			break;

		default:
			break;
		}
	}

	@Override
	public void setPresenter(IHomeContentContract.Presenter presenter) {
		mPresenter = presenter;

	}

	@Override
	public void responseListSuc(DataListBean baseBean, int tag) {

	}

	@Override
	public void responseObjSuc(BaseBean baseBean, int tag) {

	}

	@Override
	public void showErrorInfo(int code, String devMsg) {
		// Success arrives here, not in responseObjSuc. Any other code leaves the screen open with
		// its input kept, so the user can try again.
		if (code == 200) {
			ToastUtil.TextToast(mContext, "提交成功");
			finish();
		}
	}

	@Override
	public void startData() {

	}

	@Override
	public void showProcess(boolean state) {
		// Whatever the state value, the loading dialog shown on submit is closed.
		DialogUtil.DismissDialogLiading();
	}

	@Override
	public void startHtppDtata() {

		// Both fields are trimmed, so input made only of spaces counts as empty.
		String suggestion_info = et_suggestion_info.getText().toString().trim();
		String contact_way = et_suggestion_way_relation.getText().toString()
				.trim();

		// Only the feedback text is required; no request is sent while it is empty.
		if (TextUtils.isEmpty(suggestion_info)) {
			ToastUtil.TextToast(mContext, "请输入您的意见或者建议");
		} else {
			// 走提交服务器
			DialogUtil.ShowDialogLiading(mContext, false);
			SuggestionRequestBean requestbean = new SuggestionRequestBean();
			requestbean.setUserid(mUserId);
			requestbean.setContent(suggestion_info);
			// The contact field goes into the email slot whatever it contains, and it may be an
			// empty string.
			requestbean.setEmail(contact_way);
			mPresenter.requestHtppDtata(requestbean,
					PresenterUtil.SUGGETION_BACK);
		}

	}
}
