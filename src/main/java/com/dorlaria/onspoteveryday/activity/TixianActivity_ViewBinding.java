/*
 * Connects TixianActivity's annotated fields to the views in its layout and routes four views'
 * clicks to onViewClicked. The constructor looks up each id under a root view, which is the
 * window's decor view by default, and assigns it to the matching field. The four click targets get
 * a debouncing listener, and the binding keeps them so unbind can detach those listeners later.
 * unbind clears every field and listener, and it may run only once.
 */
package com.dorlaria.onspoteveryday.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorlaria.onspoteveryday.R;

public class TixianActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Its null value marks that the bindings have already been
   * cleared.
   */
  private TixianActivity target;

  /**
   * These views are kept apart from the activity's fields because unbind nulls those fields before
   * it removes the listeners.
   */
  private View btnTvTixianView;
  private View btnEditWeixinView;
  private View btnEditZhifubaoView;
  private View btnEditBankView;

  public TixianActivity_ViewBinding(TixianActivity target) {
    // The decor view is used as the root so that every id in the window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TixianActivity_ViewBinding(final TixianActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyTui = Utils.findRequiredViewAsType(source, R.id.tv_money_tui, "field 'tvMoneyTui'", TextView.class);
    // ButterKnife's required lookup fails when the id is absent and uses the quoted description in
    // its message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_tv_tixian, "field 'btnTvTixian' and method 'onViewClicked'");
    target.btnTvTixian = Utils.castView(view, R.id.btn_tv_tixian, "field 'btnTvTixian'", TextView.class);
    btnTvTixianView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it is handled.
    // This keeps a double tap from opening two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWeixinCode = Utils.findRequiredViewAsType(source, R.id.tv_weixin_code, "field 'tvWeixinCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_weixin, "field 'btnEditWeixin' and method 'onViewClicked'");
    target.btnEditWeixin = Utils.castView(view, R.id.btn_edit_weixin, "field 'btnEditWeixin'", ImageView.class);
    btnEditWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", LinearLayout.class);
    target.tvZhifubaoCode = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao_code, "field 'tvZhifubaoCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_zhifubao, "field 'btnEditZhifubao' and method 'onViewClicked'");
    target.btnEditZhifubao = Utils.castView(view, R.id.btn_edit_zhifubao, "field 'btnEditZhifubao'", ImageView.class);
    btnEditZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnZhifubao = Utils.findRequiredViewAsType(source, R.id.btn_zhifubao, "field 'btnZhifubao'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_bank, "field 'btnEditBank' and method 'onViewClicked'");
    target.btnEditBank = Utils.castView(view, R.id.btn_edit_bank, "field 'btnEditBank'", ImageView.class);
    btnEditBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnYinhangka = Utils.findRequiredViewAsType(source, R.id.btn_yinhangka, "field 'btnYinhangka'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TixianActivity target = this.target;
    // A second unbind call throws instead of clearing already-null state again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyTui = null;
    target.btnTvTixian = null;
    target.tvWeixinCode = null;
    target.btnEditWeixin = null;
    target.btnWeixin = null;
    target.tvZhifubaoCode = null;
    target.btnEditZhifubao = null;
    target.btnZhifubao = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.btnEditBank = null;
    target.btnYinhangka = null;

    // The anonymous listeners capture the activity. Removing them ensures the views stop holding a
    // reference to it.
    btnTvTixianView.setOnClickListener(null);
    btnTvTixianView = null;
    btnEditWeixinView.setOnClickListener(null);
    btnEditWeixinView = null;
    btnEditZhifubaoView.setOnClickListener(null);
    btnEditZhifubaoView = null;
    btnEditBankView.setOnClickListener(null);
    btnEditBankView = null;
  }
}
