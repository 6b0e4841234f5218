/*
 * Shows three video sub-pages under a tab bar. Only the first tab carries an arrow icon and a
 * popover menu of sub types. initData builds the tabs, attaches or restores the three child
 * fragments, and requests the sub-type list. responseObjSuc turns that list into menu rows and
 * creates the popover. Reselecting the first tab opens or closes the popover and turns the arrow.
 * Picking a row marks it selected, closes the popover and posts a StateType event with code 100
 * and the row's id on the default EventBus.
 */
package com.drasanix.app.ui.fragment.classes;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.view.menupopover.MenuPopover;
import com.flyco.tablayout.NewCommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.ClassPresenterImp;
import com.drasanix.app.model.entity.classes.TabBean;
import com.drasanix.app.model.entity.classes.video.list.SubTypeInfo;
import com.drasanix.app.model.entity.classes.video.list.VideoSubTypePro;
import com.drasanix.app.model.entity.classes.video.list.VideoSubTypeRequestBean;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.AnimationUtil;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 功    能： 讲堂视频
 */
@ContentView(R.layout.fragment_class_video)
public class ClassVideoFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.title_tab)
    NewCommonTabLayout title_tab;

    /**
     * Reassigned for every page switch, because a committed transaction cannot be used again.
     */
    FragmentTransaction transaction;
    FragmentManager supportFragmentManager;
    /**
     * Inflated once in initTitle. The sub-type rows are added to its linear_group, and it is later
     * set as the popover's content.
     */
    private View popView;
    private LinearLayout linear_group;
    /**
     * Stays null until the sub-type response arrives, so the reselect handler has to check it
     * first.
     */
    private MenuPopover menuPopover;

    /**
     * Reached by tag in initFragment, so after the fragment is recreated these fields point at the
     * children the manager already restored.
     */
    private WillingFragment willingFragment;
    private SelfFragment selfFragment;
    private ExperientFragment experientFragment;
    private IHomeContentContract.Presenter mPresenter;

    private FragmentActivity mContext;
    /**
     * Holds the first tab's view from the last time it was reselected, so the dismiss listener can
     * turn the arrow back even when the popover closes some other way.
     */
    private LinearLayout mLinearLayout;

    private String[] secondTitles;
    /**
     * Each array has a single entry, because initTitle reads them only at index 0.
     */
    private int[] pic_choose;
    private int[] pic_unchoose;

    private ArrayList<TextView> subMenuList;
    private ArrayList<CustomTabEntity> tabList;

    @Override
    public void initData() {
        mContext = getActivity();
        tabList = new ArrayList<>();
        subMenuList = new ArrayList<>();
        // registers itself as this view's presenter via setPresenter
        new ClassPresenterImp(mContext, this);
        initTitle();
        initFragment();
        startHtppDtata();
    }

    private void initTitle() {
        // The order must match showPage: 0 is willing, 1 is self and 2 is experient.
        secondTitles = new String[]{"志愿填报", "自主招生", "经验谈"};

        pic_choose = new int[]{R.mipmap.icon_open1};
        pic_unchoose = new int[]{R.mipmap.icon_stop};

        for (int i = 0; i < secondTitles.length; i++) {
            // Only the first tab is built with chosen and unchosen icons; the other tabs are text
            // only.
            if (i == 0) {
                tabList.add(new TabBean(secondTitles[i], pic_choose[i], pic_unchoose[i]));
            } else {
                tabList.add(new TabBean(secondTitles[i]));
            }
        }

        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabReselect(int position, LinearLayout imageView) {
                // the popover only exists once the sub types have been loaded
                if (menuPopover == null) {
                    return;
                }
                boolean showing = menuPopover.isShowing();
                // Only the first tab owns the popover, and reselecting it toggles the popover and
                // the arrow together.
                if (position == 0) {
                    mLinearLayout = imageView;
                    if (showing) {
                        menuPopover.dismiss();
                        updateTabSelection(imageView, false);
                    } else {
                        menuPopover.show(title_tab);
                        updateTabSelection(imageView, true);
                    }
                } else {
                    // Reselecting any other tab closes a popover that is still open.
                    menuPopover.dismiss();
                }
            }

            @Override
            public void onTabOnChick(int position) {

            }
        });

        // Inflated with no parent; it is attached only when the popover takes it as its content
        // view.
        popView = mContext.getLayoutInflater().inflate(R.layout.view_pop_willing_choose, null);
        linear_group = (LinearLayout) popView.findViewById(R.id.linear_group);
    }

    /**
     * Expects the tab's first child view to contain iv_tab_icon, and rotates that icon open or
     * closed through AnimationUtil.
     */
    private void updateTabSelection(LinearLayout linearLayout, boolean isShow) {
        ImageView iv_tab_icon = (ImageView) linearLayout.getChildAt(0).findViewById(R.id.iv_tab_icon);
        AnimationUtil.RotateSwitcherIcon(iv_tab_icon, isShow);
    }

    private void initFragment() {
        supportFragmentManager = getChildFragmentManager();
        // Looking each child up by its tag before adding it keeps restored fragments from being
        // added a second time into the same frame.
        willingFragment = (WillingFragment) supportFragmentManager.findFragmentByTag("willing");
        selfFragment = (SelfFragment) supportFragmentManager.findFragmentByTag("self");
        experientFragment = (ExperientFragment) supportFragmentManager.findFragmentByTag("experient");

        transaction = supportFragmentManager.beginTransaction();
        if (willingFragment == null) {
            willingFragment = new WillingFragment();
            transaction.add(R.id.frame, willingFragment, "willing");
        }
        if (selfFragment == null) {
            selfFragment = new SelfFragment();
            transaction.add(R.id.frame, selfFragment, "self");
        }
        if (experientFragment == null) {
            experientFragment = new ExperientFragment();
            transaction.add(R.id.frame, experientFragment, "experient");
        }

        // Willing starts visible to match tab 0, which is selected when the tab bar first appears.
        transaction.show(willingFragment);
        transaction.hide(selfFragment);
        transaction.hide(experientFragment);
        transaction.commit();
    }

    @Override
    public void startData() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Hides all three children and then shows the chosen one. Any other position leaves the frame
     * empty.
     */
    private void showPage(int pos) {
        transaction = supportFragmentManager.beginTransaction();
        transaction.hide(willingFragment);
        transaction.hide(selfFragment);
        transaction.hide(experientFragment);
        switch (pos) {
            case 0:
                transaction.show(willingFragment);
                break;
            case 1:
                transaction.show(selfFragment);
                break;
            case 2:
                transaction.show(experientFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    /**
     * The bean is cast to VideoSubTypePro. For a list of n sub types, n row views are inflated,
     * each TextView is kept in subMenuList, and each row is added to linear_group.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            VideoSubTypePro dataPo = (VideoSubTypePro) baseBean;
            final List<SubTypeInfo> list = dataPo.getList();
            subMenuList.clear();
            for (int i = 0; i < list.size(); i++) {
                View popSubView = mContext.getLayoutInflater().inflate(R.layout.view_pop_willing, null);
                TextView sub_txt = (TextView) popSubView.findViewById(R.id.sub_txt);
                subMenuList.add(sub_txt);
                SubTypeInfo subTypeInfo = list.get(i);
                String name = subTypeInfo.getName();
                sub_txt.setText(name);

                // The loop index is copied into a final local so each click listener keeps its own
                // row position.
                final int finalI = i;
                sub_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears every row before selecting the tapped one, so only one row is
                        // marked as selected at a time.
                        setData();
                        subMenuList.get(finalI).setSelected(true);
                        SubTypeInfo subTypeInfo = list.get(finalI);
                        String subID = subTypeInfo.getD_value();
                        menuPopover.dismiss();
                        StateType stateType = new StateType(100);
                        // Integer.valueOf throws NumberFormatException if d_value is not a decimal
                        // integer.
                        stateType.setSubId(Integer.valueOf(subID));
                        EventBus.getDefault().post(stateType);
                    }
                });

                linear_group.addView(popSubView);
            }

            // The popover is built after all the rows are in linear_group, and popView is then set
            // as its content.
            menuPopover = new MenuPopover(mContext, R.layout.view_pop_willing_choose);
            menuPopover.setBackgroundDrawable(null);
            menuPopover.setOutsideTouchable(false);
            menuPopover.setContentView(popView);
            // Any dismissal turns the arrow back, including the one after a row is picked.
            menuPopover.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    updateTabSelection(mLinearLayout, false);
                }
            });
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    /**
     * The sub-type request has no parameters set; the presenter tells the call apart by
     * CLASS_VIDEO_SUBTYPE.
     */
    @Override
    public void startHtppDtata() {
        VideoSubTypeRequestBean subTypeRequestBean = new VideoSubTypeRequestBean();
        mPresenter.requestHtppDtata(subTypeRequestBean, PresenterUtil.CLASS_VIDEO_SUBTYPE);
    }

    /**
     * Clears the selected state of every sub-type row.
     */
    private void setData() {
        for (int i = 0; i < subMenuList.size(); i++) {
            subMenuList.get(i).setSelected(false);
        }
    }
}
