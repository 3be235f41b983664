/*
 * Holds typed references to the activity_allow_cookies views: the two cookie buttons, the toolbar
 * and the body text. Both inflate overloads end in bind. It looks the four views up by id in a
 * fixed order and returns a binding only when every one is present. Otherwise it throws naming the
 * first missing id, so no partial binding exists.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.activities.cookies.AllowCookiesButton;
import se.welvenex.app.activities.cookies.ManagePreferencesButton;

import se.welvenex.app.R;

/**
 * Binding for the activity_allow_cookies layout.
 */
public final class ActivityAllowCookiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AllowCookiesButton btnAllowCookies;

  @NonNull
  public final ManagePreferencesButton btnManagePreferences;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtBodySub;

  private ActivityAllowCookiesBinding(@NonNull ConstraintLayout rootView, @NonNull AllowCookiesButton btnAllowCookies, @NonNull ManagePreferencesButton btnManagePreferences, @NonNull Toolbar toolbar, @NonNull AppCompatTextView txtBodySub) {
    this.rootView = rootView;
    this.btnAllowCookies = btnAllowCookies;
    this.btnManagePreferences = btnManagePreferences;
    this.toolbar = toolbar;
    this.txtBodySub = txtBodySub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowCookiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowCookiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params. The view is added by hand when
    // attachToParent is true, which then requires a parent.
    View root = inflater.inflate(R.layout.activity_allow_cookies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowCookiesBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnAllowCookies;
      // Lookups search beneath rootView; the root itself is never matched.
      AllowCookiesButton btnAllowCookies = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowCookies == null) {
        break missingId;
      }

      id = R.id.btnManagePreferences;
      ManagePreferencesButton btnManagePreferences = ViewBindings.findChildViewById(rootView, id);
      if (btnManagePreferences == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBodySub;
      AppCompatTextView txtBodySub = ViewBindings.findChildViewById(rootView, id);
      if (txtBodySub == null) {
        break missingId;
      }

      // The cast holds only if the layout root is a ConstraintLayout.
      return new ActivityAllowCookiesBinding((ConstraintLayout) rootView, btnAllowCookies, btnManagePreferences, toolbar, txtBodySub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name rather than the bare
    // number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
