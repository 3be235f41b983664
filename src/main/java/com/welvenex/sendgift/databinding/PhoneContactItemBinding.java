/*
 * Binds the phone-contact row layout to its one text view, tvContact. The inflate overloads build
 * the view and optionally attach it to a parent, then bind finds tvContact under the root and
 * wraps both. If tvContact is absent, bind throws a NullPointerException naming that id instead of
 * returning a binding.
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

public final class PhoneContactItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvContact;

    private PhoneContactItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatTextView tvContact) {
        this.rootView = rootView;
        this.tvContact = tvContact;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root stays unattached, and the layout_ attributes on its root
        // element are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneContactItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.phone_contact_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneContactItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvContact;
            AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException.
            return new PhoneContactItemBinding((ConstraintLayout) rootView, tvContact);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
