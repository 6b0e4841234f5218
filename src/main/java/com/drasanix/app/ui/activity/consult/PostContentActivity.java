/*
 * Lets a user write a post, pick one category and attach up to nine images, then submits it
 * through the BBS presenter. Categories arrive as a serialized list in the launching intent and
 * become radio buttons whose tags carry each category uuid. Each picked image is uploaded at once,
 * and its returned uuid is kept in mImageUidList in step with the thumbnail list mList, which ends
 * with an add-image placeholder. Tapping the post button checks login, text and category before
 * sending. A successful post broadcasts a StateType event and closes the screen.
 */
package com.drasanix.app.ui.activity.consult;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.common.library.view.NoScrollGridView;
import com.drasanix.app.R;
import com.drasanix.app.application.MainAppApplication;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.BBSPresenterImp;
import com.drasanix.app.model.entity.consult.ConsultSendRequestBean;
import com.drasanix.app.model.entity.consult.ConsultTypeBean;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.images.PhotoSendPo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.model.entity.user.headimage.ImagePro;
import com.drasanix.app.model.entity.user.headimage.ImageRequestBean;
import com.drasanix.app.ui.activity.adapter.consult.SendImageGridViewAdapter;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.FlowRadioGroup;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @description  发布动态内容
 */
@ContentView(R.layout.activity_post_content)
public class PostContentActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Intent extra key for the serializable List of ConsultTypeBean shown as categories; if it is
     * absent no category buttons are added, and posting stops at the category check.
     */
    public static final String INTENT_CODE_POST_TYPE_LIST = "INTENT_CODE_POST_TYPE_LIST";

    @ViewInject(R.id.back_btn)
    ImageButton back_btn;
    @ViewInject(R.id.pos_btn)
    TextView pos_btn;
    @ViewInject(R.id.content)
    EditText etcontent;
    @ViewInject(R.id.rg_type)
    FlowRadioGroup rg_type;

    @ViewInject(R.id.gv_image)
    NoScrollGridView gv_image;

    private List<ConsultTypeBean> mtTypeList;

    private Context mContext;
    private SendImageGridViewAdapter mAdapter;

    /**
     * Thumbnail rows for the grid: uploaded images are inserted at index 0, so the placeholder
     * added in initData stays last.
     */
    private ArrayList<PhotoSendPo> mList;
    /**
     * Server uuids of uploaded images, inserted at index 0 like mList so that index i in both
     * lists refers to the same image.
     */
    private List<String> mImageUidList;

    /**
     * Picker config with request code 200, which onActivityResult checks; its path list is
     * memoPathList, cleared before each open.
     */
    private ImageConfig memoImageConfig;
    private ArrayList<String> memoPathList;

    /**
     * Uuid of the checked category, copied from the radio button tag; stays null until a button is
     * checked.
     */
    private String consultationId;
    /**
     * Local path of the last picked image; responseObjSuc builds the thumbnail from whatever path
     * this holds when the upload response arrives.
     */
    private String imgPath;


    @Override
    protected void initData() {

        mContext = this;

        mList = new ArrayList<>();

        Intent intent = getIntent();

        mtTypeList = (List<ConsultTypeBean>) intent.getSerializableExtra(INTENT_CODE_POST_TYPE_LIST);

        // The presenter object is not stored here; mPresenter is filled only through setPresenter.
        new BBSPresenterImp(mContext, this);

        mImageUidList = new ArrayList<>();

        memoPathList = new ArrayList<>();

        // Single select with request code 200, so each picker round returns one path.
        memoImageConfig = MainAppApplication.getInstance()
                .getImageBuilder()
                .pathList(memoPathList)
                .requestCode(200)
                .singleSelect()
                .build();

        // Placeholder row, flagged as the default image with an empty path; it is the add-image
        // cell and counts toward mList.size().
        PhotoSendPo photoSendPo = new PhotoSendPo();
        photoSendPo.setIsdeftimage(true);
        photoSendPo.setmImagePatch("");
        mList.add(photoSendPo);


        mAdapter = new SendImageGridViewAdapter(mContext, mList, true);
        gv_image.setAdapter(mAdapter);
        mAdapter.setOnSearchListener(new SendImageGridViewAdapter.OnSearchListener() {
            @Override
            public void onItemClick() {

                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {

                        // The placeholder counts in mList, so a size below 10 means at most 8
                        // images so far; with 9 images the size is 10 and the toast shows instead
                        // of the picker.
                        if (mList.size() < 10) {
                            // Cleared so the picker starts with no earlier selection.
                            memoPathList.clear();
                            ImageSelector.open(PostContentActivity.this, memoImageConfig);   // 开启图片选择器
                        } else {
                            ToastUtil.TextToast(mContext, "最多允许上传9张图片！");
                        }

                    }

                    // On denial nothing happens and the picker is not opened.
                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });


            }

            @Override
            public void hideAddImage(int id) {

            }

            @Override
            public void onRemove(int id) {

                // Removes the uuid at the index the adapter reports, only when that index exists,
                // keeping mImageUidList aligned with mList.
                if (mImageUidList.size() > 0) {
                    if (mImageUidList.size() > id) {
                        mImageUidList.remove(id);
                    }
                }

            }
        });

        //添加类别
        if (mtTypeList != null) {

            for (int i = 0; i < mtTypeList.size(); i++) {

                ConsultTypeBean consultTypeBean = mtTypeList.get(i);

                RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radiobutton_view, null);//需要一个 RadioButton 的布局文件
                radioButton.setText(consultTypeBean.getName());
                // The tag holds the category uuid that the checked-change listener copies into
                // consultationId.
                radioButton.setTag(consultTypeBean.getUuid());
                rg_type.addView(radioButton);


            }

        }

    }

    @Override
    protected void setListener() {

        pos_btn.setOnClickListener(this);
        back_btn.setOnClickListener(this);

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the id of the newly checked button, and its tag is the category
                // uuid set in initData.
                RadioButton tempButton = (RadioButton) findViewById(checkedId);
                if (tempButton.getTag() != null) {
                    consultationId = tempButton.getTag().toString();
                }
            }
        });

    }

    @Override
    protected void onClick(int id) {

        switch (id) {

            case R.id.back_btn:

                finish();

                break;
            case R.id.pos_btn:

                // If no user is logged in, this opens login and sends nothing; otherwise it
                // submits, and startHtppDtata checks the user again itself.
                UserPro userPro = UserDataUtil.getUser(mContext);

                if (userPro == null) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startHtppDtata();
                }

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only picker results carrying request code 200 and a data intent are handled.
        if (result != null && requestCode == 200) {

            List<String> pathList = result.getStringArrayListExtra("select_result");

            if (pathList != null) {

                // Single select, so only the first path is taken; it is uploaded right away,
                // before the post itself is sent.
                imgPath = pathList.get(0);

                File tempFile = new File(imgPath);

                uploadHeadImage(tempFile);

            }

        }

    }

    public void uploadHeadImage(File file) {

        DialogUtil.ShowDialogLiading(mContext, true);

        ImageRequestBean uploadHeadimageBean = new ImageRequestBean();

        uploadHeadimageBean.setFile(file);
        // The upload uses the UPLOAD_HEAD_IMAGE request code with type postImage, and
        // responseObjSuc tells it apart from the post by that code.
        uploadHeadimageBean.setType("postImage");
        if (mUserPro != null)
            uploadHeadimageBean.setUuid(mUserPro.getUuid());

        mPresenter.requestHtppDtata(uploadHeadimageBean, PresenterUtil.UPLOAD_HEAD_IMAGE);

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean chatBeanList, int requesCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {

        // Dismisses the loading dialog for both uploads and posts, before the null check, so a
        // null response still clears it.
        DialogUtil.DismissDialogLiading();

        if (baseBean != null) {

            if (requestCode == PresenterUtil.UPLOAD_HEAD_IMAGE) {

                // Image upload result: the thumbnail from imgPath and the returned uuid both go in
                // at index 0, keeping the two lists aligned and the placeholder last. Example:
                // after uploads A then B, mList is [B, A, placeholder] and mImageUidList is
                // [uuidB, uuidA].
                ImagePro imagePro = (ImagePro) baseBean;

                PhotoSendPo photoSendPo = new PhotoSendPo();
                photoSendPo.setmImagePatch("file://" + imgPath);
                mList.add(0,photoSendPo);
                mAdapter.notifyDataSetChanged();
                String imgUuid = imagePro.getUuid();
                mImageUidList.add(0, imgUuid);

            } else {

                // Any other request code here is the post itself: listeners get a StateType 403
                // set to true, then the screen closes.
                ToastUtil.TextToast(mContext, "发布成功");

                StateType<Boolean> stateType = new StateType<Boolean>(403);

                stateType.setTrue(true);

                EventBus.getDefault().post(stateType);

                finish();

            }

        }

    }

    @Override
    public void showErrorInfo(int requestCode, String resultCode) {

    }

    @Override
    public void showProcess(boolean b) {
        // Only clears the loading dialog; the flag is not read.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {
        DialogUtil.ShowDialogLiading(mContext, false);
    }

    @Override
    public void startHtppDtata() {

        UserPro userPro = UserDataUtil.getUser(mContext);

        if (userPro != null) {

            String mUuid = userPro.getUuid();

            String questinString = etcontent.getText().toString();

            ConsultSendRequestBean consultSendRequestBean = new ConsultSendRequestBean();

            // Checks run in order, first empty text and then a missing category; each shows a
            // toast and sends nothing.
            if (TextUtils.isEmpty(questinString)) {
                ToastUtil.TextToast(mContext, "请输入要发布的内容");
            } else {
                consultSendRequestBean.setPost_content(questinString);

                if (!TextUtils.isEmpty(consultationId)) {
                    consultSendRequestBean.setType_id(consultationId);
                } else {
                    ToastUtil.TextToast(mContext, "请选择要发布的分类");
                    return;
                }
                // When no image was uploaded, an empty list is sent rather than none.
                if (mImageUidList.size() > 0) {
                    consultSendRequestBean.setImg_uuid_arr(mImageUidList);
                } else {
                    consultSendRequestBean.setImg_uuid_arr(new ArrayList<String>());
                }
                consultSendRequestBean.setUser_uuid(mUuid);
                mPresenter.requestHtppDtata(consultSendRequestBean, PresenterUtil.SEND_BBS_CONTENT);
            }

        }

    }
}
