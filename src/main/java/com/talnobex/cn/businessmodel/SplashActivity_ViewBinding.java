/*
 * Binds SplashActivity's image view and countdown view by id from the layout. unbind clears both
 * fields and throws if it is called a second time.
 */
package com.talnobex.cn.businessmodel;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;
import com.talnobex.cn.view.CircleProgressbar;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    // The view with id tv_red_skip must be a CircleProgressbar, or the typed lookup fails.
    target.mCircleProgressbar = Utils.findRequiredViewAsType(source, R.id.tv_red_skip, "field 'mCircleProgressbar'", CircleProgressbar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mCircleProgressbar = null;
  }
}
