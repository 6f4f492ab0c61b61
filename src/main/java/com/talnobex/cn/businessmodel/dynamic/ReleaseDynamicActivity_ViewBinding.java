/*
 * Connects ReleaseDynamicActivity to its layout. The constructor looks up right_text, ablum_rlv
 * and title_tv under the given root, casts them into the activity's fields, and routes right_text
 * clicks to onClick through a DebouncingOnClickListener. unbind undoes this and can run only once.
 */
package com.talnobex.cn.businessmodel.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseDynamicActivity target;

  /**
   * Kept so that unbind can detach the click listener from right_text.
   */
  private View view7f0801a6;

  public ReleaseDynamicActivity_ViewBinding(ReleaseDynamicActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.albumRlv = Utils.findRequiredViewAsType(source, R.id.ablum_rlv, "field 'albumRlv'", RecyclerView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.albumRlv = null;
    target.titleEt = null;

    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
  }
}
