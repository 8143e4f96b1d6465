/*
 * When the permission dialog is cancelled, passes the stored permissions to the shared current
 * request, if any, with an empty result array, then finishes the activity in every case.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.obtano.god.lib.permission.PermissionActivity;

import app.state.SharedState;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionActivity activity;
    public final String[] permissions;

    public PermissionCancelListener(String[] permissions, PermissionActivity activity) {
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = PermissionActivity.initFlag;
        PermissionRequest permissionRequest = SharedState.currentRequest;
        if (permissionRequest != null) {
            // The empty int array has no entry per permission, matching what
            // PermissionRequestRunnable sends when a request has no rationale.
            permissionRequest.onRequestPermissionsResult(permissions, new int[0]);
        }
        activity.finish();
    }
}
