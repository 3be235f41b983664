/*
 * Stand-in for MaterialSearchView's AnimationUtil (com.miguelcatalan:materialsearchview, not served by the Maven
 * registry). Own code: only the duration the app reads, as a long because the app assigns it to Animation.duration.
 */
package com.miguelcatalan.materialsearchview.utils;

public final class AnimationUtil {
    public static final long ANIMATION_DURATION_MEDIUM = 400;

    private AnimationUtil() {
    }
}
