/*
 * Holds typed references to the views of the fragment_send_gift_lce layout, so callers do not look
 * views up themselves. Both inflate overloads end in bind. It finds each required view by id in a
 * fixed order and wraps the included loading layout in its own binding. Then it builds the object.
 * If any id is missing it throws an exception naming that id, so a half-filled binding is never
 * returned.
 */
package com.welvenex.sendgift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.sendgift.R;
import com.welvenex.sendgift.buttons.SubscriptionGiftDetailsButton;

/**
 * Binding for fragment_send_gift_lce: the list, the subscription-details button under it and the
 * included loading view.
 */
public final class FragmentSendGiftLceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SubscriptionGiftDetailsButton btnSubscriptionGiftDetails;

    /**
     * Not a plain view: the included loading layout arrives already wrapped in its binding, and
     * its views are reached through it.
     */
    @NonNull
    public final SendGiftLoadingViewBinding loadingHolder;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSendGiftLceBinding(@NonNull ConstraintLayout rootView,
        @NonNull SubscriptionGiftDetailsButton btnSubscriptionGiftDetails,
        @NonNull SendGiftLoadingViewBinding loadingHolder, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnSubscriptionGiftDetails = btnSubscriptionGiftDetails;
        this.loadingHolder = loadingHolder;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendGiftLceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not applied until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendGiftLceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and only on
        // request, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_send_gift_lce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendGiftLceBinding bind(@NonNull View rootView) {
        // Holds the id last looked up, so a failed lookup breaks out with the missing id already
        // in hand.
        int id;
        missingId: {
            id = R.id.btnSubscriptionGiftDetails;
            SubscriptionGiftDetailsButton btnSubscriptionGiftDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscriptionGiftDetails == null) {
                break missingId;
            }

            id = R.id.loadingHolder;
            View loadingHolder = ViewBindings.findChildViewById(rootView, id);
            if (loadingHolder == null) {
                break missingId;
            }
            // The included layout's root, found above, is handed to its own binding.
            SendGiftLoadingViewBinding binding_loadingHolder = SendGiftLoadingViewBinding.bind(loadingHolder);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new FragmentSendGiftLceBinding((ConstraintLayout) rootView, btnSubscriptionGiftDetails,
                binding_loadingHolder, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
