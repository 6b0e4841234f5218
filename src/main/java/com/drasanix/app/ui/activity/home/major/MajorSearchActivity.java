/*
 * Searches majors by name and routes the chosen major to one of three targets, picked by the
 * launching intent. On start it asks the presenter for hot and history majors for a province. That
 * reply fills a flow layout of hot-major check boxes in the list header and puts history rows into
 * the shared mList. Pressing Enter sends a keyword search; its reply removes the header and shows
 * the results in the same list and adapter. Clearing the text field restores the header and the
 * history rows. Taps on result rows and hot majors go to searchStartIntent, which acts on
 * mViewType; a tap on a history row searches again by that row's title.
 */
package com.drasanix.app.ui.activity.home.major;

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
import android.widget.ListView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.SearchPresenterImp;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.search.major.SearchMajorBean;
import com.drasanix.app.model.entity.search.major.SearchMajorHotPro;
import com.drasanix.app.model.entity.search.major.SearchMajorHotRequestBean;
import com.drasanix.app.model.entity.search.major.SearchMajorPro;
import com.drasanix.app.model.entity.search.major.SearchMajorRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.home.major.HositaryRecordAdapter;
import com.drasanix.app.ui.activity.home.fraction.MajorFractionLineDetailsActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.FlowLayoutView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 专业搜索
 */
