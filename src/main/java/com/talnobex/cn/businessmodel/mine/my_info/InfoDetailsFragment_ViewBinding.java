/*
 * ButterKnife binding for InfoDetailsFragment. The constructor looks up every annotated view by id
 * in the inflated layout and assigns it to the fragment's field, and unbind nulls the same fields.
 * Both lists must stay in step with the @BindView fields in the fragment.
 */
package com.talnobex.cn.businessmodel.mine.my_info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.FlowLayout;

public class InfoDetailsFragment_ViewBinding implements Unbinder {
  private InfoDetailsFragment target;

  /**
   * findRequiredViewAsType fails with an exception naming the field if the id is missing from the
   * layout or the view has another type.
   */
  public InfoDetailsFragment_ViewBinding(InfoDetailsFragment target, View source) {
    this.target = target;

    target.xueliTv = Utils.findRequiredViewAsType(source, R.id.xueli_tv, "field 'xueliTv'", TextView.class);
    target.guxiangTv = Utils.findRequiredViewAsType(source, R.id.guxiang_tv, "field 'guxiangTv'", TextView.class);
    target.quxiangTv = Utils.findRequiredViewAsType(source, R.id.quxiang_tv, "field 'quxiangTv'", TextView.class);
    target.xiaohaiTv = Utils.findRequiredViewAsType(source, R.id.xiaohai_tv, "field 'xiaohaiTv'", TextView.class);
    target.zhiyeTv = Utils.findRequiredViewAsType(source, R.id.zhiye_tv, "field 'zhiyeTv'", TextView.class);
    target.lingzhengTv = Utils.findRequiredViewAsType(source, R.id.lingzheng_tv, "field 'lingzhengTv'", TextView.class);
    target.tongjuTv = Utils.findRequiredViewAsType(source, R.id.tongju_tv, "field 'tongjuTv'", TextView.class);
    target.ganqingTv = Utils.findRequiredViewAsType(source, R.id.ganqing_tv, "field 'ganqingTv'", TextView.class);
    target.xqahRlv = Utils.findRequiredViewAsType(source, R.id.xqah_rlv, "field 'xqahRlv'", FlowLayout.class);
    target.grbqRlv = Utils.findRequiredViewAsType(source, R.id.grbq_rlv, "field 'grbqRlv'", FlowLayout.class);
    target.infoRlv = Utils.findRequiredViewAsType(source, R.id.info_rlv, "field 'infoRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind call finds the target already null and throws instead of clearing again.
    InfoDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding the destroyed view hierarchy.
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
