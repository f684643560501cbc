// Stand-in for the Firebase Realtime Database client: getReference() gives its root reference,
// which reads the tree over the REST interface from the setting firebase.database.url.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        // Each call gives a new instance, unlike Firebase's one shared default instance.
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
