/*
 * Binds the eight text views of a score row onto the fields of
 * SchoolFrationLineAdapter.ItemViewHolder, and nulls them in unbind.
 */
package com.drasanix.app.ui.activity.adapter.home.line;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

/**
 * ButterKnife locates this binder by its class name when ItemViewHolder calls ButterKnife.bind.
 * Header and footer holders skip that call, so this code runs only for rows inflated from the row
 * layout.
 */
public class SchoolFrationLineAdapter$ItemViewHolder$$ViewBinder<T extends SchoolFrationLineAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the field if an id is absent from source, and
     * castView then casts the view to the TextView field type. Each pair is independent, so their
     * order does not matter.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.row_year, "field 'row_year'");
        target.row_year = finder.castView(view, R.id.row_year, "field 'row_year'");
        view = finder.findRequiredView(source, R.id.row_pici, "field 'row_pici'");
        target.row_pici = finder.castView(view, R.id.row_pici, "field 'row_pici'");
        view = finder.findRequiredView(source, R.id.row_high_scroe, "field 'row_high_scroe'");
        target.row_high_scroe = finder.castView(view, R.id.row_high_scroe, "field 'row_high_scroe'");
        view = finder.findRequiredView(source, R.id.row_high_position, "field 'row_high_position'");
        target.row_high_position = finder.castView(view, R.id.row_high_position, "field 'row_high_position'");
        view = finder.findRequiredView(source, R.id.tv_lq_numbercw, "field 'tv_lq_numbercw'");
        target.tv_lq_numbercw = finder.castView(view, R.id.tv_lq_numbercw, "field 'tv_lq_numbercw'");
        view = finder.findRequiredView(source, R.id.tv_lq_number, "field 'tv_lq_number'");
        target.tv_lq_number = finder.castView(view, R.id.tv_lq_number, "field 'tv_lq_number'");
        view = finder.findRequiredView(source, R.id.row_anverage_scroe, "field 'row_anverage_scroe'");
        target.row_anverage_scroe = finder.castView(view, R.id.row_anverage_scroe, "field 'row_anverage_scroe'");
        view = finder.findRequiredView(source, R.id.row_anverage_position, "field 'row_anverage_position'");
        target.row_anverage_position = finder.castView(view, R.id.row_anverage_position, "field 'row_anverage_position'");
    }

    /**
     * Drops every reference set in bind, so the holder no longer keeps the row's views.
     */
    @Override public void unbind(T target) {
        target.row_year = null;
        target.row_pici = null;
        target.row_high_scroe = null;
        target.row_high_position = null;
        target.tv_lq_numbercw = null;
        target.tv_lq_number = null;
        target.row_anverage_scroe = null;
        target.row_anverage_position = null;
    }
}
