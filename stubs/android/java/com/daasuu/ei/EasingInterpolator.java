/*
 * Stand-in for com.daasuu:EasingInterpolator's EasingInterpolator (not served by the Maven registry).
 * Own code written from the app's call site: an Interpolator following the given Ease curve.
 */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUINT_OUT:
            default:
                return (float) (1 - Math.pow(1 - input, 5));
        }
    }
}
