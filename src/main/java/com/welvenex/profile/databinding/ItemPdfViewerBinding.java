/*
 * Binds the PDF viewer item layout. inflate builds the RelativeLayout tree from its resource, and
 * bind fetches the TouchImageViewFling and the page-number text view by id. No root field is
 * exposed, so the root is reachable only through getRoot(). Lookups run in field order, and the
 * first missing child stops the search.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;
import com.welvenex.profile.pdf.pdfcreator.custom.TouchImageViewFling;

public final class ItemPdfViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageViewFling imageViewItemPdfViewer;

  @NonNull
  public final AppCompatTextView textViewPdfViewerPageNumber;

  private ItemPdfViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull TouchImageViewFling imageViewItemPdfViewer,
      @NonNull AppCompatTextView textViewPdfViewerPageNumber) {
    this.rootView = rootView;
    this.imageViewItemPdfViewer = imageViewItemPdfViewer;
    this.textViewPdfViewerPageNumber = textViewPdfViewerPageNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfViewerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.imageViewItemPdfViewer;
      // The local's declared type decides the cast applied to findChildViewById's generic result.
      // A view with this id but of another class throws ClassCastException rather than taking the
      // missing-id path.
      TouchImageViewFling imageViewItemPdfViewer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemPdfViewer == null) {
        break missingId;
      }

      id = R.id.textViewPdfViewerPageNumber;
      AppCompatTextView textViewPdfViewerPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdfViewerPageNumber == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemPdfViewerBinding((RelativeLayout) rootView, imageViewItemPdfViewer,
          textViewPdfViewerPageNumber);
    }
    // Example: if imageViewItemPdfViewer is absent, id still holds R.id.imageViewItemPdfViewer,
    // the page-number view is never searched, and the message names the image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
