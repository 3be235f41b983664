/*
 * Home-screen widget showing the signed-in member's barcode, number and PIN, with a not-logged-in
 * state otherwise. onUpdate builds one RemoteViews from the stored member number and pushes it to
 * every widget id. The PIN comes from the member repository's latest cached model. Tapping the
 * widget root opens BarcodeActivity.
 */
package com.welvenex.feature_widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.welvenex.common.util.BarcodeHelper
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import se.welvenex.app.barcode.BarcodeActivity

/**
 * Home-screen widget with the member barcode, PIN and a clock. Splash and registration send it
 * APPWIDGET_UPDATE after a login or logout; a tap opens BarcodeActivity.
 */
class BarCodeWidget : AppWidgetProvider(), KoinComponent {

    /**
     * Both are resolved from Koin on first use, because the system creates the provider, not Koin.
     */
    private val prefs: EhPrefs by inject()
    private val memberRepo: MemberRepo by inject()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each widget id gets the same freshly built content.
        appWidgetIds.forEach { appWidgetManager.updateAppWidget(it, remoteViews(context)) }
    }

    private fun remoteViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.bar_code_widget)
        val memberNumber = prefs.memberNumber

        // Exactly one of the two states is visible, chosen by whether a member number is stored.
        views.setViewVisibility(R.id.loggedInState, if (memberNumber != null) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.notLoggedInState, if (memberNumber == null) View.VISIBLE else View.GONE)

        memberNumber?.let {
            views.setImageViewBitmap(
                R.id.barcodeView,
                BarcodeHelper.createPDF417BarcodeBitmap("$it:member", BARCODE_WIDTH, BARCODE_HEIGHT, 0)
            )
            views.setTextViewText(R.id.value, it)
            // Without a cached member model the PIN text is cleared rather than left stale.
            views.setTextViewText(R.id.txt_pin_code, memberRepo.latestMemberModel?.pinCode ?: "")
        }

        // NEW_TASK is needed because the activity starts from outside any activity. FLAG_IMMUTABLE
        // stops the receiver from changing the intent, and UPDATE_CURRENT replaces the content of
        // an existing pending intent with request code 0.
        val intent = Intent(context, BarcodeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        views.setOnClickPendingIntent(
            R.id.mainHolder,
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        )
        return views
    }

    private companion object {
        const val BARCODE_WIDTH = 600
        const val BARCODE_HEIGHT = 150
    }
}
