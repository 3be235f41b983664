/*
 * Converts between dp, sp and pixel sizes and turns drawables into bitmaps. The dp extensions and
 * screen-size functions read the shared UnitConstants.displayMetrics. sp2px and dp2px instead take
 * their density from the Resources passed in, so the two families can give different results if
 * those metrics differ. getBitmap(Context, Int) resolves a resource and hands it to
 * getBitmap(Drawable).
 */
package welvenex.common.ui.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.TypedValue

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import kotlin.math.roundToInt

val Float.dpToPx get() = convertToUnit(this, TypedValue.COMPLEX_UNIT_DIP)
/**
 * Rounds to the nearest pixel: with density 1.5, 3 dp becomes 4.5 and then 5.
 */
val Int.dpToPx get() = this.toFloat().dpToPx.roundToInt()
val getDpToPx: Int.() -> Int = { dpToPx }

/**
 * Divides a px value by the density of UnitConstants.displayMetrics.
 */
val Float.pxToDp get() = this / UnitConstants.displayMetrics.density
val Int.pxToDp get() = this.toFloat().pxToDp.roundToInt()

// Example: 1.0 -> 1, but 1.3 -> 1.3
fun Double.toStringWithoutZeroDecimal(): String {
    // A value that differs from its rounded Int keeps its decimals. A NaN value makes roundToInt
    // throw.
    return if (this < this.roundToInt() || this > this.roundToInt())
        this.toString()
    else
        this.toInt().toString()
}

private fun convertToUnit(value: Float, unit: Int) =
    TypedValue.applyDimension(unit, value, UnitConstants.displayMetrics)

fun screenWidth() = with(UnitConstants.displayMetrics) { widthPixels }
fun screenHeight() = with(UnitConstants.displayMetrics) { UnitConstants.displayMetrics.heightPixels }

/**
 * sp to px
 */
fun sp2px(resources: Resources, sp: Float): Float {
    val fontScale = resources.displayMetrics.scaledDensity
    return sp * fontScale
}

/**
 * dp to px
 */
fun dp2px(resources: Resources, dp: Float): Float {
    val scale = resources.displayMetrics.density
    // Adding 0.5 makes a later toInt round to the nearest pixel: with density 1.5, 3 dp gives 4.5
    // + 0.5 = 5.0.
    return dp * scale + 0.5f
}

fun getBitmap(context: Context?, @DrawableRes drawableId: Int): Bitmap {
    // Throws NullPointerException if context is null or the resource yields no drawable.
    val drawable = AppCompatResources.getDrawable(context!!, drawableId)!!
    return getBitmap(drawable)
}

fun getBitmap(drawable: Drawable): Bitmap {
    return when (drawable) {
        is BitmapDrawable ->
            drawable.bitmap
        is VectorDrawableCompat,
        is VectorDrawable ->
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            ).also {
                val canvas = Canvas(it)
                // The bounds must cover the canvas before draw, or the vector is drawn into empty
                // bounds.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        else ->
            throw IllegalArgumentException("unsupported drawable type")
    }
}
