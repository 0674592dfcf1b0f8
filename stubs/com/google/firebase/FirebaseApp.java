package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for the Firebase SDK's FirebaseApp (Firebase is not served here): initializeApp keeps
 * the one default app with the application context; getInstance fails until then, as the real
 * one does.
 */
public class FirebaseApp extends e_2 {
    private static FirebaseApp defaultApp;

    private FirebaseApp(Context context) {
        super(context);
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context);
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }
}
