/*
 * Wraps the fragment_search layout in a typed holder: a LinearLayout root holding a divider, a
 * results RecyclerView, a MaterialSearchView and the LinearLayout around that search view. The
 * inflate overloads inflate the layout and pass its root to bind, which callers may also use on a
 * view inflated elsewhere. bind resolves each child by id in a fixed order and throws on the first
 * one it cannot find.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import welvenex.feature.preorder.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as the private rootView, taken by casting the root in bind, so it has no id lookup
   * of its own.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final LinearLayout searchViewHolder;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout root, @NonNull RecyclerView searchResults,
      @NonNull MaterialSearchView searchView, @NonNull LinearLayout searchViewHolder) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.searchResults = searchResults;
    this.searchView = searchView;
    this.searchViewHolder = searchViewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below, rather than through inflate, keeps the LinearLayout as the value
    // passed to bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after divider was
      // already found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.searchView;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewHolder;
      LinearLayout searchViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchViewHolder == null) {
        break missingId;
      }

      return new FragmentSearchBinding((LinearLayout) rootView, divider, root, searchResults,
          searchView, searchViewHolder);
    }
    // Each step sets id before its lookup, so this names the first absent view in the order
    // divider, searchResults, searchView, searchViewHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
