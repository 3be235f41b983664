/*
 * Shows a contact's phone numbers as rows in a RecyclerView and reports the tapped number through
 * the callback. The click listener is attached once per holder in init. It reads adapterPosition
 * at click time, so a recycled holder reports the number of the row it currently shows, not the
 * row it was created for.
 */
package com.welvenex.sendgift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class PhoneNumberAdapter(
    private val contactNumberList: List<Contact>,
    private val selectedPhoneCallBack: (String) -> Unit
) :
    RecyclerView.Adapter<PhoneNumberAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                selectedPhoneCallBack(contactNumberList[adapterPosition].contactNumber)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.phone_contact_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvContact).text =
            contactNumberList[position].contactNumber
    }

    override fun getItemCount(): Int = contactNumberList.size
}
