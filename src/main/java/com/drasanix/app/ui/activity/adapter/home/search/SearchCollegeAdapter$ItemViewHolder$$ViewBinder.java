/*
 * Binds the six view fields of the college search row holder by resource id, and nulls them on
 * unbind. Each view must exist under the source view.
 */
package com.drasanix.app.ui.activity.adapter.home.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

public class SearchCollegeAdapter$ItemViewHolder$$ViewBinder<T extends com.drasanix.app.ui.activity.adapter.home.search.SearchCollegeAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id under source and cast to its field's type. The quoted field name
   * labels the error raised when a view is missing or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    view = finder.findRequiredView(source, R.id.cb_add_lq_chances, "field 'cb_add_lq_chances'");
    target.cb_add_lq_chances = finder.castView(view, R.id.cb_add_lq_chances, "field 'cb_add_lq_chances'");
    view = finder.findRequiredView(source, R.id.school_logo, "field 'school_logo'");
    target.school_logo = finder.castView(view, R.id.school_logo, "field 'school_logo'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
    target.tv_school_name = finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
    view = finder.findRequiredView(source, R.id.tv_jihua, "field 'tv_jihua'");
    target.tv_jihua = finder.castView(view, R.id.tv_jihua, "field 'tv_jihua'");
    view = finder.findRequiredView(source, R.id.lly_school_tag, "field 'lly_school_tag'");
    target.lly_school_tag = finder.castView(view, R.id.lly_school_tag, "field 'lly_school_tag'");
  }

  /**
   * Nulls every field assigned in bind, so the holder stops holding the row's views.
   */
  @Override
  public void unbind(T target) {
    target.tv_attention = null;
    target.cb_add_lq_chances = null;
    target.school_logo = null;
    target.tv_school_name = null;
    target.tv_jihua = null;
    target.lly_school_tag = null;
  }
}
