/*
 * Base for the app's fragments. onCreateView loads the file cache, the stored user and the stored
 * province, then builds the view through xUtils injection. onViewCreated injects again only if
 * that step was skipped, then runs initData, which makes the back controls finish the host
 * activity. View clicks reach the abstract onClick(int). Two dialog helpers confirm before dialing
 * a phone number.
 */
package com.drasanix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.refactor.lib.colordialog.ColorDialog;

import com.common.library.utils.FileCache;
import com.common.library.utils.PublicHelper;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.model.entity.home.homepage.TelSystemBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PhoneDialog;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView, so it is null before the view is created.
     */
    protected FileCache mFileCache;
    /**
     * Loaded in onCreateView and reloaded in every onResume, so a login made elsewhere is seen on
     * return.
     */
    public UserPro mUserPro;
    //顶部标题栏
    @ViewInject(R.id.tv_pagetitle)
    protected TextView tv_pagetitle;
    /**
     * Injected fields stay null when a layout lacks these ids, which is why initData checks them
     * before use.
     */
    @ViewInject(R.id.tv_back)
    protected TextView tv_back;
    @ViewInject(R.id.ib_back)
    private ImageButton ib_back;
    /**
     * True once onCreateView ran here. It stays false only when a subclass overrides onCreateView
     * without calling super, and then onViewCreated injects into the existing view.
     */
    private boolean injected = false;
    /**
     * Uuid and name of the stored address, both null when no address is stored.
     */
    public String mProvinceId;
    public String mPName;
    /**
     * Not assigned in this class; subclasses must set it before calling it.
     */
    public IHomeContentContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injected = true;
        mFileCache = FileCache.get(getActivity());
        mUserPro = UserDataUtil.getUser(getActivity());
        AddressInfo addressInfo = UserDataUtil.getAddressInfo(getActivity());
        if (addressInfo != null) {
            mProvinceId = addressInfo.getUuid();
            mPName = addressInfo.getName();
        }
        // xUtils inflates the layout and binds the annotated fields in one call, and returns the
        // view.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!injected) {
            x.view().inject(this, this.getView());
        }
        // Runs after injection on each view creation. Subclasses that override initData must call
        // super to keep the back controls working.
        initData();
    }

    /**
     * Defaults of 0, empty text and 0 for subclasses to override.
     */
    public int getIconId() {
        return 0;
    }

    public String getTitle() {
        return "";
    }

    public int getTextColor() {
        return 0;
    }

    /**
     * Receives the id of each clicked view through onClick(View).
     */
    protected abstract void onClick(final int id);

    @Override
    public void onResume() {
        super.onResume();
        mUserPro = UserDataUtil.getUser(getActivity());
    }

    protected void initData() {
        if (ib_back != null) {
            ib_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both back controls close the whole host activity, not only this fragment.
                    getActivity().finish();
                }
            });
        }
        if (tv_back != null) {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * 关闭键盘
     */
    public void closeKeyWord() {
        // peekDecorView returns null when the window has no decor yet, and then nothing happens.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开键盘
     */
    public void showKeyWord() {
        // Any exception here, such as from a detached fragment's null activity, is printed and
        // swallowed.
        try {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }

    /**
     * The positive button carries the setting_cancel label and only dismisses. The negative button
     * carries setting_ok, dismisses and dials.
     */
    public void showDialog(final Context mContext, final String phonemumber) {
        final ColorDialog dialog = new ColorDialog(mContext);
        dialog.setTitle("提示");
        dialog.setAnimationEnable(true);
        dialog.setContentText("确定要拨打" + phonemumber);
        dialog.setPositiveListener(getString(R.string.setting_cancel), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.setting_ok), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                PublicHelper.callTel(phonemumber, mContext);
            }
        }).show();
    }

    /**
     * When phonemumber is empty, the dialog shows and dials the support number cached in the
     * home-page data. That number is empty when no home-page data or number is stored.
     */
    public void showPhoneDialog(final Context mContext, final String phonemumber) {
        String defTel = "";
        HomePagePro homePagePro = UserDataUtil.getHomePagePro(mContext);
        if (homePagePro != null) {
            TelSystemBean telSystemBean = homePagePro.getTelSystem();
            if (telSystemBean != null) {
                defTel = telSystemBean.getTel();
            }
        }
        final PhoneDialog dialog = new PhoneDialog(mContext);
        dialog.setAnimationEnable(true);
        if (TextUtils.isEmpty(phonemumber)) {
            dialog.setContentText("是否确认拨号：" + defTel);
        } else {
            dialog.setContentText("是否确认拨号：" + phonemumber);
        }
        // A final copy is needed so the anonymous listener can capture the fallback number.
        final String finalDefTel = defTel;
        dialog.setPositiveListener(getString(R.string.positive_txt), new PhoneDialog.OnPositiveListener() {
            @Override
            public void onClick(PhoneDialog dialog) {
                dialog.dismiss();
                if (TextUtils.isEmpty(phonemumber)) {
                    PublicHelper.callTel(finalDefTel, mContext);
                } else {
                    PublicHelper.callTel(phonemumber, mContext);
                }
            }
        }).setNegativeListener(getString(R.string.negotive_txt), new PhoneDialog.OnNegativeListener() {
            @Override
            public void onClick(PhoneDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }
}
