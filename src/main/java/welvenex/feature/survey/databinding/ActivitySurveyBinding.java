/*
 * Binds the activity_survey layout into a typed holder. inflate builds the view tree, adds it to a
 * parent only when asked, and passes the root to bind. bind looks up the single required
 * nav_host_fragment child and wraps it together with the root. The root is also returned as the
 * content field, so one ConstraintLayout instance plays both roles.
 */
package welvenex.feature.survey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.survey.R;

public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout navHostFragment;

  private ActivitySurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout navHostFragment) {
    this.rootView = rootView;
    this.content = content;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // attachment is decided below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // content is the root cast directly rather than found by id, so a root that is not a
      // ConstraintLayout throws ClassCastException before any child search.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivitySurveyBinding((ConstraintLayout) rootView, content, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
