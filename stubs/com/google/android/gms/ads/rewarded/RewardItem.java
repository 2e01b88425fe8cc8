// Stand-in for the Mobile Ads RewardItem: a granted reward, handed to OnUserEarnedRewardListener.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
