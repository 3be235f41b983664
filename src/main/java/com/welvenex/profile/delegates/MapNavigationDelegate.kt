/*
 * Renders the single map-navigation row of a RecyclerView list and reports taps on it. The adapter
 * calls isForViewType to pick this delegate for a MapNavigationItem, builds the row in
 * onCreateViewHolder, then calls onBindViewHolder, which hands the item to the ViewHolder. Taps
 * reach actionCallback as a ClickAction. The callback has to be set before binding, or no
 * listeners are attached.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemMapNavigationDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class MapNavigationDelegate :
    AbsAdapterItemDelegate<MapNavigationItem, MapNavigationDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Assigned by the owner of the adapter. While it is null, bind attaches no click listeners.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is MapNavigationItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val rootView = ItemMapNavigationDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: MapNavigationItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemMapNavigationDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: MapNavigationItem) {
            // The whole row and the move-to-map button send the same ClickAction, so the receiver
            // cannot tell which one was tapped.
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
                rootView.btnMoveToMapScreen.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    /**
     * Sealed so that a receiver can match on every action this delegate emits.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: MapNavigationItem) : Action()
    }
}
