/*
 * Fills each view field of a MyFragment with the matching view from its layout, and later clears
 * those fields. ButterKnife.bind(this, rootView) in MyFragment.onCreateView leads to bind, which
 * looks up every id in source (the fragment's root view) and casts the result to the field's
 * declared type. ButterKnife.unbind in onDestroyView leads to unbind, which sets the same fields
 * back to null so the fragment keeps no references into the destroyed view tree. The two methods
 * must stay in step: a field assigned in bind but left out of unbind keeps its old view after that
 * view is gone.
 */
package com.drasanix.app.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.library.view.DampView;
import com.common.library.view.ScaleButtonView;
import com.drasanix.app.R;

/**
 * The type bound T extends MyFragment lets this binder serve MyFragment or a subclass, because it
 * only touches fields declared on MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding fail
   * instead of leaving a null field. The quoted "field '...'" text only names the field in that
   * failure message. castView then checks the found view against the field's type, so changing a
   * widget's class in the layout means changing the field type and the cast here together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup and stored into its field right after the
    // cast, so nothing depends on its value between pairs.
    view = finder.findRequiredView(source, R.id.iv_headerbg, "field 'ivHeaderbg'");
    target.ivHeaderbg = (ImageView) finder.castView(view, R.id.iv_headerbg, "field 'ivHeaderbg'");
    view = finder.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress'");
    target.tvHomeAddress = (TextView) finder.castView(view, R.id.tv_home_address, "field 'tvHomeAddress'");
    view = finder.findRequiredView(source, R.id.tv_pagetitle, "field 'tvPagetitle'");
    target.tvPagetitle = (TextView) finder.castView(view, R.id.tv_pagetitle, "field 'tvPagetitle'");
    view = finder.findRequiredView(source, R.id.ib_home_message, "field 'ib_home_message'");
    target.ib_home_message = (ImageButton) finder.castView(view, R.id.ib_home_message, "field 'ib_home_message'");
    view = finder.findRequiredView(source, R.id.rlyt_topbar, "field 'rlytTopbar'");
    target.rlytTopbar = (RelativeLayout) finder.castView(view, R.id.rlyt_topbar, "field 'rlytTopbar'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = (ImageView) finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_open_vips, "field 'tv_open_vips'");
    target.tv_open_vips = (TextView) finder.castView(view, R.id.tv_open_vips, "field 'tv_open_vips'");
    view = finder.findRequiredView(source, R.id.tv_score_number, "field 'tv_score_number'");
    target.tv_score_number = (TextView) finder.castView(view, R.id.tv_score_number, "field 'tv_score_number'");
    view = finder.findRequiredView(source, R.id.llyt_userinfo, "field 'llytUserinfo'");
    target.llytUserinfo = (LinearLayout) finder.castView(view, R.id.llyt_userinfo, "field 'llytUserinfo'");
    view = finder.findRequiredView(source, R.id.sb_my_sc, "field 'sb_my_sc'");
    target.sb_my_sc = (ScaleButtonView) finder.castView(view, R.id.sb_my_sc, "field 'sb_my_sc'");
    view = finder.findRequiredView(source, R.id.sb_my_add, "field 'sbMyAdd'");
    target.sbMyAdd = (ScaleButtonView) finder.castView(view, R.id.sb_my_add, "field 'sbMyAdd'");
    view = finder.findRequiredView(source, R.id.sb_my_gz, "field 'sbMyGz'");
    target.sbMyGz = (ScaleButtonView) finder.castView(view, R.id.sb_my_gz, "field 'sbMyGz'");
    view = finder.findRequiredView(source, R.id.sb_my_service, "field 'sbMyService'");
    target.sbMyService = (ScaleButtonView) finder.castView(view, R.id.sb_my_service, "field 'sbMyService'");
    view = finder.findRequiredView(source, R.id.sb_my_zyb, "field 'sbMyZyb'");
    target.sbMyZyb = (ScaleButtonView) finder.castView(view, R.id.sb_my_zyb, "field 'sbMyZyb'");
    view = finder.findRequiredView(source, R.id.sb_my_jrwm, "field 'sb_my_jrwm'");
    target.sb_my_jrwm = (ScaleButtonView) finder.castView(view, R.id.sb_my_jrwm, "field 'sb_my_jrwm'");
    // MyFragment.initData hands ivHeaderbg to this DampView, so both must be bound before initData
    // runs.
    view = finder.findRequiredView(source, R.id.dv_user, "field 'dvUser'");
    target.dvUser = (DampView) finder.castView(view, R.id.dv_user, "field 'dvUser'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn'");
    target.login_btn = (TextView) finder.castView(view, R.id.login_btn, "field 'login_btn'");
    view = finder.findRequiredView(source, R.id.logined_layout, "field 'logined_layout'");
    target.logined_layout = (LinearLayout) finder.castView(view, R.id.logined_layout, "field 'logined_layout'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phone_number'");
    target.phone_number = (TextView) finder.castView(view, R.id.phone_number, "field 'phone_number'");
    view = finder.findRequiredView(source, R.id.call_number, "field 'call_number'");
    target.call_number = (TextView) finder.castView(view, R.id.call_number, "field 'call_number'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (TextView) finder.castView(view, R.id.tv_score, "field 'tv_score'");
  }

  /**
   * Nulls every field that bind assigned, in the same order. Any use of these fields in MyFragment
   * after this and before the next bind throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.ivHeaderbg = null;
    target.tvHomeAddress = null;
    target.tvPagetitle = null;
    target.ib_home_message = null;
    target.rlytTopbar = null;
    target.iv_header = null;
    target.tvLogin = null;
    target.tv_open_vips = null;
    target.tv_score_number = null;
    target.llytUserinfo = null;
    target.sb_my_sc = null;
    target.sbMyAdd = null;
    target.sbMyGz = null;
    target.sbMyService = null;
    target.sbMyZyb = null;
    target.sb_my_jrwm = null;
    target.dvUser = null;
    target.login_btn = null;
    target.logined_layout = null;
    target.phone_number = null;
    target.call_number = null;
    target.tv_score = null;
  }
}
