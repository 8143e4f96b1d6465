/* Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform), which is
 * not rebuilt: the parameters of a consent update carry nothing. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
