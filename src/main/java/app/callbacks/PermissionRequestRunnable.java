/*
 * Dispatches the request that PermissionRequestQueue.advance posted. Kind 0 reads
 * PermissionRequestQueue.current, publishes it as SharedState.currentRequest, and then either
 * reports it straight back or opens PermissionActivity in a new task. The extras are the
 * rationale, a request-type code, the request code and the permissions. The type code comes from
 * the first match, in order: all-files access (3), notifications (4), battery optimization (5) or
 * any other non-empty list (1). Kinds 1, 2 and any other value only call a static method of
 * another class.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import app.collect.CollectUtils;
import app.util.AppUtils;

import com.applovin.impl.n7_2;
import com.obtano.god.lib.permission.PermissionActivity;

import app.state.SharedState;

public final class PermissionRequestRunnable implements Runnable {
    /**
     * 0 runs the permission dispatch; PermissionRequestQueue posts an instance built with 0.
     */
    public final int kind;

    public PermissionRequestRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Nothing happens when the queue holds no current request.
                PermissionRequest permissionRequest = PermissionRequestQueue.current;
                if (permissionRequest != null) {
                    // Set before any branch, so PermissionCancelListener and PermissionAction,
                    // which read SharedState.currentRequest, see this request.
                    SharedState.currentRequest = permissionRequest;
                    String[] permissions = permissionRequest.getPermissions();
                    String rationale = permissionRequest.rationale;
                    if (permissions == null) {
                        // A null list is handed to onEmptyRequest and nothing is launched.
                        permissionRequest.onEmptyRequest();
                        return;
                    } else if (rationale == null) {
                        // Without a rationale the permissions are reported denied, as a cancelled
                        // dialog reports them, before the queue moves on.
                        permissionRequest.onRequestPermissionsResult(permissions, new int[0]);
                        // Advancing needs the queue to be registered in SharedState, which the
                        // PermissionRequestQueue static initializer does.
                        if (SharedState.requestQueue != null) {
                            PermissionRequestQueue.advance();
                        }
                        return;
                    } else {
                        int i = Build.VERSION.SDK_INT;
                        // Checks run in this order, so a list holding both the storage and the
                        // notification permission is sent as type 3.
                        if (CollectUtils.contains(permissions, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            if (i >= 30) {
                                Context context = AppUtils.getAppContext();
                                Intent intent = new Intent(context, PermissionActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from the application context, not from an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("KEY_RATIONALE", (CharSequence) permissionRequest.rationale);
                                intent.putExtra("KEY_INPUT_REQUEST_TYPE", 3);
                                intent.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                                intent.putExtra("KEY_INPUT_PERMISSIONS", permissionRequest.getPermissions());
                                context.startActivity(intent);
                                return;
                            }
                            // Below API 30 nothing is launched and the request stays current.
                            return;
                        } else if (CollectUtils.contains(permissions, "android.permission.POST_NOTIFICATIONS")) {
                            Context context2 = AppUtils.getAppContext();
                            Intent intent2 = new Intent(context2, PermissionActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent2.putExtra("KEY_RATIONALE", (CharSequence) permissionRequest.rationale);
                            intent2.putExtra("KEY_INPUT_REQUEST_TYPE", 4);
                            intent2.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                            intent2.putExtra("KEY_INPUT_PERMISSIONS", permissionRequest.getPermissions());
                            context2.startActivity(intent2);
                            return;
                        } else if (CollectUtils.contains(permissions, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")) {
                            Context context3 = AppUtils.getAppContext();
                            Intent intent3 = new Intent(context3, PermissionActivity.class);
                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent3.putExtra("KEY_RATIONALE", (CharSequence) permissionRequest.rationale);
                            intent3.putExtra("KEY_INPUT_REQUEST_TYPE", 5);
                            intent3.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                            intent3.putExtra("KEY_INPUT_PERMISSIONS", permissionRequest.getPermissions());
                            context3.startActivity(intent3);
                            return;
                        } else if (permissions.length > 0) {
                            Context context5 = AppUtils.getAppContext();
                            Intent intent4 = new Intent(context5, PermissionActivity.class);
                            intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent4.putExtra("KEY_RATIONALE", (CharSequence) rationale);
                            intent4.putExtra("KEY_INPUT_REQUEST_TYPE", 1);
                            intent4.putExtra("KEY_INPUT_PERMISSIONS_CODE", permissionRequest.requestCode);
                            intent4.putExtra("KEY_INPUT_PERMISSIONS", permissions);
                            context5.startActivity(intent4);
                            return;
                        } else {
                            // An empty list launches nothing and leaves the request current.
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 1:
                DefaultSurfaceProcessor.j();
                return;
            case 2:
                DualSurfaceProcessor.b();
                return;
            default:
                n7_2.c();
                return;
        }
    }
}
