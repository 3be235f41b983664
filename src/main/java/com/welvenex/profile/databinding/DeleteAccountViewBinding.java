/*
 * Binds the account deletion view: a WebView named viewDescriptionHtml plus positive and negative
 * buttons inside a ConstraintLayout. Inflation creates the view detached, with optional
 * attachment. bind resolves negativeButton, positiveButton and viewDescriptionHtml in that order,
 * stopping at the first missing one and reporting its resource name in a NullPointerException. The
 * returned binding gives typed access to those three views and to the root.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class DeleteAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  /**
   * Typed as the platform WebView, so callers can load content into it directly through this
   * field.
   */
  @NonNull
  public final WebView viewDescriptionHtml;

  private DeleteAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
      @NonNull WebView viewDescriptionHtml) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.viewDescriptionHtml = viewDescriptionHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // The labeled block lets every failed lookup share one exit that reuses id, instead of
    // throwing at each check.
    missingId: {
      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.viewDescriptionHtml;
      WebView viewDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionHtml == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrongly typed root fails with
      // ClassCastException rather than the missing-view message.
      return new DeleteAccountViewBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, viewDescriptionHtml);
    }
    // If only viewDescriptionHtml is missing, id still holds its value and the message ends in
    // com.welvenex.profile:id/viewDescriptionHtml.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
