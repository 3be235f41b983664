/*
 * Renders MyMessageInboxItem rows in a RecyclerView through the adapter-delegate framework and
 * turns taps into Action objects sent to actionCallback. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder calls the superclass before ViewHolder.bind, which sets dimming,
 * title, date and unread marker and installs the listeners. A row tap sends
 * ClickOpenMessageAction, and the popup's delete item sends ClickDeleteItemAction. Both carry a
 * flag that is true when the title contains the silent_push string, ignoring case. ViewHolder is
 * an inner class, so its listeners read the delegate's shared actionCallback.
 */
package com.welvenex.messaging.delegates

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.messaging.R
import com.welvenex.messaging.databinding.ItemMyMessageInboxBinding
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.usecases.messaging.models.InAppContentType
import welvenex.core.usecases.messaging.models.isExpired
import java.lang.reflect.Field

class MyMessageInboxItemDelegate : AbsAdapterItemDelegate<MyMessageInboxItem, MyMessageInboxItemDelegate.ViewHolder>(), HasActionCallback {
    /**
     * Set by the owner of the adapter; while null, rows get no open listener and delete taps are
     * dropped.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Claims every MyMessageInboxItem, including instances of any subclass, since the class is
     * open.
     */
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is MyMessageInboxItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemMyMessageInboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: MyMessageInboxItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Inner so the listeners can reach the delegate's actionCallback.
     */
    inner class ViewHolder(val rootView: ItemMyMessageInboxBinding) : RecyclerView.ViewHolder(rootView.root) {

        private val root = rootView.root
        private val imgMessageDeleteOption = rootView.imgMessageDeleteOption
        private val tvMyMessageTitle = rootView.tvMyMessageTitle
        private val tvMessageDate = rootView.tvMessageDate
        private val imgUnread = rootView.imgUnread
        private val txtExpired = rootView.imgMessageExpired

        fun bind(item: MyMessageInboxItem) {

            // Expired messages are dimmed, marked as expired and not clickable
            if (item.inAppMessageReadRowModel.isExpired()) {
                // Every branch sets alpha, visibility and click state explicitly because recycled
                // holders keep what an earlier bind left behind.
                root.alpha = .5f
                txtExpired.show()
                // Clears any open listener left from a non-expired message this holder showed
                // before.
                root.setOnClickListener(null)
                root.isClickable = false
            }
            else {
                root.alpha = 1f
                txtExpired.visibility = View.GONE
                // Android makes the view clickable again when a non-null listener is set, which
                // undoes the expired branch's setting.
                actionCallback?.let { callback ->
                    rootView.root.setOnClickListener {
                        // The silent_push resource text is matched anywhere in the title, ignoring
                        // case; the two branches differ only in the isSilentPush flag.
                        if (item.inAppMessageReadRowModel.title.contains(
                                rootView.root.context.getString(R.string.silent_push), true
                            )
                        ) {

                            callback.onAction(
                                Action.ClickOpenMessageAction(
                                    item.inAppMessageReadRowModel.inAppMessageKey,
                                    item.inAppMessageReadRowModel.inAppContentType,
                                    item.inAppMessageReadRowModel.pushMessageText,
                                    item.inAppMessageReadRowModel.created,
                                    true,
                                )
                            )
                        } else {

                            callback.onAction(
                                Action.ClickOpenMessageAction(
                                    item.inAppMessageReadRowModel.inAppMessageKey,
                                    item.inAppMessageReadRowModel.inAppContentType,
                                    item.inAppMessageReadRowModel.pushMessageText,
                                    item.inAppMessageReadRowModel.created,
                                    false,
                                )
                            )
                        }
                    }
                }
            }

            tvMyMessageTitle.text = item.inAppMessageReadRowModel.title
            // Keeps only the text before the first "T", so a timestamp like "yyyy-MM-ddTHH:mm"
            // shows as "yyyy-MM-dd"; with no "T" the whole string is shown.
            tvMessageDate.text = item.inAppMessageReadRowModel.visibleFrom.substringBefore("T")

            // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep
            // the same layout.
            if (item.inAppMessageReadRowModel.isRead)
                imgUnread.visibility = View.INVISIBLE
            else {
                imgUnread.visibility = View.VISIBLE
            }

            imgMessageDeleteOption.setOnClickListener {

                // A fresh popup and wrapper are built on each tap, so nothing carries over between
                // menus.
                val wrapper: Context = ContextThemeWrapper(rootView.root.context, null)

                val menu = PopupMenu(wrapper, imgMessageDeleteOption)

                // Force the popup to show menu item icons via its internal helper
                val fields: Array<Field> = menu.javaClass.declaredFields;

                for (field in fields) {
                    // If no field has this name, the loop ends and the menu opens without forced
                    // icons.
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper: Any = field.get(menu);
                        val classPopupHelper = Class.forName(
                            menuPopupHelper.javaClass.name
                        )
                        // getMethod finds only public methods and throws NoSuchMethodException if
                        // the helper has no setForceShowIcon(boolean).
                        val setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", Boolean::class.javaPrimitiveType
                        )

                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }

                // Items are added after the helper is set up but before show, so the forced-icon
                // setting applies when the menu opens.
                menu.menuInflater.inflate(R.menu.menu_message_delete_option, menu.menu)

                menu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(menuItem: MenuItem): Boolean {

                        when (menuItem.itemId) {
                            R.id.action_message_delete -> {

                                if (item.inAppMessageReadRowModel.title.contains(
                                        rootView.root.context.getString(R.string.silent_push), true
                                    )
                                ) {

                                    // actionCallback is read when the item is clicked, not at bind
                                    // time, so it uses whatever callback is set at that moment.
                                    actionCallback?.onAction(
                                        Action.ClickDeleteItemAction(
                                            item.inAppMessageReadRowModel.inAppMessageKey, true
                                        )
                                    )
                                } else {
                                    actionCallback?.onAction(
                                        Action.ClickDeleteItemAction(
                                            item.inAppMessageReadRowModel.inAppMessageKey, false
                                        )
                                    )
                                }
                            }
                        }
                        // Returns true for any item id, so the click counts as handled even when
                        // it is not the delete item.
                        return true
                    }
                })

                // showing popup menu
                menu.show()
            }
        }
    }

    /**
     * Sealed, so code that receives these actions can match both cases exhaustively.
     */
    sealed class Action : AdapterDelegateAction {
        /**
         * Copies the key, content type, push text and creation value from the row model when the
         * row is tapped.
         */
        data class ClickOpenMessageAction(
            val messageKey: String,
            val contentType: InAppContentType,
            val pushMessageText: String,
            val created: String,
            val isSilentPush: Boolean,
        ) : Action()

        /**
         * Carries only the key and the silent-push flag.
         */
        data class ClickDeleteItemAction(
            val messageKey: String,
            val isSilentPush: Boolean,
        ) : Action()
    }
}
