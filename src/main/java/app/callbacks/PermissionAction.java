/*
 * Runs one of four permission or settings steps for a PermissionActivity, chosen by kind: 0
 * rechecks permissions, 1 opens the all-files-access screen for this app, 2 opens its notification
 * settings, and any other value opens the battery-optimization exemption request. Each branch
 * returns Unit.INSTANCE whatever happens. Launches go through the activity's settingsLauncher. If
 * branch 1 fails, it shows a toast, advances the shared request queue and finishes the activity.
 * Branches 2 and default instead pass the throwable to SharedState.createFailure and Result.box.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obtano.god.App;
import com.obtano.god.exception.NoStackTraceException;
import com.obtano.god.lib.permission.PermissionActivity;
import com.obtano.god.utils.ToastShowTask;

import app.function.NullaryFunction;

import app.state.SharedState;

import app.lang.Result;
import app.lang.Unit;

import app.ui.UiRunner;

public final class PermissionAction implements NullaryFunction {
    public final PermissionActivity activity;

    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 takes the
     * battery-optimization branch.
     */
    public final int kind;

    public PermissionAction(PermissionActivity permissionActivity, int i) {
        this.kind = i;
        this.activity = permissionActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                int i = PermissionActivity.initFlag;
                activity.recheckPermissions();
                return Unit.INSTANCE;
            case 1:
                PermissionActivity permissionActivity = activity;
                int i2 = PermissionActivity.initFlag;
                try {
                    // The all-files-access settings action exists from API 30, so older devices go
                    // to the catch block below with this message.
                    if (Build.VERSION.SDK_INT < 30) {
                        throw new NoStackTraceException("no MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    }
                    permissionActivity.settingsLauncher.launch(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:" + permissionActivity.getPackageName())));
                } catch (Exception e) {
                    String localizedMessage = e.getLocalizedMessage();
                    UiRunner.post(new ToastShowTask(localizedMessage, permissionActivity));
                    // The queue moves on only when both a current request and a registered queue
                    // exist, so the next pending request is dispatched as this activity closes.
                    if (SharedState.currentRequest != null && SharedState.requestQueue != null) {
                        PermissionRequestQueue.advance();
                    }
                    permissionActivity.finish();
                }
                return Unit.INSTANCE;
            case 2:
                int i3 = PermissionActivity.initFlag;
                Unit unit = Unit.INSTANCE;
                try {
                    int i4 = Build.VERSION.SDK_INT;
                    PermissionActivity permissionActivity2 = activity;
                    // The app notification settings action needs API 26; below it the activity
                    // only rechecks permissions.
                    if (i4 >= 26) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", permissionActivity2.getPackageName());
                        intent.putExtra("android.provider.extra.CHANNEL_ID", permissionActivity2.getApplicationInfo().uid);
                        App.isAdShowing = true;
                        permissionActivity2.settingsLauncher.launch(intent);
                    } else {
                        permissionActivity2.recheckPermissions();
                    }
                    Result.box(unit);
                } catch (Throwable th) {
                    Result.box(SharedState.createFailure(th));
                }
                return unit;
            default:
                PermissionActivity permissionActivity3 = activity;
                int i5 = PermissionActivity.initFlag;
                Unit unit2 = Unit.INSTANCE;
                try {
                    Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent2.setData(Uri.parse("package:" + permissionActivity3.getPackageName()));
                    // Setting the class name sends the intent to that Settings component
                    // explicitly instead of letting the system resolve it.
                    intent2.setClassName("com.android.settings", "com.android.settings.fuelgauge.RequestIgnoreBatteryOptimizations");
                    permissionActivity3.settingsLauncher.launch(intent2);
                    Result.box(unit2);
                } catch (Throwable th2) {
                    Result.box(SharedState.createFailure(th2));
                }
                return unit2;
        }
    }
}
