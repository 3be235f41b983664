/*
 * Binds fragment_faq_lce, a ConstraintLayout tree holding two recycler views, a search-results
 * background view, a progress bar, a web view and an included search toolbar. inflate creates the
 * tree unattached, adds it to a parent on request, then calls bind. bind checks nine child ids in
 * a fixed order, wraps the toolbar view in its own LayoutSearchToolbarBinding, and throws naming
 * the first id it cannot find. The rootView and rootLayout fields end up holding the same object.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutSearchToolbarBinding;

import se.welvenex.app.R;

public final class FragmentFaqLceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout lceContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is filled from the root view itself, not from a lookup, so it and rootView always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final View searchResultsBG;

  /**
   * A nested binding rather than a View: its root is the view found under the toolbarHolder id,
   * and that included layout's children are reached through it.
   */
  @NonNull
  public final LayoutSearchToolbarBinding toolbarHolder;

  @NonNull
  public final WebView wbFaqAnswer;

  private FragmentFaqLceBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull View divider, @NonNull ConstraintLayout lceContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView searchResults,
      @NonNull View searchResultsBG, @NonNull LayoutSearchToolbarBinding toolbarHolder,
      @NonNull WebView wbFaqAnswer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.divider = divider;
    this.lceContent = lceContent;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchResults = searchResults;
    this.searchResultsBG = searchResultsBG;
    this.toolbarHolder = toolbarHolder;
    this.wbFaqAnswer = wbFaqAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with the parent used only for layout params. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_faq_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqLceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the nine lookups, so the shared error path always names the
    // view that failed. For example, if lce_content is missing, bottomView and divider were found,
    // and the remaining six are never searched.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lce_content;
      ConstraintLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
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

      // This cast runs midway through the lookups. A root that is not a ConstraintLayout raises
      // ClassCastException here, before searchResults, searchResultsBG, toolbarHolder and
      // wbFaqAnswer are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.searchResultsBG;
      View searchResultsBG = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsBG == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      // Looked up as a plain View, because only the nested binding created next needs the included
      // layout's structure.
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The nested bind runs before wbFaqAnswer is looked up. Any exception it raises therefore
      // surfaces ahead of a missing web view.
      LayoutSearchToolbarBinding binding_toolbarHolder = LayoutSearchToolbarBinding.bind(toolbarHolder);

      id = R.id.wbFaqAnswer;
      WebView wbFaqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wbFaqAnswer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both fields receive the same instance.
      return new FragmentFaqLceBinding((ConstraintLayout) rootView, bottomView, divider,
          lceContent, progressBar, recyclerView, rootLayout, searchResults, searchResultsBG,
          binding_toolbarHolder, wbFaqAnswer);
    }
    // Only this path reads resources. The message names the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
