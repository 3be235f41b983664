/*
 * Displays the current date and time in a text view and redraws it on each whole second while the
 * view is attached to a window. It chooses a 12- or 24-hour pattern from the system setting and
 * chooses again whenever any system setting changes. Attaching registers the observer and starts
 * the ticker. Detaching sets a stop flag and unregisters the observer, so the pending tick returns
 * without posting another.
 */
package com.welvenex.common.util

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.format.DateFormat
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import java.util.Calendar

/**
 * Text view showing the current date and time, refreshed every second.
 */
open class DigitalClock(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    var mCalendar: Calendar? = null
    var mFormat: String? = null
    private var mFormatChangeObserver: FormatChangeObserver? = null
    private var mHandler: Handler? = null
    private var mTicker: Runnable? = null
    private var mTickerStopped: Boolean = false

    constructor(context: Context) : this(context, null)

    init {
        initClock(context)
    }

    private fun initClock(context: Context) {

        if (mCalendar == null) {
            mCalendar = Calendar.getInstance()
        }

        // Created once and reused on every attach and detach, which both dereference it with !!.
        mFormatChangeObserver = FormatChangeObserver()

        setFormat()
    }

    override fun onAttachedToWindow() {
        mTickerStopped = false
        super.onAttachedToWindow()
        getContext().contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI, true, mFormatChangeObserver!!)
        setFormat()
        mHandler = Handler()

        /**
         * requests a tick on the next hard-second boundary
         */
        mTicker = Runnable {
            // The stop flag is checked first, so the tick already posted when the view detaches
            // ends here and does not reschedule.
            if (mTickerStopped) return@Runnable
            mCalendar?.setTimeInMillis(System.currentTimeMillis())

            text = DateFormat.format(mFormat, mCalendar)

            invalidate()
            val now = SystemClock.uptimeMillis()
            // Rounds up to the next whole second: if now is 12345, next is 12345 + 655 = 13000,
            // and if now is 13000, next is 14000.
            val next = now + (1000 - now % 1000)
            mHandler?.postAtTime(mTicker!!, next)

        }
        // The first run shows the time at once and schedules every later tick.
        mTicker?.run()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTickerStopped = true
        getContext().contentResolver.unregisterContentObserver(mFormatChangeObserver!!)
    }

    /**
     * Pulls 12/24 mode from system settings
     */
    private val is24HourMode: Boolean
        get() =
            DateFormat.is24HourFormat(context)

    /**
     * The default argument is evaluated on each call, so calling setFormat() with no argument
     * re-reads the 24-hour setting.
     */
    protected fun setFormat(format: String = if (is24HourMode) m24 else m12) {
            mFormat = format
        }

    private inner class FormatChangeObserver : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            setFormat()
        }
    }

    companion object {
        /**
         * hh is the 12-hour hour with an a marker, while HH runs from 00 to 23.
         */
        private const val m12 = "dd MMM hh:mm:ss a"
        private const val m24 = "dd MMM HH:mm:ss"
    }
}
