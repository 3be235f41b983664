/*
 * Stand-in for the Places SDK's RectangularBounds (the served places 6.x lacks the legacy Autocomplete widget that
 * takes it). Type only: the app names it but never builds one.
 */
package com.google.android.libraries.places.api.model;

public final class RectangularBounds {
    private RectangularBounds() {
    }
}
