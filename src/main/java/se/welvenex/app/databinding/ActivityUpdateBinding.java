/*
 * Binds the update screen layout to five typed views: a download button, a logo, a message, a skip
 * button and a title. Both inflate overloads build the activity_update tree and pass its root to
 * bind. bind checks each child in a fixed order and either constructs the binding or throws naming
 * the first absent ID. No nested bindings are held, so every field is a direct view.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import se.welvenex.app.R;

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a MaterialButton, while skipButton is an AppCompatButton, so the two buttons expose
   * different APIs.
   */
  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatTextView title;

  private ActivityUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton downloadButton, @NonNull ImageView logo,
      @NonNull AppCompatTextView message, @NonNull AppCompatButton skipButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.logo = logo;
    this.message = message;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps LayoutInflater returning the inflated root rather than parent; a true
    // attachToRoot then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.downloadButton;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.logo;
      // Declared as a plain ImageView, so any ImageView subclass in the layout fits; the result is
      // cast on assignment, so a view of another type under this ID fails with ClassCastException.
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root is cast to ConstraintLayout, which fails for any
      // other root type.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, downloadButton, logo, message,
          skipButton, title);
    }
    // For example, if downloadButton and logo exist but message does not, id is R.id.message here
    // and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
