/*
 * Wraps the fragment_challenges_all layout in one object whose public fields point at its app bar,
 * collapsing image header, tabs, view pager and other children. inflate creates the view tree from
 * the layout resource and passes the root to bind. bind resolves the eleven required children by
 * id in a fixed order and only then calls the private constructor. A missing child stops the
 * search at the first gap and raises a NullPointerException carrying that id's resource name.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.couponshop.CollapsingImageLayout;

/**
 * View binding class for view R.layout.fragment_challenges_all
 */
public final class FragmentChallengesAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the CoordinatorLayout at the top of the
   * layout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatButton btnFikaShop;

  @NonNull
  public final CollapsingImageLayout collapsingImageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private FragmentChallengesAllBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull TextView avatar, @NonNull ImageView background, @NonNull AppCompatButton btnFikaShop, @NonNull CollapsingImageLayout collapsingImageLayout, @NonNull ProgressBar progressBar, @NonNull TextView subtitle, @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.background = background;
    this.btnFikaShop = btnFikaShop;
    this.collapsingImageLayout = collapsingImageLayout;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengesAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. With true it would return the parent,
    // which bind would then search and cast.
    View root = inflater.inflate(R.layout.fragment_challenges_all, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent as true throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengesAllBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor and landing
    // on the error code below.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the root's descendants for the id and returns null when none of
      // them has it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnFikaShop;
      AppCompatButton btnFikaShop = ViewBindings.findChildViewById(rootView, id);
      if (btnFikaShop == null) {
        break missingId;
      }

      id = R.id.collapsingImageLayout;
      CollapsingImageLayout collapsingImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImageLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // This is the last lookup; once it succeeds, every field is known to be non-null.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; any other root type throws
      // a ClassCastException.
      return new FragmentChallengesAllBinding((CoordinatorLayout) rootView, appBar, avatar, background, btnFikaShop, collapsingImageLayout, progressBar, subtitle, tabLayout, title, toolbar, viewpager);
    }
    // Reads the id left by the last lookup. For example, when the tabs are missing it is
    // R.id.tabLayout, giving a name ending in id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

