/*
 * Describes a single-file upload: the annotation names the endpoint, and the file plus two integer
 * values travel as its parameters.
 */
package com.drasanix.app.model.entity.upload;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(builder = DefaultParamsBuilder.class, host = "http://203.0.113.1:8080/jhgk/rest", path = "file/uploadOne")
public class UploadRequestParams extends RequestParams {
    /**
     * xUtils reads these fields by reflection when the request is built and uses each field name
     * as the key, so renaming a field changes what the server receives.
     */
    private File uploadFile;
    private int ImageType;
    private int UserId;


    public File getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    public int getImageType() {
        return ImageType;
    }

    public void setImageType(int imageType) {
        ImageType = imageType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }
}
