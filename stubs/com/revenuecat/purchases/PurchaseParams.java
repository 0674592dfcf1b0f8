package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.models.GoogleProrationMode;

/**
 * Stand-in for RevenueCat's PurchaseParams (not served): the package to buy and, for a plan
 * change, the product it replaces and the proration mode.
 */
public class PurchaseParams {
    final Activity activity;
    final Package pkg;
    final String oldProductId;
    final GoogleProrationMode prorationMode;

    private PurchaseParams(Builder builder) {
        this.activity = builder.activity;
        this.pkg = builder.pkg;
        this.oldProductId = builder.oldProductId;
        this.prorationMode = builder.prorationMode;
    }

    public static class Builder {
        private final Activity activity;
        private final Package pkg;
        private String oldProductId;
        private GoogleProrationMode prorationMode;

        public Builder(Activity activity, Package pkg) {
            this.activity = activity;
            this.pkg = pkg;
        }

        public Builder oldProductId(String oldProductId) {
            this.oldProductId = oldProductId;
            return this;
        }

        public Builder googleProrationMode(GoogleProrationMode mode) {
            this.prorationMode = mode;
            return this;
        }

        public PurchaseParams build() {
            return new PurchaseParams(this);
        }
    }
}
