// Stand-in for Anko's coroutine listeners (org.jetbrains.anko:anko-sdk27-coroutines, not served by the Maven
// registry). Own code written from the app's call sites: each listener launches its suspend handler in [context]
// (the main thread by default).
package org.jetbrains.anko.sdk27.coroutines

import android.view.View
import android.widget.NumberPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private fun start(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    CoroutineScope(context).launch(block = block)
}

fun View.onClick(context: CoroutineContext = Dispatchers.Main, handler: suspend CoroutineScope.(v: View?) -> Unit) {
    setOnClickListener { v -> start(context) { handler(v) } }
}

fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        start(context) { handler(v) }
        returnValue
    }
}

fun View.onFocusChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View, hasFocus: Boolean) -> Unit
) {
    setOnFocusChangeListener { v, hasFocus -> start(context) { handler(v, hasFocus) } }
}

fun View.onLayoutChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(
        v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) -> Unit
) {
    addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        start(context) { handler(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }
    }
}

fun NumberPicker.onValueChanged(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(picker: NumberPicker?, oldVal: Int, newVal: Int) -> Unit
) {
    setOnValueChangedListener { picker, oldVal, newVal -> start(context) { handler(picker, oldVal, newVal) } }
}
