/*
 * Builds and updates the app's AlertDialogs. Most public factories are thin wrappers that fix a
 * style resource and a layout, then forward to the private createDialog. That method inflates the
 * layout with the given theme, fills whichever known view ids the layout contains, and adds
 * builder buttons only for non-blank labels. A second group builds payment-flow dialogs from their
 * own layouts, and matching update methods rewrite the same view ids on a dialog that is already
 * showing, so the expected order is create, show, then update. GiftDisplayDetails carries the
 * extra fields that the gift branch of createDialog fills in.
 */
package com.welvenex.common.ui

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.common.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import welvenex.common.extensions.hide
import welvenex.common.extensions.invisible
import welvenex.common.extensions.show
import welvenex.common.ui.utils.getDpToPx
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

/**
 * EhDialog holds no state. Every factory and update method sits in its companion object, so
 * callers reach them as EhDialog.createDialog(...), and each factory call inflates a fresh view
 * tree.
 */
class EhDialog {
    companion object {
        /**
         * Returns a loader dialog without showing it, so the caller must show it and later dismiss
         * it. Because setCancelable(false) is used, back press and outside taps do not close it.
         */
        fun createLoaderDialog(context: Context, message: String? = null): AlertDialog {
            val myLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context)

            // The layout is inflated with a null parent, so layout params on its root are not
            // applied here; the builder attaches the view to the dialog's content area.
            val dialogLayout = myLayoutInflater.inflate(R.layout.dialog_loader, null)
            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(false)
            // The message view is filled and show() is called only for a non-null message; with
            // null, the view keeps whatever visibility the layout gives it. An empty string still
            // counts as a message here, unlike createDialog, which treats blank text as absent.
            if (message != null) {
                val messageTextView = dialogLayout.findViewById<AppCompatTextView>(R.id.message)
                messageTextView.setText(message)
                messageTextView.show()
            }
            // The width is changed on the created dialog's window attributes because the builder
            // offers no width setting; width receives the value getDpToPx returns for 300. If
            // window is null, the dialog keeps its default size.
            return dialogBuilder.create().apply {
                window?.apply {
                    attributes = attributes.apply { width = getDpToPx(300) }
                }
            }
        }

        /**
         * Generic entry point with the AlertDialog style and dialog_layout, always cancellable.
         * Because it passes theme and layoutResId, the call resolves to the private createDialog
         * overload rather than to itself. Any text left null is hidden by the private method's
         * blank check.
         */
        fun createDialog(
            context: Context,
            giftDisplayDetails: GiftDisplayDetails? = null,
            html: String? = null,
            title: String? = null,
            subtitle: String? = null,
            body: String? = null,
            body2: String? = null,
            caption: String? = null,
            captionColorInt: Int? = null,
            imageUrl: String? = null,
            imageDrawable: Drawable? = null,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null,
            neutralActionButtonText: String? = null,
            neutralActionButtonClickListener: DialogInterface.OnClickListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ) = createDialog(
            context = context,
            giftDisplayDetails = giftDisplayDetails,
            theme = R.style.AlertDialog,
            layoutResId = R.layout.dialog_layout,
            html = html,
            title = title,
            subtitle = subtitle,
            body = body,
            body2 = body2,
            caption = caption,
            captionColorInt = captionColorInt,
            imageUrl = imageUrl,
            imageDrawable = imageDrawable,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener,
            neutralActionButtonText = neutralActionButtonText,
            neutralActionButtonClickListener = neutralActionButtonClickListener,
            onDismissListener = onDismissListener
        )

        /**
         * Same as createDialog but with dialog_gift_send and a required GiftDisplayDetails, so the
         * private method always runs its gift branch. That branch reads gift_image, gift_title,
         * gift_body and gift_sender without null checks, so this layout must contain all four ids.
         */
        fun createSendGiftDialog(
            context: Context,
            giftDisplayDetails: GiftDisplayDetails,
            html: String? = null,
            title: String? = null,
            subtitle: String? = null,
            body: String? = null,
            body2: String? = null,
            caption: String? = null,
            captionColorInt: Int? = null,
            imageUrl: String? = null,
            imageDrawable: Drawable? = null,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null,
            neutralActionButtonText: String? = null,
            neutralActionButtonClickListener: DialogInterface.OnClickListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ) = createDialog(
            context = context,
            giftDisplayDetails = giftDisplayDetails,
            theme = R.style.AlertDialog,
            layoutResId = R.layout.dialog_gift_send,
            html = html,
            title = title,
            subtitle = subtitle,
            body = body,
            body2 = body2,
            caption = caption,
            captionColorInt = captionColorInt,
            imageUrl = imageUrl,
            imageDrawable = imageDrawable,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener,
            neutralActionButtonText = neutralActionButtonText,
            neutralActionButtonClickListener = neutralActionButtonClickListener,
            onDismissListener = onDismissListener
        )

