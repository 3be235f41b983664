/*
 * Stand-in for the Places SDK's legacy AutocompleteActivityMode (not in the served places 6.x).
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * Only OVERLAY. The SDK also has FULLSCREEN.
     */
    OVERLAY
}
