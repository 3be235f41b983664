/*
 * Stand-in for the Wearable Support Library's RemoteIntent (com.google.android.support:wearable, not served by the
 * Maven registry). No paired device can be had here, so no node is ever connected: every request to start an
 * activity on another device reports RESULT_FAILED through the receiver.
 */
package com.google.android.wearable.intent;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;

    private RemoteIntent() {
    }

    public static void startRemoteActivity(Context context, Intent intent, @Nullable ResultReceiver resultReceiver,
                                           @Nullable String nodeId) {
        if (resultReceiver != null) resultReceiver.send(RESULT_FAILED, null);
    }
}
