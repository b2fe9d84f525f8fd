/*
 * Settings screen action chosen by kind. Kind 0 asks the view model for overlay access, 1 for
 * unrestricted battery access, 2 opens the app's notification settings, 3 asks the watcher service
 * to simulate a Line In switch, and any other kind asks for full-screen intent access. The view
 * model and context are captured at construction and used on each run.
 */
package app.selronix;

import android.content.Context;
import android.content.Intent;

import app.assetloader.WatcherStarter;

import com.vinylnowplaying.service.WiimWatcherService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsActions implements functions.VoidCallback {
    public final int kind;
    public final MainViewModel owner;
    public final Context context;

    public SettingsActions(MainViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.owner = viewModel;
        this.context = context;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        MainViewModel mainViewModel = this.owner;
        switch (this.kind) {
            case 0:
                mainViewModel.requestOverlayAccess(context);
                return unit;
            case 1:
                mainViewModel.requestBatteryUnrestrictedAccess(context);
                return unit;
            case 2:
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // The package extra tells the notification settings screen which app to show.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that may
                // not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    return unit;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return unit;
                }
            case 3:
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                mainViewModel.getContainer().listeningLog.log("Settings asked to simulate a Line In switch");
                WatcherStarter serviceStarter = WiimWatcherService.starter;
                // The service receives this action string and the reason extra to run the
                // simulation.
                Intent intentPutExtra = new Intent(context, WiimWatcherService.class).setAction("com.vinylnowplaying.WIIM_SIMULATE").putExtra("reason", "simulate");
                Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
                // The service is started in the foreground, so Android requires it to call
                // startForeground promptly. Permission status is refreshed only after the start
                // request.
                context.startForegroundService(intentPutExtra);
                mainViewModel.refreshPermissionStatus();
                return unit;
            default:
                mainViewModel.requestFullScreenIntentAccess(context);
                return unit;
        }
    }
}
