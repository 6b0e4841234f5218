/*
 * Connects every view field of the list-row holder to a view found by id in the row's root view,
 * then clears those fields again. ButterKnife calls bind when the holder's constructor calls
 * ButterKnife.bind, and it calls unbind when the holder is released. Each lookup is paired with a
 * cast to the field's declared type. Both methods cover the same set of fields, so a field added
 * to the holder must be added to both methods.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

/**
 * ButterKnife finds this binder by the holder's class name with the suffix added, so the class
 * name has to follow the holder's nesting exactly.
 */
public class SchoolFrationAdapter$ItemViewHolder$$ViewBinder<T extends com.drasanix.app.ui.activity.adapter.home.major.SchoolFrationAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item view given to the holder's constructor. A binding fails if the row layout
   * lacks any of these ids, and the quoted text names the field in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view for one id and then casts it. The cast fails if the view in
    // the layout is not of the field's type.
    view = finder.findRequiredView(source, R.id.row_year, "field 'row_year'");
    target.row_year = finder.castView(view, R.id.row_year, "field 'row_year'");
    view = finder.findRequiredView(source, R.id.row_pici, "field 'row_pici'");
    target.row_pici = finder.castView(view, R.id.row_pici, "field 'row_pici'");
    view = finder.findRequiredView(source, R.id.row_high_scroe, "field 'row_high_scroe'");
    target.row_high_scroe = finder.castView(view, R.id.row_high_scroe, "field 'row_high_scroe'");
    view = finder.findRequiredView(source, R.id.row_high_position, "field 'row_high_position'");
    target.row_high_position = finder.castView(view, R.id.row_high_position, "field 'row_high_position'");
    view = finder.findRequiredView(source, R.id.row_anverage_scroe, "field 'row_anverage_scroe'");
    target.row_anverage_scroe = finder.castView(view, R.id.row_anverage_scroe, "field 'row_anverage_scroe'");
    view = finder.findRequiredView(source, R.id.row_anverage_position, "field 'row_anverage_position'");
    target.row_anverage_position = finder.castView(view, R.id.row_anverage_position, "field 'row_anverage_position'");
    // The two fields bound here are LinearLayout fields, so their views in the layout must be
    // LinearLayouts; every other field is a TextView.
    view = finder.findRequiredView(source, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    target.song_id_panel_li = finder.castView(view, R.id.song_id_panel_li, "field 'song_id_panel_li'");
    view = finder.findRequiredView(source, R.id.lly_luqu_number, "field 'lly_luqu_number'");
    target.lly_luqu_number = finder.castView(view, R.id.lly_luqu_number, "field 'lly_luqu_number'");
    view = finder.findRequiredView(source, R.id.tv_image, "field 'tv_image'");
    target.tv_image = finder.castView(view, R.id.tv_image, "field 'tv_image'");
    view = finder.findRequiredView(source, R.id.tv_lq_numbercw, "field 'tv_lq_numbercw'");
    target.tv_lq_numbercw = finder.castView(view, R.id.tv_lq_numbercw, "field 'tv_lq_numbercw'");
    view = finder.findRequiredView(source, R.id.tv_lq_number, "field 'tv_lq_number'");
    target.tv_lq_number = finder.castView(view, R.id.tv_lq_number, "field 'tv_lq_number'");
    // The seven title views and the seven number views are bound as matched pairs by their suffix
    // number, 1 to 7.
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

  /**
   * Clearing all 25 fields drops the holder's references to the row's views. A holder that is
   * bound again gets fresh lookups.
   */
  @Override public void unbind(T target) {
    target.row_year = null;
    target.row_pici = null;
    target.row_high_scroe = null;
    target.row_high_position = null;
    target.row_anverage_scroe = null;
    target.row_anverage_position = null;
    target.song_id_panel_li = null;
    target.lly_luqu_number = null;
    target.tv_image = null;
    target.tv_lq_numbercw = null;
    target.tv_lq_number = null;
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
