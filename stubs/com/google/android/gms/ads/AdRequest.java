// Stand-in for Google Mobile Ads' AdRequest, which no registry here serves: a request is built
// and handed to a load, which the stand-in ads answer with no ad.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Drops the agent, which the real builder puts on the request.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
