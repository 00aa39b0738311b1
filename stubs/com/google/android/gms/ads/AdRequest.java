// Stand-in for the ads SDK's AdRequest: no ad server is reached here, so every request that is
// loaded fails to fill (see NoFill).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
