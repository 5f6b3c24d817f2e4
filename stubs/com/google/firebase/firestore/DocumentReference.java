// Stand-in for Firebase Firestore's com.google.firebase.firestore.DocumentReference (see
// FirebaseFirestore): set() replaces the whole in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values are only shallow-copied and never checked, whereas Firestore rejects unsupported value
 * types with an exception.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Map<String, Object>> collection = firestore.collections.get(collectionPath);
            if (collection == null) {
                collection = new LinkedHashMap<>();
                firestore.collections.put(collectionPath, collection);
            }
            collection.put(id, new HashMap<>(data));
        }
        return Tasks.forResult(null);
    }
}
