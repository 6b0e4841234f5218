/*
 * Single-method callback that receives a list of strings once something is confirmed.
 */
package com.drasanix.app.listener;

import java.util.List;

public interface OnPopupWindowConfirmListener {
    void confirm(List<String> data);
}
