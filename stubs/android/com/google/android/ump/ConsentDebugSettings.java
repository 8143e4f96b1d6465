/* Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not rebuilt: debug settings of a consent update; they change nothing here. */
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {}

    public static final class Builder {
        public Builder(Context context) {}

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
