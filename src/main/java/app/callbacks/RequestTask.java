/*
 * Wraps one deferred call as a NullaryFunction: kind chooses the call, and target, payload and
 * requestCode are its inputs. Kind 0 asks for runtime permissions on a PermissionActivity. Kinds 1
 * and 2 send a debug message through a book or RSS source debug web socket and return that result.
 * Any other kind searches payload with a Regex.
 */
package app.callbacks;

import androidx.core.app.ActivityCompat;

import com.obtano.god.lib.permission.PermissionActivity;
import com.obtano.god.web.socket.BookSourceDebugWebSocket;
import com.obtano.god.web.socket.RssSourceDebugWebSocket;

import app.function.NullaryFunction;

import app.lang.Unit;

import kotlin.text.Regex;

public final class RequestTask implements NullaryFunction {
    public final int kind;

    public final int requestCode;

    public final Object target;

    public final Object payload;

    /**
     * Arguments arrive as requestCode, target, kind, payload; the third argument, not the first,
     * picks the branch.
     */
    public RequestTask(int i, Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.requestCode = i;
    }

    @Override
    public final Object invoke() {
        int i = this.requestCode;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                PermissionActivity permissionActivity = (PermissionActivity) obj2;
                String[] permissions = (String[]) obj;
                int i2 = PermissionActivity.initFlag;
                ActivityCompat.requestPermissions(permissionActivity, permissions, i);
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                return BookSourceDebugWebSocket.sendDebugMessage((BookSourceDebugWebSocket) obj2, str, i);
            case 2:
                String str2 = (String) obj;
                return RssSourceDebugWebSocket.sendDebugMessage((RssSourceDebugWebSocket) obj2, str2, i);
            default:
                // Here requestCode is the start index: Regex.find returns the first match at or
                // after it, or null when there is none.
                return ((Regex) obj2).find((CharSequence) obj, i);
        }
    }
}
