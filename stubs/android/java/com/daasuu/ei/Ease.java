/*
 * Stand-in for com.daasuu:EasingInterpolator's Ease (not served by the Maven registry). Own code: only the curve
 * the app uses.
 */
package com.daasuu.ei;

public enum Ease {
    /** Quintic ease-out: fast start, slowing to a stop. */
    QUINT_OUT
}
