/*
 * Holds one page of shared items, with the paging details in ListInfo and the items in List; the
 * field names match the keys in the sample above.
 */
package com.drasanix.app.model.entity.user.shared;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SharedPro extends BaseBean implements Serializable {
    /**
     * ListInfo : {"PageIndex":1,"PageSize":10,"TotalCount":1}
     * List : [{"ClickCount":0,"ShareCount":0,"Notification":"string","Id":1,"Title":"string","Content":"<p>string</p>","Url":"http://","Status":0,"IsPic":0}]
     */

    private SharedListInfo ListInfo;
    /**
     * The field has the same name as the java.util type. Java tells the two apart by context, so
     * the generic type on this line still resolves to java.util.List.
     */
    private List<SharedInfo> List;

    public SharedListInfo getListInfo() {
        return ListInfo;
    }

    public void setListInfo(SharedListInfo ListInfo) {
        this.ListInfo = ListInfo;
    }

    public List<SharedInfo> getList() {
        return List;
    }

    public void setList(List<SharedInfo> List) {
        this.List = List;
    }

    public static class ListInfoBean {
    }
}
