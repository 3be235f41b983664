/*
 * Binds the splash layout, whose NestedScrollView root holds a logo area, a barcode card and an
 * error block with a title, text, a try-again button and a logout button. inflate creates
 * layout_splash, optionally adds it to a given parent, then calls bind; bind can also be used on a
 * view inflated elsewhere. bind resolves each child by ID into public final fields and either
 * returns a complete binding or throws, so callers never see null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.ui.view.BarcodeCardView;
import com.google.android.material.button.MaterialButton;

import se.welvenex.app.R;

public final class LayoutSplashBinding implements ViewBinding {
  /**
   * This is the same object as splash; it is returned by getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton errorLogout;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView errorTitle;

  @NonNull
  public final MaterialButton errorTryAgain;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout logoHolder;

  @NonNull
  public final NestedScrollView splash;

  /**
   * BarcodeCardView comes from a shared UI package, and bind requires it just like every other
   * child.
   */
  @NonNull
  public final BarcodeCardView splashBarcodeView;

  private LayoutSplashBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton errorLogout, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView errorTitle, @NonNull MaterialButton errorTryAgain,
      @NonNull ImageView logo, @NonNull ConstraintLayout logoHolder, @NonNull NestedScrollView splash,
      @NonNull BarcodeCardView splashBarcodeView) {
    this.rootView = rootView;
    this.errorLogout = errorLogout;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
    this.errorTryAgain = errorTryAgain;
    this.logo = logo;
    this.logoHolder = logoHolder;
    this.splash = splash;
    this.splashBarcodeView = splashBarcodeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Adding happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // With the order here, a layout missing both logo and errorText reports errorText.
    missingId: {
      id = R.id.errorLogout;
      AppCompatButton errorLogout = ViewBindings.findChildViewById(rootView, id);
      if (errorLogout == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      AppCompatTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorTryAgain;
      MaterialButton errorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (errorTryAgain == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoHolder;
      ConstraintLayout logoHolder = ViewBindings.findChildViewById(rootView, id);
      if (logoHolder == null) {
        break missingId;
      }

      // The root is cast, not searched for, at this point in the sequence. A root that is not a
      // NestedScrollView therefore throws ClassCastException before splashBarcodeView is checked.
      NestedScrollView splash = (NestedScrollView) rootView;

      id = R.id.splashBarcodeView;
      BarcodeCardView splashBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (splashBarcodeView == null) {
        break missingId;
      }

      return new LayoutSplashBinding((NestedScrollView) rootView, errorLogout, errorText,
          errorTitle, errorTryAgain, logo, logoHolder, splash, splashBarcodeView);
    }
    // Resolves the failing numeric ID to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
