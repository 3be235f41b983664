/*
 * Contract for an adapter that takes AdapterDelegate instances over AdapterDelegateItem lists, an
 * action callback, and the items to show.
 */
package com.welvenex.delegates.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

interface EhDelegatesAdapter {

    fun addDelegates(vararg delegates: AdapterDelegate<List<AdapterDelegateItem>>)

    fun setActionCallback(actionCallback: AdapterDelegateAction.Callback)

    fun setItems(items: List<AdapterDelegateItem>)

}
