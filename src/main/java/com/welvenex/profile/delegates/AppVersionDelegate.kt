/*
 * Renders the app version row of a profile list and turns a burst of taps on it into one action.
 * The text joins a string resource with the injected build config's VERSION_NAME, the row height
 * is forced to 82 dp and the gravity comes from the item. ViewHolder.bind subscribes to clicks on
 * the row root and calls the action callback with ClickAction only when enough taps fall into one
 * buffer window.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.R
import com.welvenex.profile.databinding.ItemDescriptionDelegateBinding
import com.jakewharton.rxbinding3.view.clicks
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.EhBuildConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AppVersionDelegate(private val buildConfig: EhBuildConfig) :
    AbsAdapterItemDelegate<AppVersionItem, AppVersionDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * When this is null at bind time, no click subscription is made for that row.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is AppVersionItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemDescriptionDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(
        item: AppVersionItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemDescriptionDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {
        private var clicksDisposable: Disposable? = null

        fun bind(item: AppVersionItem) {

            rootView.description.text = rootView.root.context.getString(
                R.string.profile_support_contacts_app_version
            ) + " " + buildConfig.VERSION_NAME
            rootView.description.gravity = item.textGravity
            // Reassigning the layout params applies the forced 82 dp height to the root view.
            rootView.root.layoutParams = rootView.root.layoutParams.also {
                val height = getDpToPx(82)
                it.height = height
            }

            // Each bind replaces the previous subscription on the same view,
            // so rebound rows do not keep earlier listeners.
            clicksDisposable?.dispose()
            // Taps are grouped into fixed two-second buffers, so six taps in one window fire,
            // while three in one window and three in the next fire nothing.
            clicksDisposable = actionCallback?.let { cb ->
                // Fires once more than five taps land within a two-second window
                rootView.root.clicks()
                    .publish { it.buffer(2, TimeUnit.SECONDS) }
                    .filter { it.size > 5 }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { cb.onAction(Action.ClickAction(item)) },
                        { }
                    )
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: AppVersionItem) : Action()
    }
}
