/*
 * Binds fragment_more_lce, a ConstraintLayout root with a CoordinatorLayout content area, a
 * recycler view and an included toolbar exposed as a LayoutEhToolbarNoElevationTwoBinding. inflate
 * builds the tree without attaching it, optionally adds it to a parent, and calls bind. bind
 * resolves the three ids in order, wraps the toolbar view, and throws naming the first id missing.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationTwoBinding;

import se.welvenex.app.R;

public final class FragmentMoreLceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CoordinatorLayout child of the root, distinct from the ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout lceContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEhToolbarNoElevationTwoBinding toolbarHolder;

  private FragmentMoreLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout lceContent, @NonNull RecyclerView recyclerView,
      @NonNull LayoutEhToolbarNoElevationTwoBinding toolbarHolder) {
    this.rootView = rootView;
    this.lceContent = lceContent;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. The addView below runs
    // only for attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreLceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if lce_content is found and recyclerView is
    // not, the exception names recyclerView and toolbarHolder is never searched.
    missingId: {
      id = R.id.lce_content;
      CoordinatorLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      // Found as a plain View and then handed to the nested binding, which treats it as its own
      // root.
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      LayoutEhToolbarNoElevationTwoBinding binding_toolbarHolder = LayoutEhToolbarNoElevationTwoBinding.bind(toolbarHolder);

      // The root is cast to ConstraintLayout only after every lookup and the nested bind have
      // succeeded. A root of another type fails here with ClassCastException.
      return new FragmentMoreLceBinding((ConstraintLayout) rootView, lceContent, recyclerView,
          binding_toolbarHolder);
    }
    // Builds the message from the resource name of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
