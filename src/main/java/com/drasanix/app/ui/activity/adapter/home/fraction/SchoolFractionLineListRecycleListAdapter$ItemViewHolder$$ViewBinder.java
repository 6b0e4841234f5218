/*
 * Binds the seven views of a school list row onto the matching fields of the adapter's
 * ItemViewHolder, and nulls them again on unbind; ButterKnife finds this binder by its class name
 * when ItemViewHolder calls ButterKnife.bind.
 */
package com.drasanix.app.ui.activity.adapter.home.fraction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drasanix.app.R;

public class SchoolFractionLineListRecycleListAdapter$ItemViewHolder$$ViewBinder<T extends SchoolFractionLineListRecycleListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up in source with findRequiredView, which fails with an error naming the
     * field if the layout lacks that id. castView then casts the view to the field's type. The
     * quoted string only feeds that error message, so a wrong id surfaces as soon as a row holder
     * is created rather than later at bind time.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.iv_school_logo, "field 'iv_school_logo'");
        target.iv_school_logo = finder.castView(view, R.id.iv_school_logo, "field 'iv_school_logo'");
        view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tv_school_name'");
        target.tv_school_name = finder.castView(view, R.id.tv_school_name, "field 'tv_school_name'");
        view = finder.findRequiredView(source, R.id.tv_tag1, "field 'tv_tag1'");
        target.tv_tag1 = finder.castView(view, R.id.tv_tag1, "field 'tv_tag1'");
        view = finder.findRequiredView(source, R.id.tv_tag2, "field 'tv_tag2'");
        target.tv_tag2 = finder.castView(view, R.id.tv_tag2, "field 'tv_tag2'");
        view = finder.findRequiredView(source, R.id.tv_tag3, "field 'tv_tag3'");
        target.tv_tag3 = finder.castView(view, R.id.tv_tag3, "field 'tv_tag3'");
        view = finder.findRequiredView(source, R.id.tv_tag4, "field 'tv_tag4'");
        target.tv_tag4 = finder.castView(view, R.id.tv_tag4, "field 'tv_tag4'");
    }

    /**
     * Nulls every field set in bind so the holder stops holding references to its row views.
     */
    @Override public void unbind(T target) {
        target.tv_number = null;
        target.iv_school_logo = null;
        target.tv_school_name = null;
        target.tv_tag1 = null;
        target.tv_tag2 = null;
        target.tv_tag3 = null;
        target.tv_tag4 = null;
    }
}
