/*
 * Stand-in for Firebase Performance's FirebasePerformance (com.google.firebase:firebase-perf, not served by the
 * Maven registry). Own code written from the app's call site: hands out traces and keeps the finished ones in
 * memory.
 */
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.List;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> recorded = new ArrayList<>();

    @NonNull
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Trace newTrace(@NonNull String traceName) {
        return new Trace(traceName, recorded);
    }
}
