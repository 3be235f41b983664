package bottomnav.cutout

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import kotlin.math.atan
import kotlin.math.sqrt

class BottomNavigationTopEdgeTreatment(
    fabCradleMargin: Float,
    fabCradleRoundedCornerRadius: Float,
    cradleVerticalOffset: Float
) : EdgeTreatment(), Cloneable {

    companion object {
        private const val ANGLE_LEFT=180
        private const val ARC_HALF=180
        private const val ARC_QUARTER=90
        private const val ANGLE_UP=270
    }

    /** A margin around the FAB on the top and sides of the cradle.  */
    private var fabCradleMargin = 0f

    /** Corner radius used on the top corners of the cradle.  */
    private var fabCradleRoundedCornerRadius = 0f

    /**
     * Controls the depth of the curve on the cradle, with a minimum value of 0 dp. A higher value
     * creates a shorter curve which makes the FAB appear further from the bar.
     */
    private var cradleVerticalOffset = 0f

    private var fabDiameter = 0f

    /** Controls whether the cradle should be aligned with the FAB or the center of the bar.  */
    var horizontalOffset = 0f
        internal set

    init {
        // Only the offset is checked; margin and radius are taken as given.
        if (cradleVerticalOffset < 0) {
            throw IllegalArgumentException("cradleVerticalOffset must be positive.")
        }
        this.fabCradleMargin = fabCradleMargin
        this.fabCradleRoundedCornerRadius = fabCradleRoundedCornerRadius
        this.cradleVerticalOffset = cradleVerticalOffset
    }

    /**
     * Sets the diameter of the FAB as well as the bounding box to which the depth of the cradle is
     * based on.
     */
    fun setFabDiameter(fabDiameter: Float) {
        this.fabDiameter = fabDiameter
    }

    fun getFabDiameter(): Float {
        return fabDiameter
    }


    override fun getEdgePath(
        length: Float, center: Float, interpolation: Float, shapePath: ShapePath
    ) {
        // A diameter of zero also skips the cradle when set explicitly, not only before a FAB is
        // measured.
        if (fabDiameter == 0f) {
            // If there is no FAB, we can just draw a rectangle.
            shapePath.lineTo(length, 0f)
            return
        }
        // Half the cradle width: FAB radius plus one margin, e.g. diameter 56 and margin 8 give
        // 36.
        val cradleSize = (fabDiameter + 2 * fabCradleMargin) / 2
        val roundedCornerRadius = fabCradleRoundedCornerRadius * interpolation
        val cradleCenter = center + horizontalOffset
        // Blends from cradleSize at interpolation 0 to cradleVerticalOffset at 1, so a collapsed
        // bar has no dip.
        val verticalOffset = interpolation * cradleVerticalOffset + (1 - interpolation) * cradleSize

        // At a ratio of 1 or more the cradle arc does not reach below the top edge, and the square
        // root below would be of a negative number.
        if (verticalOffset / cradleSize >= 1f) {
            // In the case that the verticalOffset is high enough -> the sides of the cradle are just
            // vertical lines. Just draw a rectangle.
            shapePath.lineTo(length, 0f)
            return
        }

        val rightCradleVerticalOffset = cradleSize + roundedCornerRadius
        val edgeVerticalOffset = verticalOffset + roundedCornerRadius
        // Horizontal half-distance where the corner circles touch the cradle circle, from two
        // radii summed: e.g. 36+4=40 and 20+4=24 give 32.
        val cutoffWidth =
            sqrt(rightCradleVerticalOffset * rightCradleVerticalOffset - edgeVerticalOffset * edgeVerticalOffset)

        val verticalIntersection = cradleCenter - cutoffWidth
        val rightIntersection = cradleCenter + cutoffWidth

        // Measure the angle between the vertical plane and the edge.
        val leftTopOffsetAngle = Math.toDegrees(
            atan(
                (cutoffWidth / edgeVerticalOffset).toDouble()
            )
        ).toFloat()
        // The cradle arc and each corner arc meet tangentially, so their sweeps share the angle
        // measured from vertical.
        val arcSweepAngle = ARC_QUARTER - leftTopOffsetAngle
        shapePath.lineTo(verticalIntersection, 0f)
        // The left corner circle sits below the top edge, starting from straight up (270°) and
        // turning toward the cradle.
        shapePath.addArc(
            verticalIntersection - roundedCornerRadius,
            0f,
            verticalIntersection + roundedCornerRadius,
            2 * roundedCornerRadius,
            ANGLE_UP.toFloat(),
            leftTopOffsetAngle
        )

        // Bounds centred at -verticalOffset, so the cradle circle dips verticalOffset below the
        // top edge; sweep is negative, tracing the bottom of the circle from left to right.
        shapePath.addArc(
            cradleCenter - cradleSize,
            -cradleSize - verticalOffset,
            cradleCenter + cradleSize,
            cradleSize - verticalOffset,
            ANGLE_LEFT - arcSweepAngle,
            2 * arcSweepAngle - ARC_HALF
        )

        // Mirrors the left corner arc, ending at straight up so the path resumes flat.
        shapePath.addArc(
            rightIntersection - roundedCornerRadius,
            0f,
            rightIntersection + roundedCornerRadius,
            2 * roundedCornerRadius,
            ANGLE_UP - leftTopOffsetAngle,
            leftTopOffsetAngle
        )

        shapePath.lineTo(length, 0f)
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
