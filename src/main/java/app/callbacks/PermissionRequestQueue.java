/*
 * The static initializer builds a Handler on the main looper and a kind-0
 * PermissionRequestRunnable, then registers an instance as SharedState.requestQueue so that
 * callers checking that field know they may advance.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.state.SharedState;

import java.util.Stack;

/**
 * Stack of pending PermissionRequests; advance() clears the current one and posts the next to the main thread.
 */
public final class PermissionRequestQueue {
    /**
     * May be null; advance treats a null stack the same as an empty one.
     */
    public static Stack pending;

    public static PermissionRequest current;

    public static final Handler handler;

    public static final PermissionRequestRunnable dispatchRunnable;


    /**
     * Clears the finished request's callback, then pops the most recently pushed pending request
     * (last in, first out) and posts the dispatcher. When nothing is pending, current stays null
     * and nothing is posted.
     */
    public static void advance() {
        Stack stack;
        PermissionRequest request = current;
        if (request != null) {
            request.callback = null;
        }
        current = null;
        Stack stack2 = pending;
        if ((stack2 != null ? stack2.size() : 0) != 0 && (stack = pending) != null) {
            if (!stack.empty()) {
                current = (PermissionRequest) stack.pop();
            }
            if (current != null) {
                handler.post(dispatchRunnable);
            }
        }
    }

    static {
        PermissionRequestQueue permissionRequestQueue = new PermissionRequestQueue();

        Looper looper = Looper.getMainLooper();

        handler = new Handler(looper);
        dispatchRunnable = new PermissionRequestRunnable(0);
        SharedState.requestQueue = permissionRequestQueue;
    }
}
