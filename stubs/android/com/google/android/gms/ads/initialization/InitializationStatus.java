/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt:
 * the status handed to the initialisation listener. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
