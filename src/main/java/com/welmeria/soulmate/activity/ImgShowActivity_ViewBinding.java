/*
 * Assigns the PhotoView with id iv_show to ImgShowActivity's ivShow, using the decor view or a
 * given root. unbind clears the field, and a second unbind call throws IllegalStateException.
 */
package com.welmeria.soulmate.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.welmeria.soulmate.R;

public class ImgShowActivity_ViewBinding implements Unbinder {
  private ImgShowActivity target;

  public ImgShowActivity_ViewBinding(ImgShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImgShowActivity_ViewBinding(ImgShowActivity target, View source) {
    this.target = target;

    // Throws if iv_show is missing or is not a PhotoView.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", PhotoView.class);
  }

  @Override
  public void unbind() {
    ImgShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
  }
}
