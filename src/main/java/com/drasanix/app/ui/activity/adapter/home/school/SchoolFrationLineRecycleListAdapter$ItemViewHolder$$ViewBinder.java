/*
 * Connects the view fields of SchoolFrationLineRecycleListAdapter.ItemViewHolder to the views of
 * one inflated row, and releases them later. bind looks up each id under source through the
 * ButterKnife finder and casts the view to the field's type. unbind sets the same 24 fields back
 * to null. ItemViewHolder's constructor calls ButterKnife.bind only for ordinary rows, so header
 * and footer holders never reach bind and their fields stay null.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

/**
 * T is bounded by ItemViewHolder so the fields can be assigned directly; they are package-private
 * in that class, which is why this binder shares its package.
 */
public class SchoolFrationLineRecycleListAdapter$ItemViewHolder$$ViewBinder<T extends SchoolFrationLineRecycleListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view passed to ButterKnife.bind, and the finder searches it for each
   * id in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field description in its message, if the row layout
    // has no view with this id. A binding for a removed view therefore fails here rather than
    // later as a null field.
    view = finder.findRequiredView(source, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    // castView checks the found view against the field's declared type, so changing a view's class
    // in the layout must be matched by the field type in ItemViewHolder.
    target.song_id_panel_li = (LinearLayout) finder.castView(view, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    view = finder.findRequiredView(source, R.id.lly_luqu_number, "field 'lly_luqu_number'");
    target.lly_luqu_number = (LinearLayout) finder.castView(view, R.id.lly_luqu_number, "field 'lly_luqu_number'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image'");
    target.tv_image = (TextView) finder.castView(view, R.id.tv_image, "field 'tv_image'");
    view = finder.findRequiredView(source, R.id.tv_zy_title, "field 'tv_zy_title'");
    target.tv_zy_title = (TextView) finder.castView(view, R.id.tv_zy_title, "field 'tv_zy_title'");
    view = finder.findRequiredView(source, R.id.tv_pj_numbercw, "field 'tv_pj_numbercw'");
    target.tv_pj_numbercw = (TextView) finder.castView(view, R.id.tv_pj_numbercw, "field 'tv_pj_numbercw'");
    view = finder.findRequiredView(source, R.id.tv_pj_number, "field 'tv_pj_number'");
    target.tv_pj_number = (TextView) finder.castView(view, R.id.tv_pj_number, "field 'tv_pj_number'");
    view = finder.findRequiredView(source, R.id.tv_lq_numbercw, "field 'tv_lq_numbercw'");
    target.tv_lq_numbercw = (TextView) finder.castView(view, R.id.tv_lq_numbercw, "field 'tv_lq_numbercw'");
    view = finder.findRequiredView(source, R.id.tv_lq_number, "field 'tv_lq_number'");
    target.tv_lq_number = (TextView) finder.castView(view, R.id.tv_lq_number, "field 'tv_lq_number'");
    view = finder.findRequiredView(source, R.id.tv_hight_numbercw, "field 'tv_hight_numbercw'");
    target.tv_hight_numbercw = (TextView) finder.castView(view, R.id.tv_hight_numbercw, "field 'tv_hight_numbercw'");
    view = finder.findRequiredView(source, R.id.tv_hight_number, "field 'tv_hight_number'");
    target.tv_hight_number = (TextView) finder.castView(view, R.id.tv_hight_number, "field 'tv_hight_number'");
    // The seven title views and the seven number views that follow form seven paired slots, which
    // the adapter fills from the parsed subject list.
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = (TextView) finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'");
    target.tv_title2 = (TextView) finder.castView(view, R.id.tv_title2, "field 'tv_title2'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tv_title3'");
    target.tv_title3 = (TextView) finder.castView(view, R.id.tv_title3, "field 'tv_title3'");
    view = finder.findRequiredView(source, R.id.tv_title4, "field 'tv_title4'");
    target.tv_title4 = (TextView) finder.castView(view, R.id.tv_title4, "field 'tv_title4'");
    view = finder.findRequiredView(source, R.id.tv_title5, "field 'tv_title5'");
    target.tv_title5 = (TextView) finder.castView(view, R.id.tv_title5, "field 'tv_title5'");
    view = finder.findRequiredView(source, R.id.tv_title6, "field 'tv_title6'");
    target.tv_title6 = (TextView) finder.castView(view, R.id.tv_title6, "field 'tv_title6'");
    view = finder.findRequiredView(source, R.id.tv_title7, "field 'tv_title7'");
    target.tv_title7 = (TextView) finder.castView(view, R.id.tv_title7, "field 'tv_title7'");
    view = finder.findRequiredView(source, R.id.tv_number1, "field 'tv_number1'");
    target.tv_number1 = (TextView) finder.castView(view, R.id.tv_number1, "field 'tv_number1'");
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tv_number2'");
    target.tv_number2 = (TextView) finder.castView(view, R.id.tv_number2, "field 'tv_number2'");
    view = finder.findRequiredView(source, R.id.tv_number3, "field 'tv_number3'");
    target.tv_number3 = (TextView) finder.castView(view, R.id.tv_number3, "field 'tv_number3'");
    view = finder.findRequiredView(source, R.id.tv_number4, "field 'tv_number4'");
    target.tv_number4 = (TextView) finder.castView(view, R.id.tv_number4, "field 'tv_number4'");
    view = finder.findRequiredView(source, R.id.tv_number5, "field 'tv_number5'");
    target.tv_number5 = (TextView) finder.castView(view, R.id.tv_number5, "field 'tv_number5'");
    view = finder.findRequiredView(source, R.id.tv_number6, "field 'tv_number6'");
    target.tv_number6 = (TextView) finder.castView(view, R.id.tv_number6, "field 'tv_number6'");
    view = finder.findRequiredView(source, R.id.tv_number7, "field 'tv_number7'");
    target.tv_number7 = (TextView) finder.castView(view, R.id.tv_number7, "field 'tv_number7'");
  }

  /**
   * Once unbind runs, the holder keeps no reference to the row's views, and any later read of
   * these fields sees null.
   */
  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, so a field added to one method has to be added to
    // the other as well.
    target.song_id_panel_li = null;
    target.lly_luqu_number = null;
    target.tv_image = null;
    target.tv_zy_title = null;
    target.tv_pj_numbercw = null;
    target.tv_pj_number = null;
    target.tv_lq_numbercw = null;
    target.tv_lq_number = null;
    target.tv_hight_numbercw = null;
    target.tv_hight_number = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.tv_title5 = null;
    target.tv_title6 = null;
    target.tv_title7 = null;
    target.tv_number1 = null;
    target.tv_number2 = null;
    target.tv_number3 = null;
    target.tv_number4 = null;
    target.tv_number5 = null;
    target.tv_number6 = null;
    target.tv_number7 = null;
  }
}
