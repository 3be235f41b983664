/*
 * Stand-in for Firebase Firestore's DocumentReference (not served by the Maven registry): where a document is.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class DocumentReference {
    private final String path;
    private final String id;

    DocumentReference(String path, String id) {
        this.path = path;
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getPath() {
        return path;
    }
}
