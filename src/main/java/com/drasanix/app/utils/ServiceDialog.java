/*
 * Narrows PhoneDialog's fluent setters so that chained calls keep returning a ServiceDialog, and
 * wraps the positive listener so that the caller's callback gets this ServiceDialog rather than
 * the base type.
 */
package com.drasanix.app.utils;

import android.content.Context;

/**
 * 服务确认框: 说明服务由谁提供, 只有一个确定按钮 (点框外或返回键关闭); 样子同拨号确认框
 */
public class ServiceDialog extends PhoneDialog {

    public ServiceDialog(Context context) {
        super(context);
    }

    @Override
    public ServiceDialog setContentText(CharSequence text) {
        super.setContentText(text);
        return this;
    }

    public ServiceDialog setPositiveListener(CharSequence text, final OnPositiveListener listener) {
        // Adapts the base listener to this class's listener: the PhoneDialog argument is ignored
        // and ServiceDialog.this is passed on.
        super.setPositiveListener(text, new PhoneDialog.OnPositiveListener() {
            @Override
            public void onClick(PhoneDialog dialog) {
                listener.onClick(ServiceDialog.this);
            }
        });
        return this;
    }

    public interface OnPositiveListener {
        void onClick(ServiceDialog dialog);
    }
}
