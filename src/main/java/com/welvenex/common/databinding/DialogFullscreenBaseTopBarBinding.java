/*
 * Binds the dialog_fullscreen_base_top_bar layout: a LinearLayout root with a single close image
 * button. It works on its own through inflate or bind, and it is also built by
 * DialogFullscreenBaseBinding when that layout includes this bar. bind throws if the close button
 * is missing, so imgCloseBtn is always non-null.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class DialogFullscreenBaseTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton imgCloseBtn;

  private DialogFullscreenBaseTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton imgCloseBtn) {
    this.rootView = rootView;
    this.imgCloseBtn = imgCloseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBaseTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBaseTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fullscreen_base_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBaseTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so any failure in this bind names img_close_btn.
      id = R.id.img_close_btn;
      AppCompatImageButton imgCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBtn == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; when built from the fullscreen base, that is the
      // view found by toolbarTakeOverHolder.
      return new DialogFullscreenBaseTopBarBinding((LinearLayout) rootView, imgCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
