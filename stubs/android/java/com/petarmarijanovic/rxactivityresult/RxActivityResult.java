/*
 * Stand-in for com.petarmarijanovic:rxactivityresult's RxActivityResult (not served by the Maven registry).
 * Own code written from the app's call site: starts an activity for a result through the activity's Activity
 * Result registry and emits the result once it comes back.
 */
package com.petarmarijanovic.rxactivityresult;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;

public class RxActivityResult {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxActivityResult(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Each subscription starts the intent once; disposing before the result comes drops it. */
    public Single<ActivityResult> start(Intent intent) {
        return Single.create(emitter -> {
            String key = "rx_activity_result_" + NEXT_KEY.getAndIncrement();
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        emitter.onSuccess(new ActivityResult(result.getResultCode(), result.getData()));
                    });
            emitter.setCancellable(() -> launcher[0].unregister());
            launcher[0].launch(intent);
        });
    }
}
