/*
 * Connects DynamicDetailsActivity to its layout. It finds each bound view from a root and stores
 * it in the activity's typed fields. For six ids it also attaches debouncing click listeners that
 * forward to target.onClick, which switches on the view id. The clickable views are also kept in
 * private fields so unbind can remove their listeners. unbind sets every activity field to null
 * and detaches the listeners, and it throws if called a second time.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View photoImgView;

  private View guanzhuTvView;

  private View sendTvView;

  private View rightIconView;

  private View likeLvView;

  private View chatLvView;

  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    // With no root given, the activity window's decor view is used to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names both the
    // field and the click method for that error message.
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'photoImg' and method 'onClick'");
    // castView checks that the found view is a CircleImageView before assigning it to the field.
    target.photoImg = Utils.castView(view, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    photoImgView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhu_tv, "field 'guanzhuTv' and method 'onClick'");
    target.guanzhuTv = Utils.castView(view, R.id.guanzhu_tv, "field 'guanzhuTv'", TextView.class);
    guanzhuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.photoRlv = Utils.findRequiredViewAsType(source, R.id.photo_rlv, "field 'photoRlv'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    target.messageLv = Utils.findRequiredViewAsType(source, R.id.message_lv, "field 'messageLv'", LinearLayout.class);
    target.commentRlv = Utils.findRequiredViewAsType(source, R.id.comment_rlv, "field 'commentRlv'", RecyclerView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.conTv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'conTv'", TextView.class);
    target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
    target.lineNumTv = Utils.findRequiredViewAsType(source, R.id.line_num_tv, "field 'lineNumTv'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // right_icon, like_lv and chat_lv have no fields in the activity; only their click listeners
    // are bound.
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'onClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_lv, "method 'onClick'");
    likeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_lv, "method 'onClick'");
    chatLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // A second unbind throws here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so later callbacks see null fields.
    target.photoImg = null;
    target.guanzhuTv = null;
    target.photoRlv = null;
    target.dateTv = null;
    target.messageTv = null;
    target.messageLv = null;
    target.commentRlv = null;
    target.commentEt = null;
    target.sendTv = null;
    target.nameTv = null;
    target.ageTv = null;
    target.conTv = null;
    target.likeImg = null;
    target.lineNumTv = null;
    target.vipImg = null;
    target.refreshLayout = null;

    // Each stored view loses its listener, so it no longer calls the activity.
    photoImgView.setOnClickListener(null);
    photoImgView = null;
    guanzhuTvView.setOnClickListener(null);
    guanzhuTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    likeLvView.setOnClickListener(null);
    likeLvView = null;
    chatLvView.setOnClickListener(null);
    chatLvView = null;
  }
}
