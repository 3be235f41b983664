/*
 * Stand-in for Firebase Firestore's CollectionReference (not served by the Maven registry). Own code written from
 * the app's call site: the collection's documents, in memory, under generated ids.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CollectionReference {
    private final String path;
    private final Map<String, Object> documents = new LinkedHashMap<>();

    CollectionReference(String path) {
        this.path = path;
    }

    /** Stores a copy of the data (a map of fields) as a new document. */
    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        synchronized (documents) {
            // A map is copied one level deep and anything else is kept by reference. The SDK
            // serializes the whole data instead.
            documents.put(id, data instanceof Map ? new HashMap<>((Map<?, ?>) data) : data);
        }
        TaskCompletionSource<DocumentReference> result = new TaskCompletionSource<>();
        result.setResult(new DocumentReference(path + "/" + id, id));
        return result.getTask();
    }
}
