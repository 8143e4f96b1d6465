/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt:
 * the request configuration, kept for nothing since no ad is requested from a network. */
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {
    private RequestConfiguration() {}

    public static final class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
