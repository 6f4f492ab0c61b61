/*
 * Connects MineFragment's annotated fields and its onClick handler to the views of the inflated
 * layout, and later undoes that link. The constructor looks up each id under source, stores the
 * typed views in the fragment's fields, and gives nine clickable views a listener that forwards
 * the tapped view to target.onClick. Rows that are both fields and click targets are cast and
 * assigned; the four click-only views are just kept in private fields. unbind may run only once:
 * it clears the fragment's fields, detaches every listener and drops its own references.
 */
package com.talnobex.cn.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. unbind sets it to null, which also marks this
   * binding as used up.
   */
  private MineFragment target;

  /**
   * Each of these View fields keeps a clicked view so unbind can remove its listener. They are
   * non-null from the end of the constructor until unbind.
   */
  private View myRenzhengLvView;
  private View jiaruhuiyuanLvView;
  private View labatuisongLvView;
  private View helpLvView;
  private View setLvView;
  private View vipDetailsTvView;
  private View infoRlView;
  private View attentionLvView;
  private View fansLvView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout missing any of these ids stops binding right away.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_renzheng_lv, "field 'myRenzhengLv' and method 'onClick'");
    target.myRenzhengLv = Utils.castView(view, R.id.my_renzheng_lv, "field 'myRenzhengLv'", LinearLayout.class);
    myRenzhengLvView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself after
    // the first one, so a fast double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaruhuiyuan_lv, "field 'jiaruhuiyuanLv' and method 'onClick'");
    target.jiaruhuiyuanLv = Utils.castView(view, R.id.jiaruhuiyuan_lv, "field 'jiaruhuiyuanLv'", LinearLayout.class);
    jiaruhuiyuanLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labatuisong_lv, "field 'labatuisongLv' and method 'onClick'");
    target.labatuisongLv = Utils.castView(view, R.id.labatuisong_lv, "field 'labatuisongLv'", LinearLayout.class);
    labatuisongLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_lv, "field 'helpLv' and method 'onClick'");
    target.helpLv = Utils.castView(view, R.id.help_lv, "field 'helpLv'", LinearLayout.class);
    helpLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_lv, "field 'setLv' and method 'onClick'");
    target.setLv = Utils.castView(view, R.id.set_lv, "field 'setLv'", LinearLayout.class);
    setLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.guanzhuNumTv = Utils.findRequiredViewAsType(source, R.id.guanzhu_num_tv, "field 'guanzhuNumTv'", TextView.class);
    target.fensiNumTv = Utils.findRequiredViewAsType(source, R.id.fensi_num_tv, "field 'fensiNumTv'", TextView.class);
    target.renzhengTv = Utils.findRequiredViewAsType(source, R.id.renzheng_tv, "field 'renzhengTv'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
    // vip_details_tv has no field in the fragment, so it is only looked up and given a listener,
    // never cast.
    view = Utils.findRequiredView(source, R.id.vip_details_tv, "method 'onClick'");
    vipDetailsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_rl, "method 'onClick'");
    infoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_lv, "method 'onClick'");
    attentionLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_lv, "method 'onClick'");
    fansLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here, before it would call setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the old view tree be released while the fragment object lives on.
    // After this, any fragment code that touches them sees null.
    target.photoImg = null;
    target.userName = null;
    target.myRenzhengLv = null;
    target.jiaruhuiyuanLv = null;
    target.labatuisongLv = null;
    target.helpLv = null;
    target.setLv = null;
    target.guanzhuNumTv = null;
    target.fensiNumTv = null;
    target.renzhengTv = null;
    target.vipImg = null;

    // Removing each listener breaks the reference from the view back to target that the anonymous
    // listener holds.
    myRenzhengLvView.setOnClickListener(null);
    myRenzhengLvView = null;
    jiaruhuiyuanLvView.setOnClickListener(null);
    jiaruhuiyuanLvView = null;
    labatuisongLvView.setOnClickListener(null);
    labatuisongLvView = null;
    helpLvView.setOnClickListener(null);
    helpLvView = null;
    setLvView.setOnClickListener(null);
    setLvView = null;
    vipDetailsTvView.setOnClickListener(null);
    vipDetailsTvView = null;
    infoRlView.setOnClickListener(null);
    infoRlView = null;
    attentionLvView.setOnClickListener(null);
    attentionLvView = null;
    fansLvView.setOnClickListener(null);
    fansLvView = null;
  }
}
