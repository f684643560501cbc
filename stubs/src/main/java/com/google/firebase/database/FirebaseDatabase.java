// Stand-in for the Firebase Realtime Database client: c() the instance, a() its root reference,
// which reads the tree over the REST interface from the setting firebase.database.url.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static FirebaseDatabase c() {
        return new FirebaseDatabase();
    }

    public DatabaseReference a() {
        return new DatabaseReference();
    }
}
