/*
 * Callback contract for reporting a tapped view and its list position.
 */
package com.drasanix.app.ui.activity.adapter.base;

import android.view.View;

public interface OnItemClickListener {  
    public void onItemClick(View view, int position);  
}
