/*
 * Stand-in for the Places SDK's legacy AutocompleteActivity (not in the served places 6.x). The Places service
 * can't be had, so this plain stand-in finishes at once with RESULT_ERROR and a status saying so.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places service not available");
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
