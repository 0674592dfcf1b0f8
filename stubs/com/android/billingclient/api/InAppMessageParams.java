package com.android.billingclient.api;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Play Billing's InAppMessageParams (not served): the in-app message categories to
 * show (2 is transactional).
 */
public class InAppMessageParams {
    private final Set<Integer> categories;

    private InAppMessageParams(Set<Integer> categories) {
        this.categories = categories;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final Set<Integer> categories = new HashSet<>();

        public Builder addInAppMessageCategoryToShow(int category) {
            categories.add(category);
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams(new HashSet<>(categories));
        }
    }
}
