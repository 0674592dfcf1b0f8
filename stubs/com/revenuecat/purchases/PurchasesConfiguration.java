package com.revenuecat.purchases;

import android.content.Context;

/**
 * Stand-in for RevenueCat's PurchasesConfiguration (RevenueCat is not served): the context and
 * API key Purchases is configured with.
 */
public class PurchasesConfiguration {
    final Context context;
    final String apiKey;

    public PurchasesConfiguration(Builder builder) {
        this.context = builder.context;
        this.apiKey = builder.apiKey;
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;

        public Builder(Context context, String apiKey) {
            this.context = context;
            this.apiKey = apiKey;
        }
    }
}
