/*
 * Binds the views of fragment_profile_lce_light to typed final fields: the order button, the
 * floating action button, the list, the content coordinator and four included sections
 * (emptyFavouriteHolder, emptyHolder, loadingHolder, toolbarHolder). The inflate overloads build
 * the view tree from that layout and pass its root to bind, and bind can also take a root inflated
 * elsewhere. bind resolves every child in turn and constructs the object only once all are
 * present. Otherwise it throws NullPointerException with the resource name of the first absent ID.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationBinding;
import com.welvenex.profile.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentProfileLceLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOrderFromFavouriteScreen;

  /**
   * Holds the binding produced from the included view with ID emptyFavouriteHolder, not the view
   * itself.
   */
  @NonNull
  public final FavouriteOrderEmptyViewBinding emptyFavouriteHolder;

  @NonNull
  public final ProfileEmptyViewBinding emptyHolder;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final CoordinatorLayout lceContent;

  @NonNull
  public final ProfileLoadingViewBinding loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEhToolbarNoElevationBinding toolbarHolder;

  private FragmentProfileLceLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOrderFromFavouriteScreen,
      @NonNull FavouriteOrderEmptyViewBinding emptyFavouriteHolder,
      @NonNull ProfileEmptyViewBinding emptyHolder,
      @NonNull FloatingActionButton floatingActionButton, @NonNull CoordinatorLayout lceContent,
      @NonNull ProfileLoadingViewBinding loadingHolder, @NonNull RecyclerView recyclerView,
      @NonNull LayoutEhToolbarNoElevationBinding toolbarHolder) {
    this.rootView = rootView;
    this.btnOrderFromFavouriteScreen = btnOrderFromFavouriteScreen;
    this.emptyFavouriteHolder = emptyFavouriteHolder;
    this.emptyHolder = emptyHolder;
    this.floatingActionButton = floatingActionButton;
    this.lceContent = lceContent;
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
  public static FragmentProfileLceLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached and without a parent; the returned root has no container
    // layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLceLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive layout params. Attaching is done separately below so that
    // inflate returns the layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.fragment_profile_lce_light, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent cannot be null, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLceLightBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks out of this labeled block, so control jumps past the return to
    // the error path with id left at the failed lookup. Checks follow field order; for example, a
    // layout lacking both floatingActionButton and recyclerView reports only floatingActionButton.
    missingId: {
      id = R.id.btnOrderFromFavouriteScreen;
      AppCompatButton btnOrderFromFavouriteScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFromFavouriteScreen == null) {
        break missingId;
      }

      id = R.id.emptyFavouriteHolder;
      View emptyFavouriteHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavouriteHolder == null) {
        break missingId;
      }
      // Included layouts are converted to their own bindings as soon as they are found, before the
      // later lookups run; a later miss still discards these objects.
      FavouriteOrderEmptyViewBinding binding_emptyFavouriteHolder = FavouriteOrderEmptyViewBinding.bind(emptyFavouriteHolder);

      id = R.id.emptyHolder;
      View emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }
      ProfileEmptyViewBinding binding_emptyHolder = ProfileEmptyViewBinding.bind(emptyHolder);

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.lce_content;
      CoordinatorLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      View loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }
      ProfileLoadingViewBinding binding_loadingHolder = ProfileLoadingViewBinding.bind(loadingHolder);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      LayoutEhToolbarNoElevationBinding binding_toolbarHolder = LayoutEhToolbarNoElevationBinding.bind(toolbarHolder);

      // The cast means the layout root must be a ConstraintLayout, or construction fails with
      // ClassCastException.
      return new FragmentProfileLceLightBinding((ConstraintLayout) rootView,
          btnOrderFromFavouriteScreen, binding_emptyFavouriteHolder, binding_emptyHolder,
          floatingActionButton, lceContent, binding_loadingHolder, recyclerView,
          binding_toolbarHolder);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
