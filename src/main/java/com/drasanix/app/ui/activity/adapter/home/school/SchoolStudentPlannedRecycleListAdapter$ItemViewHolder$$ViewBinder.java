/*
 * Binds the eight view fields of the planned-list row holder by resource id when a row is created,
 * and nulls them again on unbind. The views are looked up under the given source view.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

public class SchoolStudentPlannedRecycleListAdapter$ItemViewHolder$$ViewBinder<T extends com.drasanix.app.ui.activity.adapter.home.school.SchoolStudentPlannedRecycleListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a required view under source by id and casts it to the field's
   * declared type. The quoted field name goes into the error ButterKnife raises when the id is
   * absent or the view has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    target.song_id_panel_li = finder.castView(view, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    view = finder.findRequiredView(source, R.id.lly_luqu_number, "field 'lly_luqu_number'");
    target.lly_luqu_number = finder.castView(view, R.id.lly_luqu_number, "field 'lly_luqu_number'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image'");
    target.tv_image = finder.castView(view, R.id.tv_image, "field 'tv_image'");
    view = finder.findRequiredView(source, R.id.major_code, "field 'major_code'");
    target.major_code = finder.castView(view, R.id.major_code, "field 'major_code'");
    view = finder.findRequiredView(source, R.id.major_name, "field 'major_name'");
    target.major_name = finder.castView(view, R.id.major_name, "field 'major_name'");
    view = finder.findRequiredView(source, R.id.plan, "field 'plan'");
    target.plan = finder.castView(view, R.id.plan, "field 'plan'");
    view = finder.findRequiredView(source, R.id.study_limit, "field 'study_limit'");
    target.study_limit = finder.castView(view, R.id.study_limit, "field 'study_limit'");
    view = finder.findRequiredView(source, R.id.study_cost, "field 'study_cost'");
    target.study_cost = finder.castView(view, R.id.study_cost, "field 'study_cost'");
  }

  /**
   * Clears every field set in bind, so the holder stops referencing the row's views.
   */
  @Override
  public void unbind(T target) {
    target.song_id_panel_li = null;
    target.lly_luqu_number = null;
    target.tv_image = null;
    target.major_code = null;
    target.major_name = null;
    target.plan = null;
    target.study_limit = null;
    target.study_cost = null;
  }
}
