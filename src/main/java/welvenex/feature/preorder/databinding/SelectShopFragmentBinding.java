/*
 * Gives typed access to the views of the select_shop_fragment layout: containers, Lottie animation
 * views, option texts, a search card, a guideline, a RecyclerView and an included toolbar. The
 * inflate overloads load the layout and pass the tree to bind. bind looks up nineteen children in
 * a fixed order, stops at the first missing one and throws an exception that names it. Otherwise
 * it packs the results into an immutable holder around the ConstraintLayout root. The
 * toolbarHolder lookup is the one step that goes further: the view it finds is wrapped in
 * LayoutEhToolbarBinding, so this holder contains another binding.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welvenex.common.databinding.LayoutEhToolbarBinding;

import welvenex.feature.preorder.R;

/**
 * SelectShopFragmentBinding implementation of the {@link ViewBinding} interface for
 * select_shop_fragment.xml
 */
@SuppressWarnings("ALL")
public final class SelectShopFragmentBinding implements ViewBinding {
    /**
     * The top view that getRoot returns, which is not the same as the root field below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clNearestShops;

    @NonNull
    public final ConstraintLayout clRecentShops;

    @NonNull
    public final ConstraintLayout clShopSelectionView;

    @NonNull
    public final ConstraintLayout emptyHolder;

    @NonNull
    public final LottieAnimationView fullscreenLoadingHolder;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout loadingHolder;

    /**
     * Typed as a plain View, so bind accepts any view class that carries the map_tint id.
     */
    @NonNull
    public final View mapTint;

    /**
     * Guideline is a zero-size ConstraintLayout helper view; holding a reference lets code change
     * its position after inflation.
     */
    @NonNull
    public final Guideline middleGuidelines;

    @NonNull
    public final AppCompatTextView nearestShopsOption;

    @NonNull
    public final AppCompatTextView recentShopsOption;

    /**
     * Not the binding's root: a CoordinatorLayout found inside the tree under the id named root,
     * while getRoot returns rootView.
     */
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final CardView search;

    @NonNull
    public final ConstraintLayout searchHolder;

    @NonNull
    public final RecyclerView shopsList;

    @NonNull
    public final ConstraintLayout shopsListContainer;

    /**
     * Holds a nested binding rather than the raw view, so the included layout's own views are
     * reached through this object.
     */
    @NonNull
    public final LayoutEhToolbarBinding toolbarHolder;

    /**
     * Typed as a plain View, so any view class with that id satisfies the lookup.
     */
    @NonNull
    public final View viewTopDivider;

