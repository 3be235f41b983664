/*
 * Draws a circular gauge with three parts: a grey 270 degree track, a green arc over the same span
 * whose sweep is the progress share of 270 degrees, and the rounded percent in the centre, with an
 * optional caption near the bottom edge. The constructor sets up both paints and reads the
 * starting value from the arc_progress attribute through setProgress, so that value is clamped
 * too. Both setters store their value and call invalidate. onDraw works out all geometry from the
 * current width and height on every pass, so the gauge follows any resize without extra state.
 */
package com.welvenex.common.ui.view.arcprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welvenex.common.R;

/**
 * A 270 degree arc filled by the progress (0 to 100), with the progress in percent in the middle and a text under it.
 */
public class ArcProgress extends View {
    private static final float ARC_ANGLE = 270f;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private final int trackColor;
    private final int progressColor;
    private float progress;
    @Nullable
    private String bottomText;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The stroke is 4 dp, for example 12 px at density 3. onDraw also uses the stroke width as the
     * inset for the arc bounds and the caption baseline.
     */
    public ArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.eh_black));
        trackColor = ContextCompat.getColor(context, R.color.light_grey);
        progressColor = ContextCompat.getColor(context, R.color.ehGreen);

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0);
        setProgress(attributes.getInt(R.styleable.ArcProgress_arc_progress, 0));
        attributes.recycle();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Kept within 0 to 100.
     */
    public void setProgress(float progress) {
        // For example, 150 is stored as 100 and -5 as 0, so the sweep in onDraw never passes the
        // full 270 degrees.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Nullable
    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(@Nullable String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by a full stroke width keeps the stroke inside the view, since half
        // of the stroke lies outside the oval's edge.
        float inset = arcPaint.getStrokeWidth();
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // 270 - 135 = 135 degrees. Angles run clockwise from three o'clock, so the arc starts at
        // lower left and ends at 405, which is lower right, leaving the gap at the bottom for the
        // caption.
        float startAngle = 270f - ARC_ANGLE / 2f;

        arcPaint.setColor(trackColor);
        canvas.drawArc(arcBounds, startAngle, ARC_ANGLE, false, arcPaint);
        arcPaint.setColor(progressColor);
        // At a progress of 40 the green arc covers 270 * 40 / 100 = 108 degrees, drawn from the
        // same start as the track so it overlays it.
        canvas.drawArc(arcBounds, startAngle, ARC_ANGLE * progress / 100f, false, arcPaint);

        // Text sizes follow the view height: for 200 px the percent is 50 px and the caption about
        // 33 px. Moving the baseline down by a third of the size puts the digits roughly at the
        // vertical centre, and Math.round shows 42.6 as 43%.
        textPaint.setTextSize(getHeight() / 4f);
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f + textPaint.getTextSize() / 3f, textPaint);
        if (bottomText != null) {
            textPaint.setTextSize(getHeight() / 6f);
            canvas.drawText(bottomText, getWidth() / 2f, getHeight() - inset, textPaint);
        }
    }
}
