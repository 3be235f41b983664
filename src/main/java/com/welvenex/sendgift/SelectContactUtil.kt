/*
 * Builds, but does not show, a themed Material alert dialog whose body lists the given phone
 * numbers through PhoneNumberAdapter. Tapping a row passes that number to selectedPhoneCallBack.
 * Nothing here dismisses the dialog on a tap, so the caller must show it and close it through the
 * returned AlertDialog.
 */
package com.welvenex.sendgift

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun showSelectContactDialog(
    context: Context,
    contactNumberList: List<Contact>,
    negativeTextButtonText: String,
    selectedPhoneCallBack: (String) -> Unit
): AlertDialog {

    // The inflater comes from a wrapper with the same dialog style as the builder, so the inflated
    // layout picks up the dialog theme.
    val inflater: LayoutInflater =
        ContextThemeWrapper(context, com.welvenex.common.R.style.AlertDialog)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val alertDialogBuilder =
        MaterialAlertDialogBuilder(context, com.welvenex.common.R.style.AlertDialog)

    val dialogLayout = inflater.inflate(R.layout.phone_contact_alert_dialog, null)
    alertDialogBuilder.setView(dialogLayout)

    val tvSelectContactLabel = dialogLayout.findViewById<AppCompatTextView>(R.id.tvSelectContactLabel)
    tvSelectContactLabel.text = context.getString(R.string.send_gift_add_contact)

    val recyclerView = dialogLayout.findViewById<RecyclerView>(R.id.rvContacts)
    recyclerView.adapter =
        PhoneNumberAdapter(contactNumberList, selectedPhoneCallBack)
    // The negative button adds no action of its own; pressing it only closes the dialog.
    alertDialogBuilder.setNegativeButton(negativeTextButtonText) { _, _ ->
        // Do nothing
    }
    return alertDialogBuilder.create()
}
