package com.welvenex.topup

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.welvenex.common.util.HelperFunctions
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import org.robolectric.Robolectric
import welvenex.core.usecases.topup.TopupValueModel

/**
 * Drives the top-up dialogs the way MyIdActivity opens them (on the activity's fragment manager)
 * and records what they report back; or, given the screen that opened them, finds them there.
 */
class TopUpFlow(val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()) {
    /**
     * What the callback reported, in order, one entry per call.
     */
    val reported = mutableListOf<String>()
    var paid: TopupValueModel? = null
    /**
     * The amount handed over for a direct payment, set without reporting to [reported].
     */
    var direct: TopupValueModel? = null

    val callback = object : TopUpBaseDialogFragment.Callback {
        override fun onSuccess(topupValueModel: TopupValueModel?) { paid = topupValueModel; reported += "success" }
        override fun onCancelled() { reported += "cancelled" }
        override fun onError() { reported += "error" }
        override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) { direct = topupValueModel }
    }

    /** MyIdActivity's top-up (startTopUp). */
    fun topUpOwnCard() {
        TopUpAmountDialogFragment.newInstance(displayAutoTopUp = false, insideAutoTopUp = true)
            .setOnCompletedCallback(callback)
            .show(host.supportFragmentManager, TopUpAmountDialogFragment.TAG)
    }

    /** MyIdActivity's top-up of someone else's card (startTopUpOther). */
    fun topUpOtherCard() {
        TopUpRecipientDialogFragment.newInstance(insideAutoTopUp = false)
            .setOnCompletedCallback(callback)
            .show(host.supportFragmentManager, TopUpRecipientDialogFragment.TAG)
    }

    inline fun <reified T : DialogFragment> dialog(): View {
        var view: View? = null
        // Only a shown view counts, so a dialog still attached but hidden is not picked up.
        waitFor(what = T::class.java.simpleName) { view = Views.find<T>(host.supportFragmentManager)?.view?.takeIf { it.isShown }; view != null }
        return view!!
    }

    fun amount(value: Double) = HelperFunctions.formatCurrency(value, "SEK", true)

    /** Picks [label] in the dialog's list and continues. */
    inline fun <reified T : DialogFragment> choose(label: String) {
        val view = dialog<T>()
        waitFor(what = "'$label'") { Views.withText(view, label) != null }
        Views.tapRow(view, label)
        // Picking a row does not advance; the dialog's own button does.
        view.findViewById<View>(R.id.viewButton).performClick()
    }

    /** The labels listed in the payment method step. */
    fun methods(): List<String> {
        val view = dialog<TopUpPaymentMethodDialogFragment>()
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Waits for rows first, or the list would read as empty.
        waitFor(what = "the payment methods") { (list.adapter?.itemCount ?: 0) > 0 }
        // Every TextView in the list in view-tree order, so each row must contribute exactly one
        // text.
        return Views.all(list).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
    }
}
