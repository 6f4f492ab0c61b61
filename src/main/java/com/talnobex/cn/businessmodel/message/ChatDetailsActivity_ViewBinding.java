/*
 * Looks up ChatDetailsActivity's input field, send button and list by id under a root view and
 * stores them in the activity's fields. unbind sets those fields to null again. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.talnobex.cn.businessmodel.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnobex.cn.R;

public class ChatDetailsActivity_ViewBinding implements Unbinder {
  private ChatDetailsActivity target;

  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailsActivity_ViewBinding(ChatDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type, so the layout must contain all three ids.
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatDetailsActivity target = this.target;
    // The target is set to null first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEt = null;
    target.sendTv = null;
    target.recyclerView = null;
  }
}
