// Stand-in for the ads SDK's reward: what the app reads of it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
