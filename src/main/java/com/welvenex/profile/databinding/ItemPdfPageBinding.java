/*
 * Wraps the PDF page item layout, whose root is a single FrameLayout with no child lookups. bind
 * only casts the given view, so layoutPDFParent and getRoot() return the same object.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvenex.profile.R;

public final class ItemPdfPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutPDFParent;

  private ItemPdfPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutPDFParent) {
    this.rootView = rootView;
    this.layoutPDFParent = layoutPDFParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPageBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with message rootView before the cast. A
    // root of another class fails instead with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout layoutPDFParent = (FrameLayout) rootView;

    return new ItemPdfPageBinding((FrameLayout) rootView, layoutPDFParent);
  }
}
