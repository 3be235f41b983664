/*
 * Binds the fragment_delegates layout into four typed child references plus its ConstraintLayout
 * root. inflate builds the tree without attaching it, adds it to the parent only when asked, and
 * hands it to bind. bind searches for each id in a fixed order and throws at the first one absent,
 * naming it. A returned binding therefore has every field non-null.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class FragmentDelegatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view that positions other children. It is still a
   * required child here, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline centerGuidelineHorizontal;

  @NonNull
  public final ConstraintLayout flashMessageHack;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDelegatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuidelineHorizontal, @NonNull ConstraintLayout flashMessageHack,
      @NonNull ConstraintLayout loadingHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.centerGuidelineHorizontal = centerGuidelineHorizontal;
    this.flashMessageHack = flashMessageHack;
    this.loadingHolder = loadingHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDelegatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelegatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView separately keeps attachment under the caller's
    // control. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_delegates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelegatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order (centerGuidelineHorizontal, flashMessageHack, loadingHolder, recyclerView)
    // decides which id the error names. If flashMessageHack and recyclerView are both missing,
    // only flashMessageHack is reported.
    missingId: {
      id = R.id.centerGuidelineHorizontal;
      Guideline centerGuidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.flashMessageHack;
      ConstraintLayout flashMessageHack = ViewBindings.findChildViewById(rootView, id);
      if (flashMessageHack == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout. It happens only
      // once every child lookup has succeeded.
      return new FragmentDelegatesBinding((ConstraintLayout) rootView, centerGuidelineHorizontal,
          flashMessageHack, loadingHolder, recyclerView);
    }
    // Resolving the id to its resource name gives a message such as "Missing required view with
    // ID: " followed by the package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
