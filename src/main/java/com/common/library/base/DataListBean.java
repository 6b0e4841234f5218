/*
 * Generic paged result: ListInfo holds the paging counters and ListItems the typed items, both
 * null until set; extending BaseBean lets it be the responseType that HttpHelper casts to
 * BaseBean.
 */
package com.common.library.base;

import java.util.ArrayList;

/**
 * 返回的结果库 泛型化 可以拿去使用
 * @param <T>
 */
public class DataListBean<T> extends BaseBean {
	ListInfoBean ListInfo = null;
	ArrayList<T> ListItems = null;

	public ListInfoBean getListInfo() {
		return ListInfo;
	}

	public void setListInfo(ListInfoBean listInfo) {
		ListInfo = listInfo;
	}

	public ArrayList<T> getListItems() {
		return ListItems;
	}

	public void setListItems(ArrayList<T> listItems) {
		ListItems = listItems;
	}

	@Override
	public String toString() {
		return "DataListBean [ListInfo=" + ListInfo + ", ListItems=" + ListItems + ", toString()=" + super.toString() + "]";
	}
}
