/*
 * Owns the app-wide AppContainer. onCreate builds it at once when the user's storage is unlocked;
 * otherwise it waits for the first createContainer call, such as the listening service's.
 * createContainer is synchronized and the field volatile, so every caller gets the same single
 * instance.
 */
package com.vinylnowplaying;

import android.app.Application;
import android.os.UserManager;
import androidx.work.Configuration;
import app.ui.AppContainer;

/** The app's Application: it holds the service graph, built once the user's storage is unlocked. */
public final class VinylApp extends Application implements Configuration.Provider {
    /** Null until createContainer() has run. */
    public volatile AppContainer container;

    @Override
    public void onCreate() {
        super.onCreate();
        UserManager userManager = getSystemService(UserManager.class);
        // A missing UserManager is treated as unlocked.
        if (userManager == null || userManager.isUserUnlocked()) {
            createContainer();
        }
    }

    /** WorkManager (the WiiM watchdog) starts on its first use with the default configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    /** The service graph, built on first use. */
    public synchronized AppContainer createContainer() {
        if (container == null) {
            container = new AppContainer(this);
        }
        return container;
    }
}