    private SelectShopFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNearestShops, @NonNull ConstraintLayout clRecentShops,
            @NonNull ConstraintLayout clShopSelectionView, @NonNull ConstraintLayout emptyHolder,
            @NonNull LottieAnimationView fullscreenLoadingHolder, @NonNull AppCompatImageView image,
            @NonNull LottieAnimationView loadingAnimation, @NonNull ConstraintLayout loadingHolder,
            @NonNull View mapTint, @NonNull Guideline middleGuidelines,
            @NonNull AppCompatTextView nearestShopsOption,
            @NonNull AppCompatTextView recentShopsOption, @NonNull CoordinatorLayout root,
            @NonNull CardView search, @NonNull ConstraintLayout searchHolder,
            @NonNull RecyclerView shopsList, @NonNull ConstraintLayout shopsListContainer,
            @NonNull LayoutEhToolbarBinding toolbarHolder, @NonNull View viewTopDivider) {
        this.rootView = rootView;
        this.clNearestShops = clNearestShops;
        this.clRecentShops = clRecentShops;
        this.clShopSelectionView = clShopSelectionView;
        this.emptyHolder = emptyHolder;
        this.fullscreenLoadingHolder = fullscreenLoadingHolder;
        this.image = image;
        this.loadingAnimation = loadingAnimation;
        this.loadingHolder = loadingHolder;
        this.mapTint = mapTint;
        this.middleGuidelines = middleGuidelines;
        this.nearestShopsOption = nearestShopsOption;
        this.recentShopsOption = recentShopsOption;
        this.root = root;
        this.search = search;
        this.searchHolder = searchHolder;
        this.shopsList = shopsList;
        this.shopsListContainer = shopsListContainer;
        this.toolbarHolder = toolbarHolder;
        this.viewTopDivider = viewTopDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params; the view is added to it below only
        // when attachToParent is true, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.select_shop_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SelectShopFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the lookup that failed; the constructor is reached only when
        // all nineteen lookups succeed.
        missingId:
            {
                id = R.id.clNearestShops;
                ConstraintLayout clNearestShops = ViewBindings.findChildViewById(rootView, id);
                if (clNearestShops == null) {
                    break missingId;
                }

                id = R.id.clRecentShops;
                ConstraintLayout clRecentShops = ViewBindings.findChildViewById(rootView, id);
                if (clRecentShops == null) {
                    break missingId;
                }

                id = R.id.clShopSelectionView;
                ConstraintLayout clShopSelectionView = ViewBindings.findChildViewById(rootView, id);
                if (clShopSelectionView == null) {
                    break missingId;
                }

                id = R.id.emptyHolder;
                ConstraintLayout emptyHolder = ViewBindings.findChildViewById(rootView, id);
                if (emptyHolder == null) {
                    break missingId;
                }

                id = R.id.fullscreenLoadingHolder;
                LottieAnimationView fullscreenLoadingHolder = ViewBindings.findChildViewById(rootView, id);
                if (fullscreenLoadingHolder == null) {
                    break missingId;
                }

                id = R.id.image;
                AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image == null) {
                    break missingId;
                }

                id = R.id.loadingAnimation;
                LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
                if (loadingAnimation == null) {
                    break missingId;
                }

                id = R.id.loadingHolder;
                ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
                if (loadingHolder == null) {
                    break missingId;
                }

                id = R.id.map_tint;
                View mapTint = ViewBindings.findChildViewById(rootView, id);
                if (mapTint == null) {
                    break missingId;
                }

                id = R.id.middleGuidelines;
                Guideline middleGuidelines = ViewBindings.findChildViewById(rootView, id);
                if (middleGuidelines == null) {
                    break missingId;
                }

                id = R.id.nearestShopsOption;
                AppCompatTextView nearestShopsOption = ViewBindings.findChildViewById(rootView, id);
                if (nearestShopsOption == null) {
                    break missingId;
                }

                id = R.id.recentShopsOption;
                AppCompatTextView recentShopsOption = ViewBindings.findChildViewById(rootView, id);
                if (recentShopsOption == null) {
                    break missingId;
                }

                // findChildViewById looks only at descendants, so this lookup finds an inner view
                // with the id root and never returns rootView itself.
                id = R.id.root;
                CoordinatorLayout root = ViewBindings.findChildViewById(rootView, id);
                if (root == null) {
                    break missingId;
                }

                id = R.id.search;
                CardView search = ViewBindings.findChildViewById(rootView, id);
                if (search == null) {
                    break missingId;
                }

                id = R.id.searchHolder;
                ConstraintLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
                if (searchHolder == null) {
                    break missingId;
                }

                id = R.id.shopsList;
                RecyclerView shopsList = ViewBindings.findChildViewById(rootView, id);
                if (shopsList == null) {
                    break missingId;
                }

                id = R.id.shopsListContainer;
                ConstraintLayout shopsListContainer = ViewBindings.findChildViewById(rootView, id);
                if (shopsListContainer == null) {
                    break missingId;
                }

                id = R.id.toolbarHolder;
                // The included view is first fetched as a plain View, so the null check runs
                // before any nested binding is made.
                View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
                if (toolbarHolder == null) {
                    break missingId;
                }
                // Wraps the found view in the included layout's binding. An exception thrown
                // inside that call leaves this method directly and skips the throw at its end.
                LayoutEhToolbarBinding binding_toolbarHolder = LayoutEhToolbarBinding.bind(toolbarHolder);

                id = R.id.viewTopDivider;
                View viewTopDivider = ViewBindings.findChildViewById(rootView, id);
                if (viewTopDivider == null) {
                    break missingId;
                }

                // The argument order must match the constructor's parameter order. Several
                // neighbouring arguments share a type (ConstraintLayout, AppCompatTextView,
                // LottieAnimationView), so a swap would still compile and attach the wrong view to
                // a field.
                return new SelectShopFragmentBinding((ConstraintLayout) rootView, clNearestShops,
                        clRecentShops, clShopSelectionView, emptyHolder, fullscreenLoadingHolder,
                        image, loadingAnimation, loadingHolder, mapTint, middleGuidelines,
                        nearestShopsOption, recentShopsOption, root, search, searchHolder,
                        shopsList, shopsListContainer, binding_toolbarHolder, viewTopDivider);
            }
        // id is the lookup that broke out. For example, if clNearestShops and shopsList were both
        // absent, only clNearestShops is reported, because it is looked up first and its failure
        // ends the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
