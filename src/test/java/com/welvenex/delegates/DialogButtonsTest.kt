/*
 * These Robolectric tests open the pre-order dialogs and bottom sheets on a themed
 * AppCompatActivity, press their buttons, and check through the shared calls list which callbacks
 * ran and in what order. The main looper is drained after every show and click, so posted work and
 * fragment transactions finish before the asserts. Koin's global context is stopped after each
 * test.
 */
package com.welvenex.delegates

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsDelegate
import com.welvenex.delegates.view.EhPreOrderDialog
import com.welvenex.delegates.view.EhWebViewBottomSheet
import com.welvenex.delegates.view.showConfirmActionBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalTime
import se.welvenex.app.R
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import android.widget.NumberPicker

/** The pre-order dialogs and the bottom sheets hand their buttons to the caller's callbacks. */
@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {
    private lateinit var activity: AppCompatActivity
    private val calls = mutableListOf<Any>()

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs its creation, so the views inflate
        // with it.
        controller.get().setTheme(R.style.MainTheme)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the row (or button) showing [text]. */
    private fun click(root: View, text: String) {
        // The search is depth-first: the first TextView whose whole text equals text exactly wins,
        // so letter case matters.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root)!!
        // The climb goes from the matched text up to the nearest view with a click listener. A
        // text that is never found fails at !!, and a chain with no listener fails once the climb
        // leaves the view tree.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    @Test
    fun preorderDisabledDialogHandsItsActionWithTheLinkToTheCaller() {
        val callback = object : AdapterDelegateAction.Callback {
            override fun onAction(action: AdapterDelegateAction) {
                calls += action
            }
        }
        val dialog = EhPreOrderDialog.showPreorderDisableDialog(activity, ItemDelegatesAdapter(), callback)
        dialog.show()
        idle()

        // The label is looked up uppercased, so the match only works while the button shows its
        // label in capitals.
        click(dialog.window!!.decorView, activity.getString(R.string.preorder_not_available_alert_action_button1).uppercase())

        // single() fails if the callback ran zero times or more than once.
        val action = calls.single() as PreorderDisableDialogDetailsDelegate.Action.ClickAction
        assertEquals("https://coffee-chain.example/", action.data.link)
    }

    @Test
    fun pickupTimeDialogConfirmsATimeWithinTheSpanOrCancels() {
        val dialog = EhPreOrderDialog.showPreorderUpdateTimeDialog(
            activity, LocalTime.of(10, 0), LocalTime.of(12, 30), LocalTime.of(11, 15),
            { calls += it }, { calls += "cancelled" }
        )
        dialog.show()
        idle()
        val decor = dialog.window!!.decorView
        // The hour picker opens on the hour of the third time given, 11:15.
        assertEquals(11, decor.findViewById<NumberPicker>(R.id.hourPicker).value)
        // Choosing 12:45 goes past the 12:30 end of the span. The confirmed value asserted below
        // is 12:30, so a choice past the end is held to the end.
        decor.findViewById<NumberPicker>(R.id.hourPicker).value = 12
        decor.findViewById<NumberPicker>(R.id.minutePicker).value = 45

        decor.findViewById<View>(R.id.positiveButton).performClick()
        // Both buttons are pressed on the same dialog, and the list expects the confirmed time
        // first, then the cancel.
        decor.findViewById<View>(R.id.negativeButton).performClick()

        assertEquals(listOf(LocalTime.of(12, 30), "cancelled"), calls)
    }

    @Test
    fun webViewSheetReportsItsButtonsAndEveryDismissal() {
        // Each call builds a new sheet wired to the same callback, so every shown sheet reports
        // into the one calls list.
        fun sheet() = EhWebViewBottomSheet.newInstance("<p>Collect ten stamps</p>").setOnCompletedCallback(
            object : EhWebViewBottomSheet.Callback {
                override fun onCompleted() { calls += "completed" }
                override fun onCancelled() { calls += "cancelled" }
                override fun onSuccess() { calls += "success" }
            })

        // The subscribe button reports success and then completed. The close button on the second
        // sheet reports cancelled and then completed, which makes the four entries asserted below.
        sheet().also { it.show(activity.supportFragmentManager, "ok"); idle() }
            .requireView().findViewById<View>(R.id.txt_subscribe_button).performClick()
        idle()
        sheet().also { it.show(activity.supportFragmentManager, "close"); idle() }
            .requireView().findViewById<View>(R.id.viewCloseButton).performClick()
        idle()

        assertEquals(listOf("success", "completed", "cancelled", "completed"), calls)
    }

    @Test
    fun confirmSheetTellsBuyFromBuyAndActivateAndCancel() {
        fun open() {
            showConfirmActionBottomSheet(
                activity, "Buy the coupon?", "Valid for 30 days",
                positiveButtonText = "Buy",
                negativeButtonText = "No",
                onPositiveBtnClick = { calls += "buy" },
                onNegativeBtnClick = { calls += "no" },
                onDismiss = { },
                onPositiveAndConfirm = { calls += "buy and activate" },
                positiveAndConfirmText = "Buy and activate"
            )
            idle()
        }
        // This is a lambda, so each call reads the newest fragment, which is the sheet opened just
        // before.
        val root = { activity.supportFragmentManager.fragments.last().requireView() }

        // Each button gets a freshly opened sheet, so each click adds exactly one entry, in loop
        // order.
        for (button in listOf("Buy", "Buy and activate", "No")) {
            open()
            click(root(), button)
        }

        assertEquals(listOf("buy", "buy and activate", "no"), calls)
    }
}
