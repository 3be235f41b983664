/*
 * Holds the views of the fragment_order_details layout: a loading container, a RecyclerView, and
 * an included toolbar wrapped in a LayoutEhToolbarBinding. inflate creates the tree and passes it
 * to bind. bind finds the three children by id and throws a NullPointerException naming the first
 * one that is absent.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarBinding;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.fragment_order_details
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included layout is exposed as its own binding, so its inner views are reached through this
   * field rather than directly.
   */
  @NonNull
  public final LayoutEhToolbarBinding toolbarHolder;

  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadingHolder, @NonNull RecyclerView recyclerView, @NonNull LayoutEhToolbarBinding toolbarHolder) {
    this.rootView = rootView;
    this.loadingHolder = loadingHolder;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // Attaching only after inflating keeps the returned root as the layout's own view; a null
    // parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.toolbarHolder;
      // Found as a plain View and then passed to LayoutEhToolbarBinding.bind to build the nested
      // binding.
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      LayoutEhToolbarBinding binding_toolbarHolder = LayoutEhToolbarBinding.bind(toolbarHolder);

      // The root cast requires a ConstraintLayout at the top of the layout; otherwise it throws a
      // ClassCastException.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, loadingHolder, recyclerView, binding_toolbarHolder);
    }
    // If, say, loadingHolder is absent, id still holds R.id.loadingHolder and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

