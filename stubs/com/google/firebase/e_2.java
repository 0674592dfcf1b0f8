package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase SDK's app object under the shortened name the upload requests use
 * (FirebaseApp extends it): holds the application context that the other Firebase stand-ins read.
 */
public class e_2 {
    private final Context applicationContext;

    protected e_2(Context context) {
        this.applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
