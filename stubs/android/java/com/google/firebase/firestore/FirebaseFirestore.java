/*
 * Stand-in for Firebase Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore, not served by the
 * Maven registry). Own code written from the app's call site: a database of collections held in memory.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private final Map<String, CollectionReference> collections = new HashMap<>();

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        // Unlike the SDK, this works without an initialized default FirebaseApp.
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    @NonNull
    public synchronized CollectionReference collection(@NonNull String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference(collectionPath);
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
