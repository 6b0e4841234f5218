package com.drasanix.app.ui.iview;

import com.drasanix.app.base.BasePresenter;
import com.drasanix.app.base.BaseView;

/**
 * 界面与 Presenter 的契约: 每个界面实现 View, 每个 Presenter 实现 Presenter
 */
public interface IHomeContentContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
