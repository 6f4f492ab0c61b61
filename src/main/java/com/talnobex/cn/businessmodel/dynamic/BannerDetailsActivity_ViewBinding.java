/*
 * Binds the content_tv and image views of BannerDetailsActivity into its fields. The constructors
 * look the views up from a root, and unbind clears them.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
  private BannerDetailsActivity target;

  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
    // With no root given, the activity window's decor view is used to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerDetailsActivity target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.imageView = null;
  }
}
