/*
 * Shows and edits the logged-in user's profile. initData fills the form from the user returned by
 * UserDataUtil, builds a sex picker, and builds a province picker that starts with no items.
 * onClick sends each tap to saving, avatar choosing or one of the pickers. Each network action
 * shows a loading dialog and hands a request bean plus a PresenterUtil code to mPresenter. Replies
 * come back through responseObjSuc, which tells them apart by the bean's runtime type: an avatar
 * reply updates mHeadUrl for the next save, an address reply fills and opens the province picker,
 * and a user reply is cached.
 */
package com.drasanix.app.ui.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ImageBuilderUtil;
import com.common.library.utils.ToastUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.UserPresenterImp;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.AddressRequestBean;
import com.drasanix.app.model.entity.home.HomeAddressPro;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.model.entity.user.headimage.ImagePro;
import com.drasanix.app.model.entity.user.headimage.ImageRequestBean;
import com.drasanix.app.model.entity.user.modify.UpdateRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 用户个人信息
 */
@ContentView(R.layout.activity_user_info)
public class UserInfoActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Filled only by setPresenter. All three request methods in this class send through it.
     */
    private IHomeContentContract.Presenter mPresenter;

    private Context mContext;

    @ViewInject(R.id.ib_right)
    ImageButton ib_right;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    @ViewInject(R.id.iv_userhead)
    ImageView iv_userhead;

    @ViewInject(R.id.et_username)
    EditText et_username;
    @ViewInject(R.id.tv_user_sex)
    TextView tv_user_sex;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.tv_select_city)
    TextView tv_select_city;
    @ViewInject(R.id.et_school)
    EditText et_school;
    @ViewInject(R.id.et_email)
    EditText et_email;

    /**
     * Snapshot of the stored user, taken once in initData. When it is null the form stays empty
     * and tapping save sends nothing.
     */
    private UserPro mUser;
    private String mUuid;

    /*头像服务器返回地址*/
    private String mHeadUrl;

    /**
     * Index of the last sex picker choice. It stays -1 until the user picks something.
     */
    private int SEX_FLAG = -1;
    /*存储选择的省名称和id*/
    private String provinceName;
    /**
     * Always set together with provinceName, either from the stored user or from the same picker
     * index, and both are sent on save.
     */
    private String provinceId;

    private OptionsPickerView cityPicker;
    private ArrayList<String> cityNameList;
    /**
     * Parallel to cityNameList: index i in one list belongs to index i in the other. Both are
     * rebuilt from the same address reply.
     */
    private ArrayList<String> cityUidList;

    /*选择的城市*/
    private String cityTxt;

    private OptionsPickerView sexPicker;

    /**
     * The order matters: the select listener maps index 0 to "男" and any other index to "女".
     */
    private ArrayList<String> sexList;


    /**
     * Passed to the image config as its path list.
     */
    private ArrayList imageList;
    private ImageConfig imageConfig;

    /**
     * Type tag sent with every avatar upload.
     */
    private static final String IMAGE_TYPE = "userHead";

    @Override
    protected void initData() {
        // Set first, because the presenter, the loaders and the pickers below all use it.
        mContext = this;

        tv_right.setVisibility(View.VISIBLE);

        // The new object is not kept in this method; mPresenter is filled only when setPresenter
        // is called.
        new UserPresenterImp(mContext, this);
        mUser = UserDataUtil.getUser(mContext);
        mUuid = mUser != null ? mUser.getUuid() : null;
        mHeadUrl = mUser != null ? mUser.getHeadimgUrl() : null;

        tv_pagetitle.setText("个人信息");
        tv_right.setText("保存");

        imageList = new ArrayList<>();
        // Request code 200 must match the check in onActivityResult, or the chosen picture is
        // ignored. singleSelect allows one image, which is why only the first path is read there.
        imageConfig = ImageBuilderUtil.getImageBuilder(mContext)
                .pathList(imageList)
                .requestCode(200)// 请求码
                .singleSelect().build();

        sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");


        sexPicker = new OptionsPickerView(this);
        //条件选择器
        sexPicker.setPicker(sexList);
        sexPicker.setCyclic(false);
        sexPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // For example, options1 = 0 shows "男" and options1 = 1 shows "女". The gender that
                // is saved is this label text, not the flag.
                SEX_FLAG = options1;

                if (options1 == 0) {
                    tv_user_sex.setText("男");
                } else {
                    tv_user_sex.setText("女");
                }

            }
        });

        cityNameList = new ArrayList<>();
        cityUidList = new ArrayList<>();

        // No items are given to the picker here. They are set only when the address reply arrives,
        // just before the picker is shown.
        cityPicker = new OptionsPickerView(this);

        cityPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                provinceName = cityNameList.get(options1);
                // The same index picks from both parallel lists; options1 = 2, for example, takes
                // the third name and the third uuid.
                provinceId = cityUidList.get(options1);

                tv_select_city.setText(provinceName);
                ToastUtil.TextToast(mContext, "选中了： 省：" + provinceName
                        + "  provinceId:" + provinceId);
            }
        });

        // Without a stored user, no field is pre-filled and the province and school fields stay
        // editable.
        if (mUser != null) {

            String headUrl = mUser.getHeadimgUrl();
            String username = mUser.getName();
            String sex = mUser.getGender();
            provinceName = mUser.getProvinceName();
            provinceId = mUser.getProvinceUuid();
            String school = mUser.getHighschoolName();
            String phone = mUser.getContactInfo();
            String email = mUser.getEmail();

            XUtilsImageLoader.loadCircleHeader(iv_userhead, headUrl);
            et_username.setText(username);
            tv_user_sex.setText(sex);

            //高考省份不能用户修改
            if (!TextUtils.isEmpty(provinceName)) {
                // The province can be picked only while it is empty. Once a stored value exists,
                // the field is disabled.
                tv_select_city.setEnabled(false);
            }

            if (!TextUtils.isEmpty(school)) {
                // The school locks in the same way once a value is stored.
                et_school.setEnabled(false);
            }

            tv_select_city.setText(provinceName);

            et_school.setText(school);
            et_phone.setText(phone);
            et_email.setText(email);
        }
    }

    @Override
    protected void setListener() {
        tv_user_sex.setOnClickListener(this);
        tv_select_city.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iv_userhead.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {

        switch (id) {
            // Reads the current text of every field. The province is taken from the provinceName
            // and provinceId fields rather than from the text view.
            case R.id.tv_right:

                String username = et_username.getText().toString();
                String school = et_school.getText().toString();
                String email = et_email.getText().toString();
                String phone = et_phone.getText().toString();
                String sex = tv_user_sex.getText().toString();

                // Without a stored user there is no uuid, so nothing is sent.
                if (mUser != null)
                    UpdateUser(mUuid, mHeadUrl, username, sex, phone, provinceName, provinceId, school, email);

                break;
            case R.id.iv_userhead:
                // Asks for storage read permission first. The selector opens only on grant; on
                // denial nothing happens.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                ImageSelector.open(UserInfoActivity.this, imageConfig);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });
                break;
            case R.id.tv_user_sex:
                sexPicker.show();
                break;
            case R.id.tv_select_city:
                // Every tap requests the province list again. The picker opens only when the reply
                // arrives in responseObjSuc.
                startHtppDtata();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the selector's result with request code 200, and only when it succeeded and
        // carries data.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            if (pathList != null) {
                // Only the first path is used, since the selector allows a single image.
                String path = pathList.get(0);
                File file = new File(path);
                // The reply arrives in responseObjSuc as an ImagePro.
                uploadHeadImage(file, IMAGE_TYPE, mUuid);
            }
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Ignores the flag and dismisses the loading dialog opened by the request methods.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Dispatches on the runtime type of the bean; the code argument is not read.
        if (baseBean != null) {
            if (baseBean instanceof UserPro) {
                UserPro dataPo = (UserPro) baseBean;
                // The returned user is cached under LOGIN_USER_DATA.
                mFileCache.put("LOGIN_USER_DATA", dataPo);
                ToastUtil.TextToast(mContext, "保存成功");

                // After a successful save, a non-empty school field is locked, matching the rule
                // in initData.
                if (!TextUtils.isEmpty(et_school.getText().toString().trim()))
                    et_school.setEnabled(false);

            } else if (baseBean instanceof ImagePro) {
                ImagePro dataPo = (ImagePro) baseBean;
                // Only the local URL and the avatar image change here. The profile carries the new
                // URL only after the next save.
                mHeadUrl = dataPo.getFile_url();
                //网络图片展示
                XUtilsImageLoader.loadCircleHeader(iv_userhead, mHeadUrl);
            } else if (baseBean instanceof HomeAddressPro) {
                HomeAddressPro dataPo = (HomeAddressPro) baseBean;
                List<AddressInfo> list = dataPo.getList();

                // Both lists are cleared before refilling, so repeated taps do not add duplicate
                // entries or shift the parallel indexes.
                cityNameList.clear();
                cityUidList.clear();
                for (int i = 0; i < list.size(); i++) {
                    AddressInfo addressInfo = list.get(i);
                    String name = addressInfo.getName();
                    String uuid = addressInfo.getUuid();

                    cityNameList.add(name);
                    cityUidList.add(uuid);
                }

                // The items are set only after both lists are complete, so every picker index has
                // a matching uuid.
                cityPicker.setPicker(cityNameList);
                cityPicker.setCyclic(false);
                cityPicker.show();
            }
        }

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
    }

    @Override
    public void startData() {
    }


    /*********************************************************************
     * 功能描述   : 请求高考城市列表
     ***********************************************************************/
    @Override
    public void startHtppDtata() {

        DialogUtil.ShowDialogLiading(mContext, true);
        AddressRequestBean addressRequestBean = new AddressRequestBean();
        // Sends an empty request bean. The reply is expected as a HomeAddressPro.
        mPresenter.requestHtppDtata(addressRequestBean, PresenterUtil.ADDRESS);
    }

    public void UpdateUser(String uuid, String headimg_url, String name, String gender, String phone, String provinceName, String provinceUuid
            , String highschool_name, String email) {

        // Packs every profile field into one bean, so each save sends all of them together; the
        // phone number goes in as contact info.
        DialogUtil.ShowDialogLiading(mContext, true);
        UpdateRequestBean updateRequestBean = new UpdateRequestBean();
        updateRequestBean.setUuid(uuid);
        updateRequestBean.setHeadimgUrl(headimg_url);
        updateRequestBean.setName(name);
        updateRequestBean.setGender(gender);
        updateRequestBean.setProvinceName(provinceName);
        updateRequestBean.setProvinceUuid(provinceUuid);
        updateRequestBean.setHighschoolName(highschool_name);
        updateRequestBean.setEmail(email);
        updateRequestBean.setContactInfo(phone);
        mPresenter.requestHtppDtata(updateRequestBean, PresenterUtil.UPDATE_INFO);
    }

    /*********************************************************************
     * 功能描述   : 上传图片
     ***********************************************************************/
    public void uploadHeadImage(File file, String type, String uuid) {

        // Uploads the picked file tagged with IMAGE_TYPE and the user's uuid. Success comes back
        // as an ImagePro.
        DialogUtil.ShowDialogLiading(mContext, true);
        ImageRequestBean imageRequestBean = new ImageRequestBean();
        imageRequestBean.setFile(file);
        imageRequestBean.setType(type);
        imageRequestBean.setUuid(uuid);
        mPresenter.requestHtppDtata(imageRequestBean, PresenterUtil.UPLOAD_HEAD_IMAGE);
    }
}