        /**
         * Builds a coupon detail dialog directly instead of through createDialog, with
         * CouponDialogTheme, and cancellable. Each text is set only when non-null, so a null keeps
         * the layout's own text. description fills the subtitle view, longDescription the body
         * view, and expiresText the caption.
         */
        fun createCouponDialog(
            context: Context,
            title: String?,
            subtitle: String?,
            description: String?,
            longDescription: String?,
            expiresText: String?,
            imageUrl: String?,
            isAboutToExpire: Boolean,
            isActivated: Boolean,
            onActivateCoupon: () -> Unit
        ): AlertDialog {
            // Caption colour marks urgency: isAboutToExpire true gives copper, false gives
            // dark_brown. The colour is applied to the caption below even when expiresText is
            // null.
            val colorRes = if (isAboutToExpire) R.color.copper else R.color.dark_brown
            // Only the button label depends on isActivated; the positive button below runs
            // onActivateCoupon in both cases.
            val activateCouponText = context.getString(
                when (isActivated) {
                    true -> R.string.coupon_activated_button
                    false -> R.string.coupon_activate_button
                }
            )

            val myLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context, R.style.CouponDialogTheme)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.dialog_coupon_detail_layout, null)
            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(true)

            // These lookups are typed non-null, so assignment throws if the coupon layout lacks
            // any of the five ids.
            val imageView: AppCompatImageView = dialogLayout.findViewById(R.id.imageView)
            val titleView: AppCompatTextView = dialogLayout.findViewById(R.id.title)
            val subtitleView: AppCompatTextView = dialogLayout.findViewById(R.id.subtitle)
            val bodyView: AppCompatTextView = dialogLayout.findViewById(R.id.body)
            val captionView: AppCompatTextView = dialogLayout.findViewById(R.id.caption)

            // Glide loads into imageView only for a non-null URL. With null, the image view stays
            // as the layout defines it, unlike createDialog, which hides it.
            imageUrl?.let { Glide.with(context).load(it).into(imageView) }
            title?.let { titleView.text = it }
            description?.let { subtitleView.text = it }
            longDescription?.let { bodyView.text = it }
            expiresText?.let { captionView.text = it }
            captionView.setTextColor(ContextCompat.getColor(context, colorRes))

            // AlertDialog builder buttons dismiss the dialog once clicked, so onActivateCoupon
            // runs and the dialog closes. The close button's empty lambda relies on that same
            // dismissal.
            dialogBuilder.setPositiveButton(activateCouponText) { _, _ -> onActivateCoupon() }
            dialogBuilder.setNegativeButton(context.getString(R.string.general_close_text)) { _, _ -> }
            return dialogBuilder.create()
        }

        /**
         * One-click order confirmation. Only body and buttons are passed, so title, subtitle,
         * body2, caption and image arrive as null and are hidden wherever the layout has those
         * views. No neutral button or caption colour can be set through this entry.
         */
        fun createOneClickConfirmationDialog(
            context: Context,
            body: String,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ) = createDialog(
            context = context,
            theme = R.style.OneClickOrderDialog,
            layoutResId = R.layout.dialog_one_click_order_confirmation,
            body = body,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener,
            onDismissListener = onDismissListener
        )

        /**
         * Builds the order-details dialog around a RecyclerView. The adapter is attached exactly
         * as given, so the rows and their data come entirely from the caller.
         */
        fun createOneClickOrderDetailsDialog(
            context: Context,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null,
            adapter: RecyclerView.Adapter<*>
        ): AlertDialog {
            val myLayoutInflater =
                ContextThemeWrapper(context, null).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context, R.style.OneClickOrderDialog)

            val dialogLayout = myLayoutInflater.inflate(R.layout.dialog_one_click_order_details, null)
            dialogBuilder.setView(dialogLayout)
            // This declared non-null type makes the assignment throw if
            // dialog_one_click_order_details has no recyclerView id.
            val itemsRecyclerView: RecyclerView = dialogLayout.findViewById(R.id.recyclerView)
            itemsRecyclerView.adapter = adapter

            // Same button rule as createDialog: a null or blank label leaves the button out, while
            // a label with a null listener still gives a button that only dismisses.
            if (!positiveActionButtonText.isNullOrBlank()) {
                dialogBuilder.setPositiveButton(
                    positiveActionButtonText,
                    positiveActionButtonClickListener
                )
            }
            if (!negativeActionButtonText.isNullOrBlank()) {
                dialogBuilder.setNegativeButton(
                    negativeActionButtonText,
                    negativeActionButtonClickListener
                )
            }
            dialogBuilder.setCancelable(true)

            return dialogBuilder.create()
        }

        /**
         * Confirmation for removing a favourite. title is required, but it still passes through
         * createDialog's blank check, so an empty or blank title is hidden.
         */
        fun createRemoveFavouriteConfirmationDialog(
            context: Context,
            title: String,
            body: String? = null,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null
        ) = createDialog(
            context = context,
            theme = R.style.AlertDialog,
            layoutResId = R.layout.dialog_remove_favourite_confirmation,
            title = title,
            body = body,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener
        )

        /**
         * Gift stamp card dialog using the GiftDialog style. Its single action maps to the
         * positive button, and captionColorInt is passed through, so it tints both the caption
         * text and the caption's compound drawables.
         */
        fun createGiftDialog(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            body: String? = null,
            body2: String? = null,
            caption: String? = null,
            captionColorInt: Int? = null,
            actionButtonText: String? = null,
            actionButtonClickListener: DialogInterface.OnClickListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ) = createDialog(
            context = context,
            theme = R.style.GiftDialog,
            layoutResId = R.layout.dialog_gift_stamp_card,
            title = title,
            subtitle = subtitle,
            body = body,
            body2 = body2,
            caption = caption,
            captionColorInt = captionColorInt,
            cancellable = true,
            positiveActionButtonText = actionButtonText,
            positiveActionButtonClickListener = actionButtonClickListener,
            onDismissListener = onDismissListener
        )

        /**
         * Uses no builder buttons: the layout's own nextButton and cancel carry the actions. The
         * dialog is therefore created before the listeners are set, so they can capture it; each
         * listener dismisses the dialog and then runs its callback.
         */
        fun createCancelSubscriptionDialog(
            context: Context,
            title: String,
            descriptionLineOne: String,
            positiveActionButtonText: String,
            negativeActionButtonText: String,
            positiveActionButtonClickCallback: () -> Unit,
            negativeActionButtonClickCallback: () -> Unit,
            descriptionLineTwo: String? = null,
            descriptionLineThree: String? = null
        ): AlertDialog {
            // Here both the inflater theme and the builder theme are fixed to AlertDialog, rather
            // than taken from a parameter.
            val myLayoutInflater =
                ContextThemeWrapper(context, R.style.AlertDialog).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context, R.style.AlertDialog)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.dialog_cancel_subscription_confirmation, null)
            dialogBuilder.setView(dialogLayout)
            // create() comes before the view setup because the click listeners below close over
            // alertDialog. The views are still edited afterwards, since they belong to the same
            // inflated tree.
            val alertDialog = dialogBuilder.create()

            val titleView: AppCompatTextView = dialogLayout.findViewById(R.id.title)
            val descriptionLine1: AppCompatTextView = dialogLayout.findViewById(R.id.descriptionLine1)
            val descriptionLine2: AppCompatTextView = dialogLayout.findViewById(R.id.descriptionLine2)
            val descriptionLine3: AppCompatTextView = dialogLayout.findViewById(R.id.descriptionLine3)
            val nextButton: AppCompatButton = dialogLayout.findViewById(R.id.nextButton)
            // All six lookups are typed non-null, so the method throws if the layout lacks any of
            // these ids.
            val cancelButton: AppCompatButton = dialogLayout.findViewById(R.id.cancel)

            titleView.text = title
            descriptionLine1.text = descriptionLineOne
            // Lines two and three get their text and View.VISIBLE only when provided; otherwise
            // they keep the layout's default visibility. Line one is always filled.
            descriptionLineTwo?.let {
                descriptionLine2.text = descriptionLineTwo
                descriptionLine2.visibility = View.VISIBLE
            }
            descriptionLineThree?.let {
                descriptionLine3.text = descriptionLineThree
                descriptionLine3.visibility = View.VISIBLE
            }
            nextButton.text = positiveActionButtonText
            // dismiss() is called before the callback, so anything the callback opens starts while
            // this dialog is already closing.
            nextButton.setOnClickListener {
                alertDialog.dismiss()
                positiveActionButtonClickCallback()
            }
            cancelButton.text = negativeActionButtonText
            cancelButton.setOnClickListener {
                alertDialog.dismiss()
                negativeActionButtonClickCallback()
            }

            return alertDialog
        }


        /**
         * Messaging dialog on dialog_layout with the AlertDialog style. Compared with
         * createDialog, it offers no caption, drawable, neutral button or dismiss listener.
         */
        fun createMessagingDialog(
            context: Context,
            title: String? = null,
            subtitle: String? = null,
            body: String? = null,
            body2: String? = null,
            imageUrl: String? = null,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null
        ) = createDialog(
            context = context,
            theme = R.style.AlertDialog,
            layoutResId = R.layout.dialog_layout,
            title = title,
            subtitle = subtitle,
            body = body,
            body2 = body2,
            imageUrl = imageUrl,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener
        )

        /**
         * HTML-only variant on dialog_html. Every text field passes as null, so each is hidden
         * wherever the layout has that view.
         */
        fun createMessagingHtmlDialog(
            context: Context,
            html: String? = null,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null
        ) = createDialog(
            context = context,
            theme = R.style.AlertDialog,
            layoutResId = R.layout.dialog_html,
            html = html,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener
        )

        /**
         * Developer-mode dialog that supports all three buttons and a dismiss listener, with only
         * title and body as text.
         */
        fun createDevModeDialog(
            context: Context,
            title: String? = null,
            body: String? = null,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null,
            neutralActionButtonText: String? = null,
            neutralActionButtonClickListener: DialogInterface.OnClickListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ) = createDialog(
            context = context,
            theme = R.style.AlertDialog,
            layoutResId = R.layout.dialog_dev_mode,
            title = title,
            body = body,
            cancellable = true,
            positiveActionButtonText = positiveActionButtonText,
            positiveActionButtonClickListener = positiveActionButtonClickListener,
            negativeActionButtonText = negativeActionButtonText,
            negativeActionButtonClickListener = negativeActionButtonClickListener,
            neutralActionButtonText = neutralActionButtonText,
            neutralActionButtonClickListener = neutralActionButtonClickListener,
            onDismissListener = onDismissListener
        )

        /**
         * Core builder used by every wrapper. Each view is looked up as nullable, so one method
         * can serve layouts that contain only some of the known ids, and a missing view is
         * skipped. Text fields follow one rule: null or blank calls hide(); otherwise the text is
         * set, show() is called, and the colour is applied only if one is passed. The dialog is
         * returned created but not shown.
         */
        private fun createDialog(
            context: Context,
            giftDisplayDetails: GiftDisplayDetails? = null,
            @StyleRes theme: Int,
            @LayoutRes layoutResId: Int,
            html: String? = null,
            title: String? = null,
            @ColorInt titleColorInt: Int? = null,
            subtitle: String? = null,
            @ColorInt subtitleColorInt: Int? = null,
            body: String? = null,
            @ColorInt bodyColorInt: Int? = null,
            body2: String? = null,
            @ColorInt body2ColorInt: Int? = null,
            caption: String? = null,
            @ColorInt captionColorInt: Int? = null,
            imageUrl: String? = null,
            imageDrawable: Drawable? = null,
            cancellable: Boolean,
            positiveActionButtonText: String? = null,
            positiveActionButtonClickListener: DialogInterface.OnClickListener? = null,
            negativeActionButtonText: String? = null,
            negativeActionButtonClickListener: DialogInterface.OnClickListener? = null,
            neutralActionButtonText: String? = null,
            neutralActionButtonClickListener: DialogInterface.OnClickListener? = null,
            onDismissListener: DialogInterface.OnDismissListener? = null
        ): AlertDialog {
            // The inflater and the builder use the same theme, so attributes in the custom view
            // resolve against the style the dialog itself uses.
            val myLayoutInflater =
                ContextThemeWrapper(context, theme).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context, theme)

            val dialogLayout = myLayoutInflater.inflate(layoutResId, null)
            dialogBuilder.setView(dialogLayout)

            // These nullable lookups never throw; every later use goes through ?. or a null check,
            // so ids absent from the layout simply leave their part undone.
            val webView: WebView? = dialogLayout.findViewById(R.id.web_view_html)
            val imageView: AppCompatImageView? = dialogLayout.findViewById(R.id.imageView)
            val titleView: AppCompatTextView? = dialogLayout.findViewById(R.id.title)
            val subtitleView: AppCompatTextView? = dialogLayout.findViewById(R.id.subtitle)
            val bodyView: AppCompatTextView? = dialogLayout.findViewById(R.id.body)
            val body2View: AppCompatTextView? = dialogLayout.findViewById(R.id.body2)
            val captionView: AppCompatTextView? = dialogLayout.findViewById(R.id.caption)

            // Image priority: a non-blank imageUrl wins and Glide loads it; otherwise
            // imageDrawable is set; otherwise hide() is called. For example, imageUrl "  "
            // together with a drawable shows the drawable, because a blank URL counts as absent.
            // The outer when does nothing when the layout has no imageView.
            when {
                imageView != null -> when {
                    !imageUrl.isNullOrBlank() -> Glide.with(context).load(imageUrl).into(imageView)
                    imageDrawable != null -> imageView.setImageDrawable(imageDrawable)
                    else -> imageView.hide()
                }
                else -> Unit
            }

            // HTML is loaded with a null base URL, as text/html in UTF-8. The transparent
            // background lets the dialog surface show behind the page. Unlike the text fields, an
            // empty html string is still loaded rather than hidden.
            html?.let {
                webView?.setBackgroundColor(Color.TRANSPARENT)
                webView?.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
            }

            when {
                // Title rule, repeated below for subtitle, body, body2 and caption: null or "  "
                // calls hide(). Any other text is set and shown, and it gets titleColorInt only
                // when one is passed; otherwise the theme's colour stays.
                title.isNullOrBlank() -> titleView?.hide()
                else -> {
                    titleView?.text = title
                    titleView?.show()
                    titleColorInt?.let { titleView?.setTextColor(it) }
                }
            }

            when {
                subtitle.isNullOrBlank() -> subtitleView?.hide()
                else -> {
                    subtitleView?.text = subtitle
                    subtitleView?.show()
                    subtitleColorInt?.let { subtitleView?.setTextColor(it) }
                }
            }

            when {
                body.isNullOrBlank() -> bodyView?.hide()
                else -> {
                    bodyView?.text = body
                    bodyView?.show()
                    bodyColorInt?.let { bodyView?.setTextColor(it) }
                }
            }

            when {
                body2.isNullOrBlank() -> body2View?.hide()
                else -> {
                    body2View?.text = body2
                    body2View?.show()
                    body2ColorInt?.let { body2View?.setTextColor(it) }
                }
            }

            when {
                caption.isNullOrBlank() -> captionView?.hide()
                else -> {
                    captionView?.text = caption
                    captionView?.show()
                    // The caption colour also becomes the tint list of the caption's compound
                    // drawables, so an icon beside the caption takes the same colour as the text.
                    captionColorInt?.let {
                        captionView?.setTextColor(it)
                        captionView?.compoundDrawableTintList =
                            ColorStateList.valueOf(it)
                    }
                }
            }

            // A null or blank label leaves the button out entirely; a label with a null listener
            // still gives a button that only dismisses the dialog.
            if (!positiveActionButtonText.isNullOrBlank()) {
                dialogBuilder.setPositiveButton(
                    positiveActionButtonText,
                    positiveActionButtonClickListener
                )
            }
            if (!negativeActionButtonText.isNullOrBlank()) {
                dialogBuilder.setNegativeButton(
                    negativeActionButtonText,
                    negativeActionButtonClickListener
                )
            }
            if (!neutralActionButtonText.isNullOrBlank()) {
                dialogBuilder.setNeutralButton(
                    neutralActionButtonText,
                    neutralActionButtonClickListener
                )
            }
            // Whether back press and outside taps close the dialog comes from the caller's flag.
            // The dismiss listener is set on the builder so that create() carries it over, and it
            // fires on any dismissal, including button clicks and cancel.
            dialogBuilder.setCancelable(cancellable)
            onDismissListener?.let { dialogBuilder.setOnDismissListener(it) }

            // The gift branch runs after the generic fields and uses non-null lookups, so it needs
            // a layout with all four gift ids.
            if (giftDisplayDetails != null) {
                val giftImage = dialogLayout.findViewById<AppCompatImageView>(R.id.gift_image)
                val giftTitle = dialogLayout.findViewById<AppCompatTextView>(R.id.gift_title)
                val giftBody = dialogLayout.findViewById<AppCompatTextView>(R.id.gift_body)
                val giftSender = dialogLayout.findViewById<AppCompatTextView>(R.id.gift_sender)

                giftTitle.text = giftDisplayDetails.headingText
                giftBody.text = giftDisplayDetails.messageToRecipient
                // The sender line gets a fixed prefix: for example, senderName "Team" is shown as
                // "/ Team".
                giftSender.text = "/ ${giftDisplayDetails.senderName}"

                Glide.with(context).load(giftDisplayDetails.imageUrl).into(giftImage)
            }

            // The dialog is created but not shown; callers call show() themselves, as
            // showPaymentError does.
            return dialogBuilder.create()
        }

        /**
         * Builds the first state of the payment dialog. It cannot be cancelled, so only a
         * dismiss() from code closes it. Each part is touched only for a non-null argument, and
         * everything else keeps the layout's default state. The update methods below then move the
         * shown dialog between states through the same ids.
         */
        fun createPaymentProcessDialog(
            context: Context,
            showProgressbar: Boolean? = null,
            title: String? = null,
            messageOne: String? = null,
            showChoosePaymentButtonText: String? = null,
            showCloseButtonText: String? = null,
            choosePaymentActionButtonClickCallback: (() -> Unit)? = null,
            closeActionButtonClickCallback: (() -> Unit)? = null,
            titleTextGravity: Int = Gravity.START
        ): AlertDialog {
            val myLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.payment_process_dialog, null)
            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(false)

            // When showProgressbar is null, the progress bar is not touched; true calls show() and
            // false calls hide().
            showProgressbar?.let {
                if (showProgressbar) dialogLayout.findViewById<View>(R.id.progressBar).show()
                else dialogLayout.findViewById<View>(R.id.progressBar).hide()
            }

            // Title alignment comes from titleTextGravity, Gravity.START by default; every update
            // method resets it to START.
            title?.let {
                dialogLayout.findViewById<AppCompatTextView>(R.id.title).apply {
                    text = title
                    gravity = titleTextGravity
                    show()
                }
            }

            messageOne?.let {
                dialogLayout.findViewById<AppCompatTextView>(R.id.message1).apply {
                    text = messageOne
                    show()
                }
            }

            // The button is shown only when its label is non-null. Its click runs the callback but
            // does not dismiss, so the dialog stays open until code dismisses it. A label without
            // a callback gives a button that does nothing.
            showChoosePaymentButtonText?.let {
                dialogLayout.findViewById<AppCompatButton>(R.id.btnChoosePaymentOptions).apply {
                    text = showChoosePaymentButtonText
                    show()
                    setOnClickListener {
                        choosePaymentActionButtonClickCallback?.let { it() }
                    }
                }
            }

            showCloseButtonText?.let {
                dialogLayout.findViewById<AppCompatButton>(R.id.btnClose).apply {
                    text = showCloseButtonText
                    show()
                    setOnClickListener {
                        closeActionButtonClickCallback?.let { it() }
                    }
                }
            }

            val alertDialog = dialogBuilder.create()
            return alertDialog
        }

        /**
         * Like every update method here, this acts only while the dialog is showing, so calling it
         * before show() or after dismiss() changes nothing. Lookups go through the dialog with ?.,
         * so ids absent from its layout are skipped. This state switches in the processing texts
         * and removes both buttons, while the progress bar is left as it was.
         */
        fun updatePaymentInProgressDelayedDialog(context: Context, dialog: AlertDialog) {
            if (dialog.isShowing) {
                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_processing_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_processing_subtitle)
                messageView?.show()

                val messageView2 = dialog.findViewById<AppCompatTextView>(R.id.message2)
                // message2 gets invisible() here, while the other payment states call hide() on
                // it.
                messageView2?.invisible()

                val chooseButton = dialog.findViewById<AppCompatButton>(R.id.btnChoosePaymentOptions)
                chooseButton?.hide()

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.hide()
            }
        }

        /**
         * Failed-payment state: the progress bar is hidden, the failure texts appear, and both
         * buttons are shown. setOnClickListener replaces any listener attached at creation. After
         * this call, the choose button dismisses and then runs
         * choosePaymentActionButtonClickCallback, and close only dismisses.
         */
        fun updatePaymentErrorDialog(context: Context, dialog: AlertDialog, choosePaymentActionButtonClickCallback: () -> Unit) {
            if (dialog.isShowing) {
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.hide()

                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_falied_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_falied_details_text)
                messageView?.show()

                val messageView2 = dialog.findViewById<AppCompatTextView>(R.id.message2)
                messageView2?.hide()

                val chooseButton = dialog.findViewById<AppCompatButton>(R.id.btnChoosePaymentOptions)
                chooseButton?.text = context.getString(R.string.direct_payment_option_text)
                chooseButton?.show()
                chooseButton?.setOnClickListener {
                    dialog.dismiss()
                    choosePaymentActionButtonClickCallback()
                }

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.text = context.getString(R.string.general_close_text)
                closeButton?.show()
                closeButton?.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Same buttons as the error state, but the progress bar is shown again with the
         * longer-processing texts. The user can keep waiting, pick another payment option, or
         * close.
         */
        fun updatePaymentEventNotReceivedDialog(context: Context, dialog: AlertDialog, choosePaymentActionButtonClickCallback: () -> Unit) {
            if (dialog.isShowing) {
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.show()

                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_longer_processing_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_longer_processing_subtitle)
                messageView?.show()

                val messageView2 = dialog.findViewById<AppCompatTextView>(R.id.message2)
                messageView2?.hide()

                val chooseButton = dialog.findViewById<AppCompatButton>(R.id.btnChoosePaymentOptions)
                chooseButton?.text = context.getString(R.string.direct_payment_option_text)
                chooseButton?.show()
                chooseButton?.setOnClickListener {
                    dialog.dismiss()
                    choosePaymentActionButtonClickCallback()
                }

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.text = context.getString(R.string.general_close_text)
                closeButton?.show()
                closeButton?.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Money-received state: the progress bar and the choose button are hidden. Close is the
         * only remaining action, and it dismisses without any callback.
         */
        fun updateMoneyReceivedAccountNotUpdatedDialog(context: Context, dialog: AlertDialog) {
            if (dialog.isShowing) {
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.hide()

                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_card_balance_updating_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_card_balance_updating_subtitle)
                messageView?.show()

                val messageView2 = dialog.findViewById<AppCompatTextView>(R.id.message2)
                messageView2?.hide()

                val chooseButton = dialog.findViewById<AppCompatButton>(R.id.btnChoosePaymentOptions)
                chooseButton?.hide()

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.text = context.getString(R.string.general_close_text)
                closeButton?.show()
                closeButton?.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Cancellable error dialog whose title and message views are filled and shown only for
         * non-null arguments. The close button runs the callback but does not dismiss by itself,
         * while setCancelable(true) still lets back press or an outside tap cancel the dialog.
         */
        fun createFinalizeOrderErrorDialog(
            context: Context,
            title: String? = null,
            messageOne: String? = null,
            messageTwo: String? = null,
            closeActionButtonClickCallback: (() -> Unit)? = null
        ): AlertDialog {
            val myLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.finalize_order_error_message_dialog, null)

            val titleLinearLayout = dialogLayout.findViewById<AppCompatTextView>(R.id.title)
            val messageOneLinearLayout = dialogLayout.findViewById<AppCompatTextView>(R.id.message1)
            val messageTwoLinearLayout = dialogLayout.findViewById<AppCompatTextView>(R.id.message2)
            val closeButtonLinearLayout = dialogLayout.findViewById<AppCompatButton>(R.id.btnClose)

            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(true)

            title?.let {
                titleLinearLayout.text = title
                titleLinearLayout.show()
            }

            messageOne?.let {
                messageOneLinearLayout.text = messageOne
                messageOneLinearLayout.show()
            }

            messageTwo?.let {
                messageTwoLinearLayout.text = messageTwo
                messageTwoLinearLayout.show()
            }

            closeButtonLinearLayout.setOnClickListener {
                closeActionButtonClickCallback?.let { it() }
            }

            val alertDialog = dialogBuilder.create()
            return alertDialog
        }

        //--- Pre Orders Dialogs ----

        fun createFirstPaymentProcessPreorderDialog(
            context: Context,
            showProgressbar: Boolean? = null,
            title: String? = null,
            messageOne: String? = null,
            titleTextGravity: Int = Gravity.START
        ): AlertDialog {
            // Pre-order counterpart of createPaymentProcessDialog, built on
            // payment_process_preorder_dialog. It is non-cancellable and wires no buttons, so the
            // pre-order update methods supply every later action.
            val myLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.payment_process_preorder_dialog, null)
            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(false)

            showProgressbar?.let {
                if (showProgressbar) dialogLayout.findViewById<View>(R.id.progressBar).show()
                else dialogLayout.findViewById<View>(R.id.progressBar).hide()
            }

            title?.let {
                dialogLayout.findViewById<AppCompatTextView>(R.id.title).apply {
                    text = title
                    gravity = titleTextGravity
                    show()
                }
            }

            // message1 receives the text but is given invisible(). It stays out of sight until an
            // update method calls show() on it.
            messageOne?.let {
                dialogLayout.findViewById<AppCompatTextView>(R.id.message1).apply {
                    text = messageOne
                    invisible()
                }
            }

            val alertDialog = dialogBuilder.create()
            return alertDialog
        }

        /**
         * Pre-order processing state: shows the progress bar and the processing texts, and makes
         * contact support and close invisible. During this state the non-cancellable dialog offers
         * the user no visible way out.
         */
        fun updatePaymentInProgressDelayedPreOrderDialog(context: Context, dialog: AlertDialog) {
            if (dialog.isShowing) {
                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.show()

                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_processing_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_processing_subtitle)
                messageView?.show()

                val contactSupportBtn = dialog.findViewById<AppCompatButton>(R.id.btnContactSupport)
                contactSupportBtn?.invisible()

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.invisible()
            }
        }

        /**
         * Builds a fresh non-cancellable dialog from the pre-order layout in a status-unknown
         * state, rather than updating an existing one; the caller shows it. Close runs onCancel,
         * and OK moves the same view tree back to the processing texts before calling onRetry.
         */
        fun updatePaymentInProgressDelayedForRetryPreOrderDialog(context: Context, onRetry: () -> Unit, onCancel: () -> Unit): AlertDialog {
            val myLayoutInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.payment_process_preorder_dialog, null)
            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(false)

            // titleView and messageView are captured here and reused by the OK handler, so a retry
            // edits this dialog's own views.
            val titleView = dialogLayout.findViewById<AppCompatTextView>(R.id.title)
            val progressBar = dialogLayout.findViewById<ProgressBar>(R.id.progressBar)
            progressBar?.hide()

            titleView?.gravity = Gravity.START
            titleView?.text = context.getString(R.string.direct_payment_status_unknown_header)
            titleView?.show()

            val messageView = dialogLayout.findViewById<AppCompatTextView>(R.id.message1)
            messageView?.text = context.getString(R.string.direct_payment_status_unknown_details)
            messageView?.show()

            val contactSupportBtn = dialogLayout.findViewById<AppCompatButton>(R.id.btnContactSupport)
            contactSupportBtn?.invisible()

            val closeButton = dialogLayout.findViewById<AppCompatButton>(R.id.btnClose)
            // onClick is Anko's coroutine click listener. The close handler calls onCancel and
            // does not itself dismiss the dialog.
            closeButton?.apply {
                show()
                onClick { onCancel() }
            }

            // btnOk is shown only by this method. Once tapped it hides itself, so each dialog
            // instance offers a single retry unless other code shows the button again.
            dialogLayout.findViewById<AppCompatButton>(R.id.btnOk)?.apply {
                show()
                onClick {
                    // Switch the dialog back to the processing state before retrying
                    this@apply.hide()
                    // The progress bar is fetched again from dialogLayout, which is the same view
                    // progressBar hid above.
                    dialogLayout.findViewById<ProgressBar>(R.id.progressBar)?.show()
                    titleView?.text = context.getString(R.string.direct_payment_processing_title)
                    messageView?.text = context.getString(R.string.direct_payment_processing_subtitle)
                    onRetry()
                }
            }

            return dialogBuilder.create()
        }

        /**
         * Short-delay pre-order state: the longer-processing title paired with the standard
         * processing subtitle, a visible progress bar, and both buttons invisible.
         */
        fun updatePaymentInProgressShortDelayedPreOrderDialog(context: Context, dialog: AlertDialog) {
            if (dialog.isShowing) {
                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.show()

                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_longer_processing_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_processing_subtitle)
                messageView?.show()

                val contactSupportBtn = dialog.findViewById<AppCompatButton>(R.id.btnContactSupport)
                contactSupportBtn?.invisible()

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.invisible()
            }
        }

        /**
         * Long-delay pre-order state: uses the pre-order longer-processing subtitle and shows
         * close. Close's listener dismisses and then calls onDismissCallback, replacing any
         * earlier listener on that button.
         */
        fun updatePaymentInProgressLongDelayedPreOrderDialog(context: Context, dialog: AlertDialog, onDismissCallback: () -> Unit) {
            if (dialog.isShowing) {
                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.show()

                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_longer_processing_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_preorder_longer_processing_subtitle)
                messageView?.show()

                val contactSupportBtn = dialog.findViewById<AppCompatButton>(R.id.btnContactSupport)
                contactSupportBtn?.invisible()

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.show()

                // btnClose is looked up again; it is the same view as closeButton, so the listener
                // lands on the button just shown.
                dialog.findViewById<AppCompatButton>(R.id.btnClose)?.setOnClickListener {
                    dialog.dismiss()
                    onDismissCallback.invoke()
                }
            }
        }

        /**
         * Pre-order failure state: the progress bar is hidden, the failure texts appear, contact
         * support is invisible, and close is shown. Close only dismisses, with no callback.
         */
        fun updatePaymentErrorPreOrderDialog(context: Context, dialog: AlertDialog) {
            if (dialog.isShowing) {
                val titleView = dialog.findViewById<AppCompatTextView>(R.id.title)
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.hide()

                titleView?.gravity = Gravity.START
                titleView?.text = context.getString(R.string.direct_payment_preorder_falied_title)
                titleView?.show()

                val messageView = dialog.findViewById<AppCompatTextView>(R.id.message1)
                messageView?.text = context.getString(R.string.direct_payment_preorder_payment_falied_details_text)
                messageView?.show()

                val contactSupportBtn = dialog.findViewById<AppCompatButton>(R.id.btnContactSupport)
                contactSupportBtn?.invisible()

                val closeButton = dialog.findViewById<AppCompatButton>(R.id.btnClose)
                closeButton?.show()

                dialog.findViewById<AppCompatButton>(R.id.btnClose)?.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

        /**
         * Builds, but does not show, a cancellable dialog for a failed order finalisation. Contact
         * support runs onContactSupport without dismissing, so the dialog stays under whatever
         * that opens; close dismisses it.
         */
        fun showContactSupportDialogIfFinalizeOrderFails(
            context: Context,
            onContactSupport: () -> Unit
        ): AlertDialog {
            val myLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogBuilder =
                MaterialAlertDialogBuilder(context)

            val dialogLayout =
                myLayoutInflater.inflate(R.layout.payment_process_preorder_no_code_match_dialog, null)

            val contactSupportButtonTextView = dialogLayout.findViewById<AppCompatButton>(R.id.btnContactSupport)
            val closeButtonTextView = dialogLayout.findViewById<AppCompatButton>(R.id.btnClose)

            dialogBuilder.setView(dialogLayout)
            dialogBuilder.setCancelable(true)

            val alertDialog = dialogBuilder.create()

            // OR-ing UNDERLINE_TEXT_FLAG into the current paint flags underlines the label while
            // keeping every flag already set.
            contactSupportButtonTextView.paintFlags = contactSupportButtonTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            contactSupportButtonTextView?.setOnClickListener {
                onContactSupport.invoke()
            }
            closeButtonTextView?.setOnClickListener {
                alertDialog.dismiss()
            }
            return alertDialog
        }

        /**
         * Unlike the other methods, this shows the dialog at once through the plain AppCompat
         * builder and returns nothing, so the caller holds no reference to dismiss it. It is not
         * cancellable, so the positive button is its only exit; the builder dismisses the dialog
         * after onPositiveBtnClick runs.
         */
        fun showSimpleDialog(context: Context, title: String, message: String, positiveBtnText: String, onPositiveBtnClick: () -> Unit){
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnText) { _, _ ->
                    onPositiveBtnClick()
                }
                .show()
        }

        /**
         * Chooses texts by error type: an HttpException with code 400 gives the payment-failed
         * title and text. Any other throwable, including an HttpException with code 500, gives the
         * general error pair. The result is shown at once with a single OK button.
         */
        fun showPaymentError(context: Context, throwable: Throwable) {
            val titleMessage = when {
                throwable is HttpException && throwable.code() == 400 -> Pair(context.getString(R.string.payment_failed_title), context.getString(R.string.payment_failed_text))
                else -> Pair(context.getString(R.string.dialog_general_error_title), context.getString(R.string.dialog_general_error_text))
            }

            // The call names neither theme nor layoutResId, so it resolves to the public overload
            // with the AlertDialog style and dialog_layout.
            createDialog(
                context = context,
                title = titleMessage.first,
                body = titleMessage.second,
                positiveActionButtonText = context.getString(R.string.general_ok_text),
            ).show()
        }
    }

    /**
     * Plain value holder read only by createDialog's gift branch. headingText fills gift_title,
     * messageToRecipient fills gift_body, senderName becomes the prefixed gift_sender line, and
     * imageUrl is handed to Glide for gift_image.
     */
    data class GiftDisplayDetails(
        val headingText: String,
        val messageToRecipient: String,
        val senderName: String,
        val imageUrl: String?
    )
}
