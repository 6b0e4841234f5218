/*
 * Fills each view field of a MajorScoreLineRecycleAdapter.ItemViewHolder from its row view, and
 * empties those fields again. ButterKnife.bind(this, view) in the holder's constructor runs bind,
 * passing that view as the source. bind looks up 28 child views by resource ID and casts each one
 * to its field's declared type. unbind sets the same 28 fields back to null. The field names and
 * R.id constants here must stay in step with the holder's @Bind annotations and with the row
 * layout.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.view.View;

import butterknife.ButterKnife;

import com.drasanix.app.R;

/**
 * T is bounded to the holder type, so bind and unbind can write its package-private fields
 * directly. ButterKnife finds a binder by appending $$ViewBinder to the target class name, so
 * renaming this class or the holder breaks that lookup.
 */
public class MajorScoreLineRecycleAdapter$ItemViewHolder$$ViewBinder<T extends com.drasanix.app.ui.activity.adapter.home.major.MajorScoreLineRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single local is reused for every lookup. Each found view is stored in its field before the
    // next lookup overwrites the local.
    View view;
    // findRequiredView fails with an error that carries the quoted description when the ID is not
    // found under source. A layout missing any of these views therefore stops binding at that
    // field, and the error names the field.
    view = finder.findRequiredView(source, R.id.major_name, "field 'major_name'");
    // castView casts the found view to the field's declared type, which is TextView here and
    // LinearLayout for the layout fields. A layout that uses a different view class for the ID
    // makes the cast fail, and the failure is reported with the same description.
    target.major_name = finder.castView(view, R.id.major_name, "field 'major_name'");
    view = finder.findRequiredView(source, R.id.school_name, "field 'school_name'");
    target.school_name = finder.castView(view, R.id.school_name, "field 'school_name'");
    view = finder.findRequiredView(source, R.id.high_score_txt, "field 'high_score_txt'");
    target.high_score_txt = finder.castView(view, R.id.high_score_txt, "field 'high_score_txt'");
    view = finder.findRequiredView(source, R.id.high_score_position, "field 'high_score_position'");
    target.high_score_position = finder.castView(view, R.id.high_score_position, "field 'high_score_position'");
    // The three *_layout fields are LinearLayouts in the holder. The adapter attaches a click
    // listener only to accept_score_layout, which expands and collapses the subject panel.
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
    // The adapter measures, shows and hides song_id_panel_li for each row. tv_image is rotated to
    // match the panel's open state.
    view = finder.findRequiredView(source, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    target.song_id_panel_li = finder.castView(view, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image'");
    target.tv_image = finder.castView(view, R.id.tv_image, "field 'tv_image'");
    // The seven title and seven number views form paired subject slots. Binding order does not
    // matter to the adapter, because it reaches each slot by field name.
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tv_title1'");
    target.tv_title1 = finder.castView(view, R.id.tv_title1, "field 'tv_title1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tv_title2'");
    target.tv_title2 = finder.castView(view, R.id.tv_title2, "field 'tv_title2'");
    view = finder.findRequiredView(source, R.id.tv_title3, "field 'tv_title3'");
    target.tv_title3 = finder.castView(view, R.id.tv_title3, "field 'tv_title3'");
    view = finder.findRequiredView(source, R.id.tv_title4, "field 'tv_title4'");
    target.tv_title4 = finder.castView(view, R.id.tv_title4, "field 'tv_title4'");
    view = finder.findRequiredView(source, R.id.tv_title5, "field 'tv_title5'");
    target.tv_title5 = finder.castView(view, R.id.tv_title5, "field 'tv_title5'");
    view = finder.findRequiredView(source, R.id.tv_title6, "field 'tv_title6'");
    target.tv_title6 = finder.castView(view, R.id.tv_title6, "field 'tv_title6'");
    view = finder.findRequiredView(source, R.id.tv_title7, "field 'tv_title7'");
    target.tv_title7 = finder.castView(view, R.id.tv_title7, "field 'tv_title7'");
    view = finder.findRequiredView(source, R.id.tv_number1, "field 'tv_number1'");
    target.tv_number1 = finder.castView(view, R.id.tv_number1, "field 'tv_number1'");
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tv_number2'");
    target.tv_number2 = finder.castView(view, R.id.tv_number2, "field 'tv_number2'");
    view = finder.findRequiredView(source, R.id.tv_number3, "field 'tv_number3'");
    target.tv_number3 = finder.castView(view, R.id.tv_number3, "field 'tv_number3'");
    view = finder.findRequiredView(source, R.id.tv_number4, "field 'tv_number4'");
    target.tv_number4 = finder.castView(view, R.id.tv_number4, "field 'tv_number4'");
    view = finder.findRequiredView(source, R.id.tv_number5, "field 'tv_number5'");
    target.tv_number5 = finder.castView(view, R.id.tv_number5, "field 'tv_number5'");
    view = finder.findRequiredView(source, R.id.tv_number6, "field 'tv_number6'");
    target.tv_number6 = finder.castView(view, R.id.tv_number6, "field 'tv_number6'");
    view = finder.findRequiredView(source, R.id.tv_number7, "field 'tv_number7'");
    target.tv_number7 = finder.castView(view, R.id.tv_number7, "field 'tv_number7'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the 28 fields that bind filled, so the holder stops referencing the row's
    // views. Any field added to bind needs a matching line here.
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
