/*
 * Stand-in for the Places SDK's legacy Autocomplete widget entry point (not in the served places 6.x). The Places
 * service can't be had, so this plain stand-in, written from the app's call site, builds the intent for
 * AutocompleteActivity and reads its result.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    static final String EXTRA_LAT_LNG = "places.lat_lng";
    static final String EXTRA_STATUS = "places.status";

    private Autocomplete() {
    }

    @NonNull
    public static Place getPlaceFromIntent(@NonNull Intent intent) {
        return new Place(intent.<LatLng>getParcelableExtra(EXTRA_LAT_LNG));
    }

    @Nullable
    public static Status getStatusFromIntent(@NonNull Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        /**
         * Mode and fields are dropped. The SDK's builder puts them into the intent.
         */
        public IntentBuilder(@NonNull AutocompleteActivityMode mode, @NonNull List<Place.Field> fields) {
        }

        /** No search runs here, so there are no results to restrict. */
        @NonNull
        public IntentBuilder setLocationRestriction(@Nullable RectangularBounds bounds) {
            return this;
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
