/*
 * Uploads an image file as a multipart POST through xUtils and turns the JSON reply into an
 * ImagePro for the presenter. queryHttpData takes an ImageRequestBean, attaches its file under the
 * "img" field and posts it. The success callback takes the reply's "data" field with org.json and
 * binds it with fastjson. Failures only print a stack trace and show a toast, so, unlike the
 * managers that use HttpApi, this one never calls presenter.showErrorInfo. The other operations
 * are empty.
 */
package com.drasanix.app.manager.impl.user;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.IBaseManager;
import com.drasanix.app.model.entity.user.headimage.ImagePro;
import com.drasanix.app.model.entity.user.headimage.ImageRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

public class UploadImageManagerImp implements IBaseManager {

    private IHomeContentContract.Presenter presenter;
    private Context mContext;

    public UploadImageManagerImp(Context context, IHomeContentContract.Presenter presenter) {
        this.presenter = presenter;
        mContext = context;
    }

    @Override
    public void queryHttpData(BaseRequestBean paramsParams, final int classType) {

        // Precondition: callers must pass an ImageRequestBean; any other BaseRequestBean throws
        // ClassCastException before anything is sent.
        ImageRequestBean params = (ImageRequestBean) paramsParams;
        // Multipart encoding must be switched on so the file goes out as a form part and not as
        // url-encoded text.
        params.setMultipart(true);
        // Passing null as the third argument sets no content type for this part, so xUtils decides
        // it.
        params.addBodyParameter("img", params.getFile(), null);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // The reply must be a JSON object with a "data" field. If the body is not JSON
                    // or "data" is missing, the presenter gets no success call and a failure
                    // message is shown instead.
                    JSONObject object = new JSONObject(result);
                    // getString returns the value as text even when "data" holds a nested object,
                    // and fastjson then parses that text into an ImagePro.
                    String dataString = object.getString("data");
                    Type type = new TypeReference<ImagePro>() {
                    }.getType();
                    ImagePro dataPo = (ImagePro) JSON.parseObject(dataString, type);
                    presenter.responseObjSuc(dataPo, classType);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.TextToast(mContext, "图片上传失败");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and server failures end up here and show the same fixed toast as an
                // unreadable reply; the presenter hears nothing except the later
                // showProcess(false).
                ex.printStackTrace();
                ToastUtil.TextToast(mContext, "图片上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the progress
                // indicator is cleared on every path, including a cancel, which does nothing else.
                presenter.showProcess(false);
            }
        });
    }

    @Override
    public void saveHttpData(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void queryHttpDataList(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void deleteHttpData(BaseRequestBean paramsParams, int classType) {

    }

    @Override
    public void uploadHttpDtata(BaseRequestBean requestBean, int classType) {

    }


}
