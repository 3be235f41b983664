/*
 * Inflates or binds the tab_page layout and exposes its two RecyclerViews, recyclerview and
 * topRecyclerview, from a ConstraintLayout root. The inflate overloads funnel into bind, which
 * looks each view up in a fixed order. It either returns a complete binding or throws, naming the
 * first missing id.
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

import welvenex.feature.preorder.R;

public final class TabPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView topRecyclerview;

  private TabPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView topRecyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.topRecyclerview = topRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so it happens once, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPageBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view. For
    // example, when recyclerview is found but topRecyclerview is not, the message ends in
    // id/topRecyclerview.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topRecyclerview;
      RecyclerView topRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topRecyclerview == null) {
        break missingId;
      }

      return new TabPageBinding((ConstraintLayout) rootView, recyclerview, topRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
