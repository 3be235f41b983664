/*
 * Binds the verification screen's layout, exposing the action button, activation code field, text
 * views, image, two containers and two included layouts as typed fields. inflate builds the
 * activity_verify tree and hands its root to bind. bind resolves ten children in a fixed order,
 * wraps the two included layouts in their own binding types, and passes everything to the private
 * constructor. The first absent child stops the sequence with a NullPointerException naming its
 * ID, so a returned binding always has every field set.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import se.welvenex.app.R;

public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same view that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextInputEditText activationCodeEditText;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout loadingHolder;

  /**
   * Binding of an included layout, built by LoginVideoBackgroundBinding.bind from the view found
   * under this ID.
   */
  @NonNull
  public final LoginVideoBackgroundBinding loginVideoBgPayout;

  @NonNull
  public final LayoutSplashBinding splashLayout;

  @NonNull
  public final AppCompatTextView welcome;

  /**
   * Stores the views bind has already found; it performs no lookups, so it cannot fail on an
   * absent view.
   */
  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull TextInputEditText activationCodeEditText, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout loadingHolder,
      @NonNull LoginVideoBackgroundBinding loginVideoBgPayout,
      @NonNull LayoutSplashBinding splashLayout, @NonNull AppCompatTextView welcome) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activationCodeEditText = activationCodeEditText;
    this.appName = appName;
    this.description = description;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loadingHolder = loadingHolder;
    this.loginVideoBgPayout = loginVideoBgPayout;
    this.splashLayout = splashLayout;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false makes inflate return the layout's root rather than parent, which bind requires; parent
    // is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    // With attachToRoot true, parent must be non-null because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these steps decides which ID the error reports when more than one view is
      // absent; only the first null in this sequence is named.
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.activationCodeEditText;
      TextInputEditText activationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeEditText == null) {
        break missingId;
      }

      id = R.id.appName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.loginVideoBgPayout;
      // Fetched as a View because the field holds the binding built for the included layout, not
      // the raw view.
      View loginVideoBgPayout = ViewBindings.findChildViewById(rootView, id);
      if (loginVideoBgPayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never gets null.
      LoginVideoBackgroundBinding binding_loginVideoBgPayout = LoginVideoBackgroundBinding.bind(loginVideoBgPayout);

      id = R.id.splashLayout;
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      // Same pattern for the splash include: found as a View, then wrapped in a
      // LayoutSplashBinding.
      LayoutSplashBinding binding_splashLayout = LayoutSplashBinding.bind(splashLayout);

      id = R.id.welcome;
      AppCompatTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; the cast requires the root to
      // be a ConstraintLayout.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, actionButton,
          activationCodeEditText, appName, description, imageView, linearLayout, loadingHolder,
          binding_loginVideoBgPayout, binding_splashLayout, welcome);
    }
    // For example, with every view present except welcome, id equals R.id.welcome here, so the
    // message ends with that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
