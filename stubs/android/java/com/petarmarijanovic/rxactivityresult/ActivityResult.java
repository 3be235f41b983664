/*
 * Stand-in for com.petarmarijanovic:rxactivityresult's ActivityResult (not served by the Maven registry).
 * Own code: the result code and data an activity started for a result sent back.
 */
package com.petarmarijanovic.rxactivityresult;

import android.content.Intent;

import androidx.annotation.Nullable;

public final class ActivityResult {
    private final int resultCode;
    @Nullable private final Intent data;

    public ActivityResult(int resultCode, @Nullable Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Nullable
    public Intent getData() {
        return data;
    }
}
