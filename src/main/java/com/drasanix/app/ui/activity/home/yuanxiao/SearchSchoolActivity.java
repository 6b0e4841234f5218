/*
 * Lets the user pick a school, either from hot schools and their own search history or from a
 * keyword search, and hands the chosen SearchSchoolBean back to the caller as an activity result.
 * On start, initData builds the presenter, then searchRecord asks for hot schools and history.
 * responseObjSuc fills a clickable hot-school row and the shared list for whichever of the two
 * requests answered. The type field records which request was last sent, and it decides whether a
 * list tap searches again or returns that row. Clearing the search box restores the saved history
 * without a new request.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.SearchSchoolPresenterImp;
import com.drasanix.app.model.entity.search.school.SearchSchoolBean;
import com.drasanix.app.model.entity.search.school.SearchSchoolHotPro;
import com.drasanix.app.model.entity.search.school.SearchSchoolHotRequestBean;
import com.drasanix.app.model.entity.search.school.SearchSchoolPro;
import com.drasanix.app.model.entity.search.school.SearchSchoolRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.home.search.SchoolHositaryRecordAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.FixLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 
 * @ClassName: SearchSchoolActivity
 * @Description:搜索界面的列表
 */
@ContentView(R.layout.activity_search_school)
public class SearchSchoolActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @ViewInject(R.id.tv_right)
    TextView tv_right;

    private Context mContext;
    /**
     * Assigned only through setPresenter; searchRecord uses it at the end of initData, so it must
     * already be set by then.
     */
    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.lv_homelist)
    ListView lv_homelist;
    private SchoolHositaryRecordAdapter mAdapter;
    /**
     * Backing list for mAdapter, which holds this same instance. Its contents are always replaced
     * in place (clear plus addAll) and then notifyDataSetChanged is called, so the rows and the
     * adapter stay in step.
     */
    private ArrayList<SearchSchoolBean> mList;
    @ViewInject(R.id.search_edittext)
    EditText search_edittext;
    private String mUid;
    /**
     * History from the last hot/history response, kept so that clearing the search box can show it
     * again without a request; it stays null until that response arrives.
     */
    private List<SearchSchoolBean> historyList;

    @ViewInject(R.id.flow_layout)
    LinearLayout flow_layout;
    @ViewInject(R.id.record_layout)
    LinearLayout record_layout;
    @ViewInject(R.id.hot_layout)
    LinearLayout hot_layout;

    /**
     * Receives one inflated CheckBox per hot school; each tap returns that school directly.
     */
    @ViewInject(R.id.lly_hit_school)
    FixLayout lly_hit_school;

    // 用于判断是热门院校和模糊查询
    private int type = -1;

    /**
     * Extra key under which the selected SearchSchoolBean is put into the result Intent.
     */
    public static final String INTENT_REQUEST_CODE_SEARCH_SCHOOL = "INTENT_REQUEST_CODE_SEARCH_SCHOOL";
    /**
     * Result code passed to setResult whenever a school is chosen, from either the hot row or the
     * search list.
     */
    public static final int INTENT_REQUEST_CODE_SEARCH_SCHOOL_CODE = 500;

    @Override
    protected void initData() {
        mContext = this;
        mList = new ArrayList<SearchSchoolBean>();
        // The presenter is not kept here; mPresenter is filled only when setPresenter is called
        // back.
        new SearchSchoolPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            mUid = user.getUuid();
        }

        mAdapter = new SchoolHositaryRecordAdapter(mContext, mList);
        lv_homelist.setAdapter(mAdapter);

        lv_homelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Rows map one to one onto mList, so position indexes it directly.
                SearchSchoolBean searchSchoolBean = mList.get(position);
                // With type 1 the rows are history entries: tapping one puts its key in the box
                // and runs a search, which switches type to 2. With type 2 the rows are search
                // results: tapping one returns that school and closes the screen.
                if (type == 1) {
                    String search_key = searchSchoolBean.getSearch_key();
                    search_edittext.setText(search_key);
                    // Moves the cursor to the end of the key just filled in, for example to 4 for
                    // a four-character key.
                    search_edittext.setSelection(search_key.length());
                    // 搜索
                    searchDtata(search_key);
                } else if (type == 2) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_REQUEST_CODE_SEARCH_SCHOOL, searchSchoolBean);
                    setResult(INTENT_REQUEST_CODE_SEARCH_SCHOOL_CODE, intent);
                    finish();
                }

            }
        });
        // Loads hot schools and history for the current mProvinceId as soon as the list is ready.
        searchRecord(mProvinceId);

    }

    @Override
    protected void setListener() {
        tv_right.setOnClickListener(this);
        search_edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否为回车键抬起
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the key release starts a search, so a single press of Enter sends one
                    // request rather than two.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        String result = search_edittext.getText().toString();
                        if (!TextUtils.isEmpty(result)) {
                            // 开始搜索
                            searchDtata(result);
                        } else {
                            ToastUtil.TextToast(mContext, "请输入院校名称");
                        }
                        // The release is consumed so the EditText does not also handle Enter
                        // itself.
                        return true;
                    }
                }
                // All other keys, and the Enter press, fall through to the EditText's normal
                // handling.
                return false;
            }
        });
        // 当文本框 去掉所有的关键字 此处还需要去掉，所以监听文本框变化
        search_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Only the empty case does anything here; typed text is searched only when Enter
                // is pressed, not on each change.
                String key = search_edittext.getText().toString();
                if (TextUtils.isEmpty(key)) {
                    hot_layout.setVisibility(View.VISIBLE);
                    record_layout.setVisibility(View.VISIBLE);
                    flow_layout.setVisibility(View.VISIBLE);
                    // 刷新一下历史记录
                    mList.clear();
                    // Before the first hot/history response historyList is null, so the list is
                    // simply left empty.
                    if (historyList != null) {
                        mList.addAll(historyList);
                    }
                    // Adapter mode 1 lays rows out as history entries, and taps on them search
                    // again.
                    type = 1;
                    mAdapter.setType(1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
        case R.id.tv_right:
            finish();
            break;

        case R.id.bt_save:
            showKeyWord();
            break;
        default:
            break;
        }
    }

    /**
     * Called back by the presenter built in initData; this is the only place mPresenter is set.
     */
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void showProcess(boolean state) {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int tag) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int tag) {
        // The tag tells which request this response belongs to, so the bean can be cast to the
        // matching type; any other tag is ignored.
        if (baseBean != null) {
            if (tag == PresenterUtil.SEARCH_SCHOOL_HOT_HOSITORY) {
                hot_layout.setVisibility(View.VISIBLE);
                record_layout.setVisibility(View.VISIBLE);
                flow_layout.setVisibility(View.VISIBLE);
                SearchSchoolHotPro record = (SearchSchoolHotPro) baseBean;
                final List<SearchSchoolBean> hotList = record.getHotList();

                // A new CheckBox is added for every hot school on each such response; existing
                // children of lly_hit_school are not removed first.
                for (int i = 0; i < hotList.size(); i++) {
                    // Copies the loop index into a final variable so each listener reads its own
                    // school from hotList.
                    final int k = i;
                    SearchSchoolBean searchSchoolBean = hotList.get(i);
                    CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.view_home_address_list_item,
                            lly_hit_school, false);
                    checkBox.setText(searchSchoolBean.getSchoolTitle());
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SearchSchoolBean searchSchoolBean = hotList.get(k);
                            // 返回选中的院校
                            Intent intent = new Intent();
                            intent.putExtra(INTENT_REQUEST_CODE_SEARCH_SCHOOL, searchSchoolBean);
                            setResult(INTENT_REQUEST_CODE_SEARCH_SCHOOL_CODE, intent);
                            finish();
                        }
                    });
                    // Each view is inflated with attachToRoot false and added here, so the
                    // FixLayout does the placing.
                    lly_hit_school.addView(checkBox);
                }

                // Saved for reuse by the TextWatcher. Unlike the hot list, it is also copied into
                // mList and shown at once in adapter mode 1.
                historyList = record.getHistoryList();
                mList.clear();
                mAdapter.setType(1);
                mList.addAll(historyList);
                mAdapter.notifyDataSetChanged();
            } else if (tag == PresenterUtil.SEARCH_SCHOOL) {
                // 搜索界面隐藏其他控件
                hot_layout.setVisibility(View.GONE);
                record_layout.setVisibility(View.GONE);
                flow_layout.setVisibility(View.GONE);

                // A search result replaces the history in mList, and adapter mode 2 lays the rows
                // out as schools to choose.
                SearchSchoolPro record = (SearchSchoolPro) baseBean;
                List<SearchSchoolBean> list = record.getList();
                mList.clear();
                mList.addAll(list);
                mAdapter.setType(2);
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * 
     * @Title: searchDtata @Description: 搜索 @param @param
     *         searchKey 参数 @return void 返回类型 @throws
     */
    public void searchDtata(String searchKey) {
        // Set before the request is sent, so taps on the list are treated as picks of search
        // results from this point on.
        type = 2;
        SearchSchoolRequestBean bean = new SearchSchoolRequestBean();
        bean.setUserUUID(mUid);
        // Both requests carry mProvinceId, which limits results to that province; mUid may be null
        // when no user is stored.
        bean.setProvinceId(mProvinceId);
        bean.setSearchKey(searchKey);
        mPresenter.requestHtppDtata(bean, PresenterUtil.SEARCH_SCHOOL);
    }

    /**
     * 
     * @Title: searchRecord @Description: 热门院校和历史查询的记录 @param @param
     *         provincedId 参数 @return void 返回类型 @throws
     */
    public void searchRecord(String provincedId) {
        // Marks the list as history mode, so taps on it run a search instead of returning a
        // school.
        type = 1;
        SearchSchoolHotRequestBean bean = new SearchSchoolHotRequestBean();
        bean.setUserUUID(mUid);
        bean.setProvinceId(provincedId);
        mPresenter.requestHtppDtata(bean, PresenterUtil.SEARCH_SCHOOL_HOT_HOSITORY);
    }

}
