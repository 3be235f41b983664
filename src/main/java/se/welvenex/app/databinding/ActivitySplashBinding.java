/*
 * Binds the splash screen layout, resolving its version text, bottom text holder, backend picker
 * text and the included splash layout. inflate builds the tree from activity_splash and passes it
 * to bind. bind checks the four children in order and throws on the first absent one; otherwise it
 * constructs a binding holding final references.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final ConstraintLayout bottomTextHolder;

  @NonNull
  public final AppCompatTextView btnBackendPicker;

  /**
   * Holds the included layout's binding, so its inner views are reached through that object.
   */
  @NonNull
  public final LayoutSplashBinding splashLayout;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appVersion, @NonNull ConstraintLayout bottomTextHolder,
      @NonNull AppCompatTextView btnBackendPicker, @NonNull LayoutSplashBinding splashLayout) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.bottomTextHolder = bottomTextHolder;
    this.btnBackendPicker = btnBackendPicker;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater returns the layout's own root for bind; when
    // attachToRoot is true the view is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when several are absent: only the first one in
      // this sequence reaches the error.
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

      id = R.id.splashLayout;
      View splashLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }
      // Reached only once splashLayout is non-null, so the nested bind always gets a real view.
      LayoutSplashBinding binding_splashLayout = LayoutSplashBinding.bind(splashLayout);

      // Every lookup has succeeded by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, appVersion, bottomTextHolder,
          btnBackendPicker, binding_splashLayout);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
