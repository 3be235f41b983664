/*
 * Binds the subscription-period item layout, whose root must be a ConstraintLayout, to its single
 * text view tvPeriod. Both inflate overloads funnel into bind, which returns a binding only when
 * tvPeriod is found under the root and otherwise throws a NullPointerException naming the missing
 * id.
 */
package com.welvenex.sendgift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.sendgift.R;

public final class ItemSubscriptionPeriodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvPeriod;

    private ItemSubscriptionPeriodBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView tvPeriod) {
        this.rootView = rootView;
        this.tvPeriod = tvPeriod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscriptionPeriodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; the view is added to parent below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_subscription_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionPeriodBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvPeriod;
            AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvPeriod == null) {
                break missingId;
            }

            // The root cast happens only after tvPeriod is found, so a missing child is reported
            // before a wrong root type would raise ClassCastException.
            return new ItemSubscriptionPeriodBinding((ConstraintLayout) rootView, tvPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
