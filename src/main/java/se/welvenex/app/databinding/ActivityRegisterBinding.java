/*
 * Binds the registration screen's layout to typed fields so callers reach its views without
 * repeated ID lookups. Either inflate overload builds the view tree from the activity_register
 * layout and passes its root to bind. bind resolves every listed child by ID, wraps the two
 * included layouts in their own binding types, and hands the results to the private constructor.
 * The object holds final references only, so it reflects the tree it was bound to and never
 * resolves views again. An absent child makes bind throw instead of returning a partly filled
 * binding.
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

/**
 * Implements ViewBinding so code working with any binding can reach the root through getRoot;
 * instances come only from bind, since the constructor is private.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the passed
   * root to ConstraintLayout, so a root of another type fails with ClassCastException before
   * construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final ConstraintLayout bottomTextHolder;

  @NonNull
  public final AppCompatTextView btnBackendPicker;

  @NonNull
  public final ConstraintLayout click;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivCountryFlag;

  @NonNull
  public final AppCompatImageView ivDropDownArrow;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout loadingHolder;

  /**
   * Holds the binding of an included layout rather than a raw view, so that layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final LoginVideoBackgroundBinding loginViewBackgroundLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final LayoutSplashBinding splashLayout;

  @NonNull
  public final AppCompatTextView tvCountryCurrency;

  @NonNull
  public final ConstraintLayout viewCountrySelection;

  @NonNull
  public final AppCompatTextView welcome;

  /**
   * Receives views that bind has already null-checked; it only stores them and does no lookups or
   * checks of its own.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView appVersion, @NonNull ConstraintLayout bottomTextHolder,
      @NonNull AppCompatTextView btnBackendPicker, @NonNull ConstraintLayout click,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView ivCountryFlag, @NonNull AppCompatImageView ivDropDownArrow,
      @NonNull ConstraintLayout linearLayout, @NonNull ConstraintLayout loadingHolder,
      @NonNull LoginVideoBackgroundBinding loginViewBackgroundLayout,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull LayoutSplashBinding splashLayout,
      @NonNull AppCompatTextView tvCountryCurrency, @NonNull ConstraintLayout viewCountrySelection,
      @NonNull AppCompatTextView welcome) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appName = appName;
    this.appVersion = appVersion;
    this.bottomTextHolder = bottomTextHolder;
    this.btnBackendPicker = btnBackendPicker;
    this.click = click;
    this.description = description;
    this.imageView = imageView;
    this.ivCountryFlag = ivCountryFlag;
    this.ivDropDownArrow = ivDropDownArrow;
    this.linearLayout = linearLayout;
    this.loadingHolder = loadingHolder;
    this.loginViewBackgroundLayout = loginViewBackgroundLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.splashLayout = splashLayout;
    this.tvCountryCurrency = tvCountryCurrency;
    this.viewCountrySelection = viewCountrySelection;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes LayoutInflater return the inflated layout's own root rather than parent,
    // which bind needs; parent is still passed so the root's layout parameters are generated for
    // that container.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflation; when attachToRoot is true, parent must be
    // non-null because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    // The inflated tree is checked and wrapped by the same path used for views inflated elsewhere.
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout, for example one placed by an enclosing layout;
   * the passed view must be a ConstraintLayout because of the final cast.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed;
      // for example, if actionButton is found but appName is not, the error reports the appName
      // ID.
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

      id = R.id.app_version;
      AppCompatTextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottomTextHolder;
      ConstraintLayout bottomTextHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextHolder == null) {
        break missingId;
      }

      id = R.id.btn_backend_picker;
      AppCompatTextView btnBackendPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnBackendPicker == null) {
        break missingId;
      }

      id = R.id.click;
      ConstraintLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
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

      id = R.id.ivCountryFlag;
      AppCompatImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.ivDropDownArrow;
      AppCompatImageView ivDropDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownArrow == null) {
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

      id = R.id.loginViewBackgroundLayout;
      // Looked up as a plain View because only the binding built from it on the next step is
      // stored, not the view itself.
      View loginViewBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginViewBackgroundLayout == null) {
        break missingId;
      }
      // Hands the included layout's children to LoginVideoBackgroundBinding.bind; this runs only
      // after the null check, so it never receives null.
      LoginVideoBackgroundBinding binding_loginViewBackgroundLayout = LoginVideoBackgroundBinding.bind(loginViewBackgroundLayout);

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.splashLayout;
      // Also fetched as a plain View, for the same reason as the other included layout.
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      // Reached only once splashLayout is non-null, so the nested bind always gets a real view.
      LayoutSplashBinding binding_splashLayout = LayoutSplashBinding.bind(splashLayout);

      id = R.id.tvCountryCurrency;
      AppCompatTextView tvCountryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCurrency == null) {
        break missingId;
      }

      id = R.id.viewCountrySelection;
      ConstraintLayout viewCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (viewCountrySelection == null) {
        break missingId;
      }

      id = R.id.welcome;
      AppCompatTextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the cast requires
      // the root to be a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, actionButton, appName,
          appVersion, bottomTextHolder, btnBackendPicker, click, description, imageView,
          ivCountryFlag, ivDropDownArrow, linearLayout, loadingHolder, binding_loginViewBackgroundLayout,
          phoneNumberEditText, binding_splashLayout, tvCountryCurrency, viewCountrySelection,
          welcome);
    }
    // Reached only through a break; getResourceName turns the failed ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers learn of the absent view at bind time rather
    // than through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
