/*
 * Butter Knife view binding for InfoOtherDetailsFragment. The constructor looks up eight
 * TextViews, two FlowLayouts and one RecyclerView in the inflated root view and stores them in the
 * fragment's fields. unbind() sets those same fields back to null. A binding can be released only
 * once, because the first unbind() clears its target.
 */
package com.talnobex.cn.businessmodel.mine.my_info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.FlowLayout;

public class InfoOtherDetailsFragment_ViewBinding implements Unbinder {
  private InfoOtherDetailsFragment target;

  public InfoOtherDetailsFragment_ViewBinding(InfoOtherDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type, so each of these ids must exist in the inflated
    // layout with the stated class.
    target.xueliTv = Utils.findRequiredViewAsType(source, R.id.xueli_tv, "field 'xueliTv'", TextView.class);
    target.guxiangTv = Utils.findRequiredViewAsType(source, R.id.guxiang_tv, "field 'guxiangTv'", TextView.class);
    target.quxiangTv = Utils.findRequiredViewAsType(source, R.id.quxiang_tv, "field 'quxiangTv'", TextView.class);
    target.xiaohaiTv = Utils.findRequiredViewAsType(source, R.id.xiaohai_tv, "field 'xiaohaiTv'", TextView.class);
    target.zhiyeTv = Utils.findRequiredViewAsType(source, R.id.zhiye_tv, "field 'zhiyeTv'", TextView.class);
    target.lingzhengTv = Utils.findRequiredViewAsType(source, R.id.lingzheng_tv, "field 'lingzhengTv'", TextView.class);
    target.tongjuTv = Utils.findRequiredViewAsType(source, R.id.tongju_tv, "field 'tongjuTv'", TextView.class);
    target.ganqingTv = Utils.findRequiredViewAsType(source, R.id.ganqing_tv, "field 'ganqingTv'", TextView.class);
    // These two ids end in rlv but are cast to FlowLayout, so the layout must declare them as
    // FlowLayout views.
    target.xqahRlv = Utils.findRequiredViewAsType(source, R.id.xqah_rlv, "field 'xqahRlv'", FlowLayout.class);
    target.grbqRlv = Utils.findRequiredViewAsType(source, R.id.grbq_rlv, "field 'grbqRlv'", FlowLayout.class);
    target.infoRlv = Utils.findRequiredViewAsType(source, R.id.info_rlv, "field 'infoRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoOtherDetailsFragment target = this.target;
    // Reading target into a local and then clearing the field makes unbind one-shot: a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xueliTv = null;
    target.guxiangTv = null;
    target.quxiangTv = null;
    target.xiaohaiTv = null;
    target.zhiyeTv = null;
    target.lingzhengTv = null;
    target.tongjuTv = null;
    target.ganqingTv = null;
    target.xqahRlv = null;
    target.grbqRlv = null;
    target.infoRlv = null;
  }
}
