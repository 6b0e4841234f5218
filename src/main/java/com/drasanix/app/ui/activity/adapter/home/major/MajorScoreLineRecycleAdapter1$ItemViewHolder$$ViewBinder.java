/*
 * Binds the fourteen views of one score-line row to the fields of the adapter's ItemViewHolder,
 * and clears them again. When a holder is bound to a row view, bind looks up each field by its
 * resource id under source, casts it to the field's declared type and stores it on target, in the
 * order the fields are declared. unbind sets the same fields back to null so the holder no longer
 * refers to the views.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

public class MajorScoreLineRecycleAdapter1$ItemViewHolder$$ViewBinder<T extends MajorScoreLineRecycleAdapter1.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a row layout lacking any one of these ids makes binding
   * fail at that point rather than leaving a null field. The quoted field name is only the text
   * used in that failure message. castView gets the same id and text, so a view of the wrong type
   * is reported the same way. Fields assigned before the failing id stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.major_name, "field 'major_name'");
    target.major_name = finder.castView(view, R.id.major_name, "field 'major_name'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'school_name'");
    target.school_name = finder.castView(view, R.id.school_name, "field 'school_name'");
    view = finder.findRequiredView(source, R.id.high_score_txt, "field 'high_score_txt'");
    target.high_score_txt = finder.castView(view, R.id.high_score_txt, "field 'high_score_txt'");
    view = finder.findRequiredView(source, R.id.high_score_position, "field 'high_score_position'");
    target.high_score_position = finder.castView(view, R.id.high_score_position, "field 'high_score_position'");
    view = finder.findRequiredView(source, R.id.high_score_layout, "field 'high_score_layout'");
    target.high_score_layout = finder.castView(view, R.id.high_score_layout, "field 'high_score_layout'");
    view = finder.findRequiredView(source, R.id.accept_score_txt, "field 'accept_score_txt'");
    target.accept_score_txt = finder.castView(view, R.id.accept_score_txt, "field 'accept_score_txt'");
    view = finder.findRequiredView(source, R.id.accept_score_position, "field 'accept_score_position'");
    target.accept_score_position = finder.castView(view, R.id.accept_score_position, "field 'accept_score_position'");
    view = finder.findRequiredView(source, R.id.accept_score_layout, "field 'accept_score_layout'");
    target.accept_score_layout = finder.castView(view, R.id.accept_score_layout, "field 'accept_score_layout'");
    view = finder.findRequiredView(source, R.id.anverage_score_txt, "field 'anverage_score_txt'");
    target.anverage_score_txt = finder.castView(view, R.id.anverage_score_txt, "field 'anverage_score_txt'");
    view = finder.findRequiredView(source, R.id.anverage_score_position, "field 'anverage_score_position'");
    target.anverage_score_position = finder.castView(view, R.id.anverage_score_position, "field 'anverage_score_position'");
    view = finder.findRequiredView(source, R.id.anverage_score_layout, "field 'anverage_score_layout'");
    target.anverage_score_layout = finder.castView(view, R.id.anverage_score_layout, "field 'anverage_score_layout'");
    view = finder.findRequiredView(source, R.id.row_layout, "field 'row_layout'");
    target.row_layout = finder.castView(view, R.id.row_layout, "field 'row_layout'");
    view = finder.findRequiredView(source, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    target.song_id_panel_li = finder.castView(view, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image'");
    target.tv_image = finder.castView(view, R.id.tv_image, "field 'tv_image'");
  }

  /**
   * Clears exactly the fields that bind sets. On a holder that was never bound, it just stores
   * null over null.
   */
  @Override public void unbind(T target) {
    target.major_name = null;
    target.school_name = null;
    target.high_score_txt = null;
    target.high_score_position = null;
    target.high_score_layout = null;
    target.accept_score_txt = null;
    target.accept_score_position = null;
    target.accept_score_layout = null;
    target.anverage_score_txt = null;
    target.anverage_score_position = null;
    target.anverage_score_layout = null;
    target.row_layout = null;
    target.song_id_panel_li = null;
    target.tv_image = null;
  }
}