@ContentView(R.layout.activity_major_search)
public class MajorSearchActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @ViewInject(R.id.cancel_btn)
    TextView cancel_btn;

    @ViewInject(R.id.search_edt)
    EditText search_edt;

    @ViewInject(R.id.record_lv)
    ListView record_lv;
    /**
     * Looked up inside headView rather than injected, because the button lives in the header
     * layout.
     */
    private TextView clean_record_btn;

    private Context mContext;
    private HositaryRecordAdapter hositaryRecordAdapter;
    /**
     * Rows for the list view: history entries or search results, depending on the last reply or on
     * the field being cleared; every mode clears and refills this same list.
     */
    private ArrayList<SearchMajorBean> mList;
    /**
     * Holds the clear-history button and the hot-major flow layout; it is removed when results
     * arrive and added back when the field is emptied.
     */
    private View headView;
    /**
     * Intent extra keys. MAJORSEARCH_TYPE selects one of the three codes below; any other value,
     * including the default 0, makes taps do nothing in searchStartIntent.
     */
    public static final String MAJORSEARCH_TYPE = "MAJORSEARCH_TYPE";
    public static final String PROVINCE_ID = "PROVINCE_ID";
    public static final String MAJO_OBJ_NAME = "MAJO_OBJ_NAME";
    /**
     * Codes read into mViewType and matched in searchStartIntent.
     */
    public static final int MAJOR_DEDAIL = 1;  //专业详情
    public static final int MAJOR_LINE_DEF = 2; //专业分数线
    public static final int MAJOR_SET_RESULT = 3;//选择专业

    private String mUid;
    private int mViewType;
    private String mProvinceId;
    private IHomeContentContract.Presenter mPresenter;
    /**
     * History rows from the latest hot reply, kept so that clearing the search text can bring them
     * back; null until that reply arrives.
     */
    private List<SearchMajorBean> historyList;
    /**
     * A history row tap runs a new keyword search with the row's title rather than opening the
     * major.
     */
    private final AdapterView.OnItemClickListener historyClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // list positions include the header rows
            int index = i - record_lv.getHeaderViewsCount();
            // Example: with the header attached, list position 1 gives index 0, and position 0 is
            // the header itself, giving -1, which is skipped.
            if (index >= 0 && index < mList.size()) {
                searchDtata(mList.get(index).getMajorTitle());
            }
        }
    };


    private String[] mTexts = new String[]{"软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程", "软件工程"};


    @Override
    protected void initData() {
        mContext = this;
        mList = new ArrayList<>();
        // The presenter is not stored here; it reaches mPresenter through setPresenter, which has
        // to run before searchRecord below.
        new SearchPresenterImp(mContext, this);
        // Gives 0 when the extra is missing, which matches none of the view type codes.
        mViewType = getIntent().getIntExtra(MAJORSEARCH_TYPE, 0);
        mProvinceId = getIntent().getStringExtra(PROVINCE_ID);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            mUid = user.getUuid();
        }
        // Inflated with no parent, so the same view can be added, removed and added again to the
        // list.
        headView = getLayoutInflater().inflate(R.layout.head_hoistry_record, null);
        clean_record_btn = (TextView) headView.findViewById(R.id.clean_record_btn);
        hositaryRecordAdapter = new HositaryRecordAdapter(mContext, mList);
        // The header is added before the adapter is set, so ListView wraps the adapter to place
        // it.
        record_lv.addHeaderView(headView);
        record_lv.setAdapter(hositaryRecordAdapter);
        // mProvinceId comes from the intent first, then from the stored address. It can still be
        // null, and searchRecord and searchDtata send it as is.
        if(TextUtils.isEmpty(mProvinceId)){
            AddressInfo addressInfo = UserDataUtil.getAddressInfo(mContext);
            if(addressInfo != null){
                mProvinceId = addressInfo.getUuid();
            }
        }
        // Hot and history data are requested once, when the activity sets up.
        searchRecord(mProvinceId);

    }

    @Override
    protected void setListener() {
        // Needs initData to have run first, since clean_record_btn is assigned there.
        cancel_btn.setOnClickListener(this);
        clean_record_btn.setOnClickListener(this);
        search_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the release of Enter triggers a search, so one key press sends one request
                // instead of one for down and one for up.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String result = search_edt.getText().toString();
                    if (!TextUtils.isEmpty(result)) {
                        searchDtata(result);
                    } else {
                        ToastUtil.TextToast(mContext, "请输入专业名称");
                    }
                    // Enter is consumed even when the field is empty, so the field does not handle
                    // it further.
                    return true;
                }
                return false;
            }
        });

        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty field changes the list; typed text leaves the current rows in
                // place until Enter is pressed.
                String searchCold = search_edt.getText().toString();
                if (TextUtils.isEmpty(searchCold)) {
                    // the header may still be attached if no search result replaced it
                    if (record_lv.getHeaderViewsCount() == 0) {
                        record_lv.addHeaderView(headView);
                    }
                    mList.clear();
                    if (historyList != null) {
                        mList.addAll(historyList);
                    }
                    hositaryRecordAdapter.notifyDataSetChanged();
                    // The history click is put back because a search reply installs a listener
                    // that opens majors instead.
                    record_lv.setOnItemClickListener(historyClick);
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        // Only cancel_btn has a case here.
        switch (id) {
            case R.id.cancel_btn:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(DataListBean dataListBean, int what) {

    }

    @Override
    public void responseObjSuc(BaseBean responseBean, int what) {
        // Null replies are ignored. The what code decides which bean type the reply is cast to;
        // other codes are ignored.
        if (responseBean != null) {
            if (what == PresenterUtil.HOME_SEARCH_MAJOR_HOT) {
                SearchMajorHotPro hotDataPro = (SearchMajorHotPro) responseBean;
                historyList = hotDataPro.getHistoryList();
                List<SearchMajorBean> hotList = hotDataPro.getHitList();
                // Hot majors become check boxes in the header's flow layout, each carrying its
                // bean as a tag so that the click handler can read it back.
                FlowLayoutView flowlayout = (FlowLayoutView) headView.findViewById(R.id.flowlayout);
                for (int i = 0; i < hotList.size(); i++) {
                    SearchMajorBean searchMajorBean = hotList.get(i);
                    String majorTitle = searchMajorBean.getMajorTitle();
                    boolean show = searchMajorBean.isShow();
                    CheckBox mCheckBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.view_hositaary_record_list_item, flowlayout, false);
                    mCheckBox.setText(majorTitle);
                    mCheckBox.setTag(searchMajorBean);

                    // The checked state mirrors the bean's show flag.
                    if (show) {
                        mCheckBox.setChecked(true);
                    } else {
                        mCheckBox.setChecked(false);
                    }

                    mCheckBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckBox checkBox = (CheckBox) view;
                            SearchMajorBean searchMajorBean = (SearchMajorBean) checkBox.getTag();
                            // Unchecked on tap, so the box drops its checked state before
                            // navigation.
                            checkBox.setChecked(false);
                            searchStartIntent(searchMajorBean);
                        }
                    });

                    flowlayout.addView(mCheckBox);
                }

                mList.clear();
                // A hot reply replaces the rows with history and restores the history click
                // behaviour.
                mList.addAll(historyList);
                hositaryRecordAdapter.notifyDataSetChanged();

                record_lv.setOnItemClickListener(historyClick);
            } else if (what == PresenterUtil.HOME_SEARCH_MAJOR) {
                SearchMajorPro dataPro = (SearchMajorPro) responseBean;
                List<SearchMajorBean> list = dataPro.getList();
                // Results show without the header, so getHeaderViewsCount becomes 0 and list
                // positions equal mList indexes.
                record_lv.removeHeaderView(headView);
                mList.clear();
                mList.addAll(list);
                hositaryRecordAdapter.notifyDataSetChanged();
                record_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // list positions include the header rows
                        int index = i - record_lv.getHeaderViewsCount();
                        // Example: after the header is removed, position 2 maps straight to mList
                        // index 2.
                        if (index >= 0 && index < mList.size()) {
                            SearchMajorBean searchMajorBean = mList.get(index);
                            searchStartIntent(searchMajorBean);
                        }
                    }
                });
            }
        }
    }

    void startIntent(SearchMajorBean searchMajorBean) {
        // Opens score-line detail with only the major id and title; no school or province is
        // passed.
        Intent intent = new Intent(mContext, MajorFractionLineDetailsActivity.class);
        intent.putExtra("INTENT_REQUEST_MAJORID", searchMajorBean.getMajorId());
        intent.putExtra("INTENT_REQUEST_MAJORTITLE", searchMajorBean.getMajorTitle());
        startActivity(intent);
    }

    void searchStartIntent(SearchMajorBean searchMajorBean) {
        // Any other mViewType value matches no case, and the tap does nothing.
        switch (mViewType) {
            case MAJOR_DEDAIL: //专业详情
                Intent intent = new Intent(mContext, MajorDetailActivity.class);
                intent.putExtra("INTENT_REQUEST_MAJORID", searchMajorBean.getMajorId());
                intent.putExtra("INTENT_REQUEST_MAJORTITLE", searchMajorBean.getMajorTitle());
                startActivity(intent);

                break;
            case MAJOR_LINE_DEF: //专业分数线
                startIntent(searchMajorBean);
                break;
            case MAJOR_SET_RESULT://选择专业
                Intent resultIntent = new Intent();
                resultIntent.putExtra("INTENT_REQUEST_MAJORID", searchMajorBean.getMajorId());
                resultIntent.putExtra("INTENT_REQUEST_MAJORTITLE", searchMajorBean.getMajorTitle());
                // Returns result code 400 with the major id and title extras, then closes so the
                // caller receives them.
                setResult(400, resultIntent);
                finish();
                break;
        }
    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * 请求数据
     */
    public void searchDtata(String searchKey) {
        // The key is sent as typed on Enter, or as a history row's title, with no trimming here.
        SearchMajorRequestBean requestBean = new SearchMajorRequestBean();
        requestBean.setUserUUID(mUid);
        requestBean.setProvinceId(mProvinceId);
        requestBean.setSearchKey(searchKey);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.HOME_SEARCH_MAJOR);
    }

    /**
     * 请求数据
     */
    public void searchRecord(String provincedId) {
        // Uses the same user uuid; the province comes from the argument, which initData passes as
        // mProvinceId.
        SearchMajorHotRequestBean requestBean = new SearchMajorHotRequestBean();
        requestBean.setUserUUID(mUid);
        requestBean.setProvinceId(provincedId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.HOME_SEARCH_MAJOR_HOT);
    }
}
