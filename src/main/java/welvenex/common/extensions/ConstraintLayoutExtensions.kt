/*
 * Copies a ConstraintLayout's current constraints into a ConstraintSet, lets the caller edit that
 * copy, then applies it back to the layout.
 */
package welvenex.common.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.withConstraints(body: ConstraintSet.() -> Unit) {
    val constraints = ConstraintSet().apply {
        clone(this@withConstraints)
        body.invoke(this)
    }
    constraints.applyTo(this)
}
