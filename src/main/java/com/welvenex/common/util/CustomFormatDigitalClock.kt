package com.welvenex.common.util

import android.content.Context
import android.util.AttributeSet

/**
 * A [DigitalClock] placed in layouts; it keeps the clock's date and time format.
 */
class CustomFormatDigitalClock(context: Context, attrs: AttributeSet?) : DigitalClock(context, attrs)
