/*
 * Averages the red, green and blue values over every pixel to get a brightness from 0 to 255,
 * which isBright then compares with a threshold.
 */
package welvenex.common.extensions

import android.graphics.Bitmap
import android.graphics.Color

fun Bitmap.getBrightness(): Int {
    val size = this.width * this.height
    val pixels = IntArray(size)
    this.getPixels(pixels, 0, width, 0, 0, width, height)
    var r = 0
    var g = 0
    var b = 0
    for (pixel in pixels) {
        r += Color.red(pixel)
        g += Color.green(pixel)
        b += Color.blue(pixel)
    }
    // Integer division truncates, so channel sums of 301 over 2 pixels give 301 / 6 = 50.
    return (r + g + b) / (size * 3)
}

fun Bitmap.isBright(threshold: Int = 127): Boolean {
    return this.getBrightness() > threshold
}
