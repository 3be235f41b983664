/*
 * Binds the terms-acceptance screen's layout, exposing its action button, checkbox, terms text,
 * other text views, image, container and two included layouts as typed fields. inflate builds the
 * activity_verify_terms tree and calls bind. bind looks up each child in a fixed order, wraps the
 * included layouts in their own bindings, and constructs the instance only when all are present.
 * The first absent ID ends the lookups and becomes the message of a NullPointerException.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class ActivityVerifyTermsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout linearLayout;

  /**
   * Binding for an included layout, so its inner views are reached through that object's fields
   * rather than through this class.
   */
  @NonNull
  public final LoginVideoBackgroundBinding loginVideoLayout;

  @NonNull
  public final LayoutSplashBinding splashLayout;

  /**
   * Declared as the framework CheckBox, so its checked state is read and set through the standard
   * CompoundButton methods.
   */
  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final AppCompatTextView tvTermAndConditions;

  @NonNull
  public final AppCompatTextView welcome;

  /**
   * Takes views that bind has already null-checked and only stores them.
   */
  private ActivityVerifyTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout linearLayout, @NonNull LoginVideoBackgroundBinding loginVideoLayout,
      @NonNull LayoutSplashBinding splashLayout, @NonNull CheckBox termsCheckBox,
      @NonNull AppCompatTextView tvTermAndConditions, @NonNull AppCompatTextView welcome) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appName = appName;
    this.description = description;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loginVideoLayout = loginVideoLayout;
    this.splashLayout = splashLayout;
    this.termsCheckBox = termsCheckBox;
    this.tvTermAndConditions = tvTermAndConditions;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes LayoutInflater return the inflated root, not parent, so bind receives
    // this layout's own root.
    View root = inflater.inflate(R.layout.activity_verify_terms, parent, false);
    // When attachToRoot is true, parent must be non-null because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTermsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Because id is set just before each search, a break leaves it naming the failed view; for
      // example, it is R.id.description if actionButton and appName were found but description was
      // not.
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      id = R.id.loginVideoLayout;
      // Fetched as a plain View because only the binding that wraps it is stored.
      View loginVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginVideoLayout == null) {
        break missingId;
      }
      // Runs only once loginVideoLayout is known to be non-null, so the nested bind never gets
      // null.
      LoginVideoBackgroundBinding binding_loginVideoLayout = LoginVideoBackgroundBinding.bind(loginVideoLayout);

      id = R.id.splashLayout;
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      LayoutSplashBinding binding_splashLayout = LayoutSplashBinding.bind(splashLayout);

      id = R.id.termsCheckBox;
      // The lookup result is cast to CheckBox on assignment, so a view of another type under this
      // ID fails with ClassCastException rather than with the missing-view error.
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.tvTermAndConditions;
      AppCompatTextView tvTermAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermAndConditions == null) {
        break missingId;
      }

      id = R.id.welcome;
      AppCompatTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ActivityVerifyTermsBinding((ConstraintLayout) rootView, actionButton, appName,
          description, imageView, linearLayout, binding_loginVideoLayout, binding_splashLayout,
          termsCheckBox, tvTermAndConditions, welcome);
    }
    // getResourceName converts the failed ID into a package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
