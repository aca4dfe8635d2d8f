/*
 * Immutable value holding three visibility ints for an onboarding page's back, forward and skip
 * buttons, made directly or through the nested builder. equals and hashCode both use all three
 * fields, so two instances with the same numbers compare equal and hash alike.
 */
package com.evdatec.ui.onboarding;

public final class OnboardingPageControls {
    private final int backButtonVisibility;
    private final int forwardButtonVisibility;
    private final int skipButtonVisibility;

    public OnboardingPageControls(int backButtonVisibility, int forwardButtonVisibility, int skipButtonVisibility) {
        this.backButtonVisibility = backButtonVisibility;
        this.forwardButtonVisibility = forwardButtonVisibility;
        this.skipButtonVisibility = skipButtonVisibility;
    }

    public final int getBackButtonVisibility() {
        return this.backButtonVisibility;
    }

    public final int getForwardButtonVisibility() {
        return this.forwardButtonVisibility;
    }

    public final int getSkipButtonVisibility() {
        return this.skipButtonVisibility;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingPageControls)) {
            return false;
        }
        OnboardingPageControls onboardingPageControls = (OnboardingPageControls) obj;
        // Any one differing visibility makes the instances unequal.
        if (this.backButtonVisibility != onboardingPageControls.backButtonVisibility || this.forwardButtonVisibility != onboardingPageControls.forwardButtonVisibility || this.skipButtonVisibility != onboardingPageControls.skipButtonVisibility) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination over the three fields in order, e.g. (1, 2, 3) gives
        // (1*31+2)*31+3 = 1026.
        return (((Integer.hashCode(this.backButtonVisibility) * 31) + Integer.hashCode(this.forwardButtonVisibility)) * 31) + Integer.hashCode(this.skipButtonVisibility);
    }

    public String toString() {
        return "OnboardingPageControls(backButtonVisibility=" + this.backButtonVisibility + ", forwardButtonVisibility=" + this.forwardButtonVisibility + ", skipButtonVisibility=" + this.skipButtonVisibility + ")";
    }

    /**
     * Mutable builder whose setters return the builder for chaining; fields left unset reach
     * build() as 0 for back and forward and 4 for skip.
     */
    public static final class OnboardingPageControlsBuilder {
        private int backButtonVisibility;
        private int forwardButtonVisibility;
        /**
         * Skip is the only field with a non-zero default, so a builder that never calls
         * setSkipButtonVisibility still yields 4 here.
         */
        private int skipButtonVisibility = 4;

        public final OnboardingPageControlsBuilder setBackButtonVisibility(int backButtonVisibility) {
            this.backButtonVisibility = backButtonVisibility;
            return this;
        }

        public final OnboardingPageControlsBuilder setForwardButtonVisibility(int forwardButtonVisibility) {
            this.forwardButtonVisibility = forwardButtonVisibility;
            return this;
        }

        public final OnboardingPageControlsBuilder setSkipButtonVisibility(int skipButtonVisibility) {
            this.skipButtonVisibility = skipButtonVisibility;
            return this;
        }

        /**
         * Each call creates a new instance, so the builder can be reused or changed afterwards
         * without affecting values already built.
         */
        public final OnboardingPageControls build() {
            return new OnboardingPageControls(this.backButtonVisibility, this.forwardButtonVisibility, this.skipButtonVisibility);
        }
    }
}
