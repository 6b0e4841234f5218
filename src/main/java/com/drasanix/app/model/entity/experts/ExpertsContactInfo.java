/*
 * Holds contact details as read from JSON by fastjson, which binds each annotated field to the key
 * given in its @JSONField. It is a plain bean of getters and setters with no logic, so any null or
 * zero value comes straight from the data.
 */
package com.drasanix.app.model.entity.experts;

import com.alibaba.fastjson.annotation.JSONField;
import com.common.library.base.BaseBean;

import java.io.Serializable;

public class ExpertsContactInfo extends BaseBean implements Serializable {
    /**
     * The annotation names the JSON key IsNotice directly, instead of leaving it to be inferred
     * from the isIsNotice accessor.
     */
    @JSONField(name = "IsNotice")
    private boolean IsNotice;

    private int UId;

    public int getUId() {
        return UId;
    }

    public void setUId(int UId) {
        this.UId = UId;
    }

    public long getZPhone() {
        return ZPhone;
    }

    public void setZPhone(long ZPhone) {
        this.ZPhone = ZPhone;
    }

    private long ZPhone;
    @JSONField(name = "Name")
    private String Name;
    /**
     * Phone and ZPhone are longs, so they default to 0 when the key is absent, and any value must
     * fit a signed 64-bit number.
     */
    private long Phone;
    @JSONField(name = "Remark")
    private String Remark;
    @JSONField(name = "HeadImg")
    private String HeadImg;
    @JSONField(name = "Notice")
    private String Notice;
    @JSONField(name = "VIPMsg")
    private String VIPMsg;
    @JSONField(name = "VIP")
    private String VIP;
    @JSONField(name = "IsVIP")
    private boolean IsVIP;//是否认证得身份，展示VIP标识和信息

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public long getPhone() {
        return Phone;
    }

    public void setPhone(long Phone) {
        this.Phone = Phone;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String Notice) {
        this.Notice = Notice;
    }

    public String getVIPMsg() {
        return VIPMsg;
    }

    public void setVIPMsg(String VIPMsg) {
        this.VIPMsg = VIPMsg;
    }

    public boolean isIsNotice() {
        return IsNotice;
    }

    public void setIsNotice(boolean IsNotice) {
        this.IsNotice = IsNotice;
    }

    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public boolean isIsVIP() {
        return IsVIP;
    }

    public void setIsVIP(boolean IsVIP) {
        this.IsVIP = IsVIP;
    }
}
