/*
 * Binds the phone-contact dialog layout to its contact RecyclerView and the select-contact label.
 * Both inflate overloads end in bind, which looks the two children up in a fixed order and returns
 * a binding only if both exist. When one is missing, id still holds the id being searched and its
 * name goes into the NullPointerException, so a layout lacking both views reports rvContacts, the
 * first one looked up.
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

public final class PhoneContactAlertDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvContacts;

    @NonNull
    public final AppCompatTextView tvSelectContactLabel;

    /**
     * Private; callers get instances only through bind, so both child fields are always non-null.
     */
    private PhoneContactAlertDialogBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView rvContacts, @NonNull AppCompatTextView tvSelectContactLabel) {
        this.rootView = rootView;
        this.rvContacts = rvContacts;
        this.tvSelectContactLabel = tvSelectContactLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneContactAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneContactAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params; addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.phone_contact_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneContactAlertDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.rvContacts;
            RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
            if (rvContacts == null) {
                break missingId;
            }

            id = R.id.tvSelectContactLabel;
            AppCompatTextView tvSelectContactLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectContactLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new PhoneContactAlertDialogBinding((ConstraintLayout) rootView, rvContacts,
                tvSelectContactLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
