// Stand-in for FirebaseApp: plain, nothing to initialise; the database stand-in reads its address
// from the setting firebase.database.url.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
