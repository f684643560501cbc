// Stand-in for FirebaseApp: plain, nothing to initialise; the database stand-in reads its address
// from the setting firebase.database.url.
package com.google.firebase;

import android.content.Context;

public class h_2 {

    public static h_2 b(Context context) {
        return new h_2();
    }
}
