/*
 * Publishes the running Application in a static field for code that has no Context at hand.
 */
package com.dorlaria.onspoteveryday;

import android.app.Application;

public class App extends Application {

    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
