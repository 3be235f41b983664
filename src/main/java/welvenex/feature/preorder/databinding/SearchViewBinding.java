/*
 * Binds the search_view layout and exposes three ImageButtons, an EditText, a RelativeLayout, a
 * ListView and a plain View found under a FrameLayout root. inflate loads the layout and passes
 * the tree to bind. bind resolves seven children by id in a fixed order and fails on the first
 * missing one with a NullPointerException that names it. The root view fills both rootView and
 * searchLayout.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * SearchViewBinding implementation of the {@link ViewBinding} interface for
 * search_view.xml
 */
@SuppressWarnings("ALL")
public final class SearchViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton actionEmptyBtn;

    @NonNull
    public final ImageButton actionUpBtn;

    @NonNull
    public final ImageButton actionVoiceBtn;

    /**
     * Refers to the same FrameLayout as rootView, because bind assigns it from the root rather
     * than from a lookup.
     */
    @NonNull
    public final FrameLayout searchLayout;

    @NonNull
    public final EditText searchTextView;

    @NonNull
    public final RelativeLayout searchTopBar;

    @NonNull
    public final ListView suggestionList;

    /**
     * Typed as a plain View, so bind accepts a view of any class with the transparent_view id.
     */
    @NonNull
    public final View transparentView;

    private SearchViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton actionEmptyBtn,
            @NonNull ImageButton actionUpBtn, @NonNull ImageButton actionVoiceBtn,
            @NonNull FrameLayout searchLayout, @NonNull EditText searchTextView,
            @NonNull RelativeLayout searchTopBar, @NonNull ListView suggestionList,
            @NonNull View transparentView) {
        this.rootView = rootView;
        this.actionEmptyBtn = actionEmptyBtn;
        this.actionUpBtn = actionUpBtn;
        this.actionVoiceBtn = actionVoiceBtn;
        this.searchLayout = searchLayout;
        this.searchTextView = searchTextView;
        this.searchTopBar = searchTopBar;
        this.suggestionList = suggestionList;
        this.transparentView = transparentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent only to build layout params; the add is done separately so
        // attachToParent decides it, and true requires a non-null parent.
        View root = inflater.inflate(R.layout.search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
            }
        return bind(root);
        }

    @NonNull
    public static SearchViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id pointing at the view that was
        // not found.
        missingId:
            {
                id = R.id.action_empty_btn;
                ImageButton actionEmptyBtn = ViewBindings.findChildViewById(rootView, id);
                if (actionEmptyBtn == null) {
                    break missingId;
                }

                id = R.id.action_up_btn;
                ImageButton actionUpBtn = ViewBindings.findChildViewById(rootView, id);
                if (actionUpBtn == null) {
                    break missingId;
                }

                id = R.id.action_voice_btn;
                ImageButton actionVoiceBtn = ViewBindings.findChildViewById(rootView, id);
                if (actionVoiceBtn == null) {
                    break missingId;
                }

                // ViewBindings.findChildViewById searches only the children of rootView, so the
                // root itself is taken directly by a cast. A root that is not a FrameLayout throws
                // ClassCastException here.
                FrameLayout searchLayout = (FrameLayout) rootView;

                id = R.id.searchTextView;
                EditText searchTextView = ViewBindings.findChildViewById(rootView, id);
                if (searchTextView == null) {
                    break missingId;
                }

                id = R.id.search_top_bar;
                RelativeLayout searchTopBar = ViewBindings.findChildViewById(rootView, id);
                if (searchTopBar == null) {
                    break missingId;
                }

                id = R.id.suggestion_list;
                ListView suggestionList = ViewBindings.findChildViewById(rootView, id);
                if (suggestionList == null) {
                    break missingId;
                }

                id = R.id.transparent_view;
                View transparentView = ViewBindings.findChildViewById(rootView, id);
                if (transparentView == null) {
                    break missingId;
                }

                // rootView is passed twice, once as the root and once as searchLayout, so both
                // fields hold the same object.
                return new SearchViewBinding((FrameLayout) rootView, actionEmptyBtn, actionUpBtn,
                        actionVoiceBtn, searchLayout, searchTextView, searchTopBar, suggestionList,
                        transparentView);
            }
        // For example, if search_top_bar is absent, the first three lookups pass, id ends up as
        // R.id.search_top_bar, and the message gives that id's "package:id/search_top_bar" name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
