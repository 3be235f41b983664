/*
 * Binds the fragment_coffee_card layout to typed fields for a loading holder, a progress bar and a
 * recycler view. inflate creates the tree detached, optionally adds it to a parent, and passes the
 * new root to bind. bind looks the three ids up in that order and stops at the first one missing,
 * throwing with its resource name. Only after all three are found does it cast the root to
 * ConstraintLayout.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class FragmentCoffeeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCoffeeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingHolder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingHolder = loadingHolder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoffeeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated root receives no layout params from a
    // container. This suits callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoffeeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent, if given, only supplies layout params, and attachment is
    // left to the explicit addView below. attachToParent true therefore requires a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coffee_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoffeeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path. For example, a found
    // loadingHolder with an absent progressBar leaves id as R.id.progressBar, and recyclerView is
    // never searched.
    missingId: {
      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs only after all three children are
      // found, so a missing child is reported before a wrong root type could raise
      // ClassCastException.
      return new FragmentCoffeeCardBinding((ConstraintLayout) rootView, loadingHolder, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
