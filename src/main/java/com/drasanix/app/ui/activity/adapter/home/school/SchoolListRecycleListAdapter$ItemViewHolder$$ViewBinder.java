/*
 * Wires the fifteen annotated view fields of the school list item holder to views found under a
 * source view, and later clears them. bind looks up each view by resource id through the finder
 * and casts it to the field's declared type. A layout that lacks any of these ids fails at bind
 * time, and the quoted field name appears in the error. unbind sets the same fields to null, so
 * the holder no longer refers to the views.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.view.View;

import butterknife.ButterKnife;

import com.drasanix.app.R;

public class SchoolListRecycleListAdapter$ItemViewHolder$$ViewBinder<T extends com.drasanix.app.ui.activity.adapter.home.school.SchoolListRecycleListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from the holder's constructor through ButterKnife.bind. The adapter uses this holder for
   * both lv_item_school and lv_item_school_major, so both layouts must contain every id below,
   * because each lookup is required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field in the error raised when the id is absent from the
    // source view.
    view = finder.findRequiredView(source, R.id.lly_hit_school, "field 'lly_hit_school'");
    // castView converts the found view to the field's type, so a view of another class under this
    // id fails here instead of later.
    target.lly_hit_school = finder.castView(view, R.id.lly_hit_school, "field 'lly_hit_school'");
    view = finder.findRequiredView(source, R.id.lly_buttom, "field 'lly_buttom'");
    target.lly_buttom = finder.castView(view, R.id.lly_buttom, "field 'lly_buttom'");
    view = finder.findRequiredView(source, R.id.cb_add_zhiyuan, "field 'cb_add_zhiyuan'");
    target.cb_add_zhiyuan = finder.castView(view, R.id.cb_add_zhiyuan, "field 'cb_add_zhiyuan'");
    view = finder.findRequiredView(source, R.id.tv_add_zyb, "field 'tv_add_zyb'");
    target.tv_add_zyb = finder.castView(view, R.id.tv_add_zyb, "field 'tv_add_zyb'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_gl, "field 'tv_gl'");
    target.tv_gl = finder.castView(view, R.id.tv_gl, "field 'tv_gl'");
    view = finder.findRequiredView(source, R.id.tv_fx_title, "field 'tv_fx_title'");
    target.tv_fx_title = finder.castView(view, R.id.tv_fx_title, "field 'tv_fx_title'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
    target.tv_school_name = finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    target.tv_guanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    view = finder.findRequiredView(source, R.id.tv_jihua, "field 'tv_jihua'");
    target.tv_jihua = finder.castView(view, R.id.tv_jihua, "field 'tv_jihua'");
    view = finder.findRequiredView(source, R.id.tv_tag_1, "field 'tv_tag_1'");
    target.tv_tag_1 = finder.castView(view, R.id.tv_tag_1, "field 'tv_tag_1'");
    view = finder.findRequiredView(source, R.id.tv_tag_2, "field 'tv_tag_2'");
    target.tv_tag_2 = finder.castView(view, R.id.tv_tag_2, "field 'tv_tag_2'");
    view = finder.findRequiredView(source, R.id.tv_tag_3, "field 'tv_tag_3'");
    target.tv_tag_3 = finder.castView(view, R.id.tv_tag_3, "field 'tv_tag_3'");
    view = finder.findRequiredView(source, R.id.tv_tag_4, "field 'tv_tag_4'");
    target.tv_tag_4 = finder.castView(view, R.id.tv_tag_4, "field 'tv_tag_4'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, and touches nothing else on
   * the holder.
   */
  @Override public void unbind(T target) {
    target.lly_hit_school = null;
    target.lly_buttom = null;
    target.cb_add_zhiyuan = null;
    target.tv_add_zyb = null;
    target.tv_cancel = null;
    target.tv_gl = null;
    target.tv_fx_title = null;
    target.ratingBar = null;
    target.tv_school_name = null;
    target.tv_guanzhu = null;
    target.tv_jihua = null;
    target.tv_tag_1 = null;
    target.tv_tag_2 = null;
    target.tv_tag_3 = null;
    target.tv_tag_4 = null;
  }
}
