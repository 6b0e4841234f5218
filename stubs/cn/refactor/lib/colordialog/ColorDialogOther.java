// Stand-in for ColorDialogOther (an app-side addition to cn.refactor.lib.colordialog, not served):
// a title-less dialog whose content is the layout given to the constructor.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class ColorDialogOther extends Dialog {

    public ColorDialogOther(Context context, int layoutResId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
    }
}
