/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not rebuilt:
 * the reward a rewarded ad reports. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {}
