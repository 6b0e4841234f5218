/*
 * Paging information for a list reply: total, page number, item count and an end flag. Each count
 * starts at -1, meaning not set, and IsEnd starts at false.
 */
package com.common.library.base;

/**
 * 从HTTP读到的数据信息体
 */
public class ListInfoBean extends BaseBean {
	private int TotalCount = -1; //总的数量
	private int PageNumber = -1; //起始位置
	private int ListCount = -1; //获取到的数量
	private boolean IsEnd = false;		//是否结束的标志
	
	public int getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(int totalCount) {
		TotalCount = totalCount;
	}

	public int getPageNumber() {
		return PageNumber;
	}

	public void setPageNumber(int pageNumber) {
		PageNumber = pageNumber;
	}

	/**
	 * Reads the same flag as getIsEnd.
	 */
	public boolean isEnd() {
		return IsEnd;
	}

	public int getListCount() {
		return ListCount;
	}

	public void setListCount(int listCount) {
		ListCount = listCount;
	}

	public boolean getIsEnd() {
		return IsEnd;
	}

	public void setIsEnd(boolean isEnd) {
		IsEnd = isEnd;
	}
	
	@Override
	public String toString() {
		// The output labels PageNumber as StartIndex.
		return "ListInfoBean [TotalCount=" + TotalCount + ", StartIndex="
				+ PageNumber + ", ListCount=" + ListCount + ", IsEnd=" + IsEnd
				+ ", toString()=" + super.toString() + "]";
	}
}
