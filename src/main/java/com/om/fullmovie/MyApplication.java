package com.om.fullmovie;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that has no other context at hand, such as the API
 * clients reading their base URLs.
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
