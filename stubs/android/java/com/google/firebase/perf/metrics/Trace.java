/*
 * Stand-in for Firebase Performance's Trace (not served by the Maven registry). Own code written from the app's
 * call sites: times the span from start() to stop() and records it, with its attributes, once stopped.
 */
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Trace {
    private final String name;
    private final List<Trace> recorded;
    private final Map<String, String> attributes = new HashMap<>();
    private long startNanos = -1;
    private long durationNanos = -1;

    public Trace(@NonNull String name, @NonNull List<Trace> recorded) {
        this.name = name;
        this.recorded = recorded;
    }

    public void start() {
        if (startNanos < 0) startNanos = System.nanoTime();
    }

    /** Ends a started trace once; later calls do nothing. */
    public void stop() {
        if (startNanos < 0 || durationNanos >= 0) return;
        durationNanos = System.nanoTime() - startNanos;
        synchronized (recorded) {
            recorded.add(this);
        }
    }

    public void putAttribute(@NonNull String attribute, @NonNull String value) {
        // No checks on name, length or count, unlike the SDK's putAttribute.
        attributes.put(attribute, value);
    }
}
