/*
 * Stand-in for the Places SDK's Place (the served places 6.x lacks Place.Field.LAT_LNG and getLatLng). Own code
 * written from the app's call site: a place with only its coordinates.
 */
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field {
        LAT_LNG
    }

    @Nullable private final LatLng latLng;

    public Place(@Nullable LatLng latLng) {
        this.latLng = latLng;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }
}
