/*
 * Binds the subscription-periods screen layout to its list of periods and its title text. The
 * inflate overloads build the view tree, attach it to a parent only on request, and hand the root
 * to bind. bind looks up rvSubscriptionPeriods, then tvTitle, and builds the binding only when
 * both exist. A missing child ends in a NullPointerException carrying that child's resource name,
 * so a partly matching layout never yields a binding.
 */
package com.welvenex.sendgift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.sendgift.R;

public final class SubscriptionPeriodsFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSubscriptionPeriods;

    @NonNull
    public final AppCompatTextView tvTitle;

    private SubscriptionPeriodsFragmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvSubscriptionPeriods, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.rvSubscriptionPeriods = rvSubscriptionPeriods;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionPeriodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays unattached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionPeriodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.subscription_periods_fragment, parent, false);
        // attachToParent true with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionPeriodsFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rvSubscriptionPeriods;
            RecyclerView rvSubscriptionPeriods = ViewBindings.findChildViewById(rootView, id);
            if (rvSubscriptionPeriods == null) {
                break missingId;
            }

            // Reached only when the list was found; if the title is missing, id now names tvTitle
            // in the error.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new SubscriptionPeriodsFragmentBinding((ConstraintLayout) rootView,
                rvSubscriptionPeriods, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
