/*
 * Binds fragment_lce, whose CoordinatorLayout root holds a progress bar, a recycler view, a text
 * view and two included layouts exposed as nested bindings. inflate creates the tree unattached,
 * attaches it when asked, and passes the root to bind. bind finds each id in order and wraps each
 * included layout's view in its binding as soon as it is found. It throws naming the first id it
 * cannot locate.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

public final class FragmentLceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding whose root is the view found under emptyHolder. The included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutEmptyViewBinding emptyHolder;

  @NonNull
  public final AppCompatTextView flashMessageHack;

  /**
   * Nested binding for the view under loadingHolder. It is built by LayoutLoadingViewBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final LayoutLoadingViewBinding loadingHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmptyViewBinding emptyHolder, @NonNull AppCompatTextView flashMessageHack,
      @NonNull LayoutLoadingViewBinding loadingHolder, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyHolder = emptyHolder;
    this.flashMessageHack = flashMessageHack;
    this.loadingHolder = loadingHolder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding explicitly means a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id so the error path names the view that failed. For example,
    // with emptyHolder found but flashMessageHack absent, the message names flashMessageHack and
    // loadingHolder is never searched.
    missingId: {
      id = R.id.emptyHolder;
      View emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }
      // The nested bind runs immediately, before flashMessageHack is looked up. This fixes the
      // order in which problems inside the included layout and later lookups surface.
      LayoutEmptyViewBinding binding_emptyHolder = LayoutEmptyViewBinding.bind(emptyHolder);

      id = R.id.flashMessageHack;
      AppCompatTextView flashMessageHack = ViewBindings.findChildViewById(rootView, id);
      if (flashMessageHack == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      View loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }
      // Like the empty holder, the loading holder view is wrapped as soon as it is found, before
      // progressBar and recyclerView are checked.
      LayoutLoadingViewBinding binding_loadingHolder = LayoutLoadingViewBinding.bind(loadingHolder);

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

      // rootView must be a CoordinatorLayout. The cast comes only after all five lookups and both
      // nested binds succeed.
      return new FragmentLceBinding((CoordinatorLayout) rootView, binding_emptyHolder,
          flashMessageHack, binding_loadingHolder, progressBar, recyclerView);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
