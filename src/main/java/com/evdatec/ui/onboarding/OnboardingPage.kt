/*
 * Describes each onboarding page as an enum constant that overrides five abstract methods. These
 * give its layout, an optional image, title and description resource, and whether it is
 * actionable. The presenter reads isActionable for the current page to decide whether the skip
 * button is VISIBLE or INVISIBLE. Screens that render a page must handle null resources, which
 * only WELCOMING and LOGIN return, since they use their own layouts instead of a shared one.
 */
package com.evdatec.ui.onboarding

import com.evdatec.R

/**
 * Every constant must override all five abstract methods, so a new page that omits one does not
 * compile.
 */
enum class OnboardingPage {

    /**
     * WELCOMING has no image, title or description and is not actionable, so the skip button is
     * hidden while it is shown.
     */
    WELCOMING  {
        override fun getImageRes(): Int? { return null}
        override fun getLayoutRes(): Int { return R.layout.page_welcoming }
        override fun getTitleRes(): Int? { return null }
        override fun getDescriptionRes(): Int? { return null }
        override fun isActionable() = false
    },
    /**
     * PROMO, SCAN_TICKET and the UPDATE_ pages share page_default and differ only in their image,
     * title and description resources.
     */
    PROMO {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_promo }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_promo_title }
        override fun getDescriptionRes(): Int? { return R.string.page_promo_description }
        override fun isActionable() = true
    },
    UPDATE_SELECT_PARKING {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_select_parking }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_select_parking_title }
        override fun getDescriptionRes(): Int? { return R.string.page_select_parking_description }
        override fun isActionable() = true
    },
    UPDATE_PARK_AGAIN {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_park_again }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_park_again_title }
        override fun getDescriptionRes(): Int? { return R.string.page_park_again_description }
        override fun isActionable() = true
    },
    UPDATE_PARK_NOW {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_park_now }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_park_now_title }
        override fun getDescriptionRes(): Int? { return R.string.page_park_now_description }
        override fun isActionable() = true
    },
    UPDATE_FINGERPRINT{
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_fingerprint }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_fingerprint_title }
        override fun getDescriptionRes(): Int? { return R.string.page_fingerprint_description }
        override fun isActionable() = true
    },
    UPDATE_EVENT{
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_update_event }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_update_event_title }
        override fun getDescriptionRes(): Int? { return R.string.page_update_event_description }
        override fun isActionable() = true
    },
    /**
     * LOGIN returns null for image, title and description like WELCOMING, but it is actionable, so
     * the skip button stays visible on it.
     */
    LOGIN{
        override fun getImageRes(): Int? { return null }
        override fun getLayoutRes(): Int { return R.layout.page_login }
        override fun getTitleRes(): Int? { return null }
        override fun getDescriptionRes(): Int? { return null }
        override fun isActionable() = true
    },
    SCAN_TICKET {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_scan_ticket }
        override fun getLayoutRes(): Int { return R.layout.page_default }
        override fun getTitleRes(): Int? { return R.string.page_scan_ticket_title }
        override fun getDescriptionRes(): Int? { return R.string.page_scan_ticket_description }
        override fun isActionable() = true
    },
    /**
     * PARKING_CHOOSER, INSTANT_PAYMENT and BOOK_IN_ADVANCE are the three pages that use
     * page_zoomed_image.
     */
    PARKING_CHOOSER {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_parking_chooser }
        override fun getLayoutRes(): Int { return R.layout.page_zoomed_image }
        override fun getTitleRes(): Int? { return R.string.page_carousel_title }
        override fun getDescriptionRes(): Int? { return R.string.page_carousel_description }
        override fun isActionable() = true
    },
    INSTANT_PAYMENT {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_instant_payment }
        override fun getLayoutRes(): Int { return R.layout.page_zoomed_image }
        override fun getTitleRes(): Int? { return R.string.page_instant_payment_title }
        override fun getDescriptionRes(): Int? { return R.string.page_instant_payment_description }
        override fun isActionable() = true
    },
    BOOK_IN_ADVANCE {
        override fun getImageRes(): Int? { return R.drawable.ic_onboarding_book_in_advance }
        override fun getLayoutRes(): Int { return R.layout.page_zoomed_image }
        override fun getTitleRes(): Int? { return R.string.page_book_title }
        override fun getDescriptionRes(): Int? { return R.string.page_book_description }
        override fun isActionable() = true
    },
    /**
     * PRODUCT_SERVICES is the only page whose image is a menu drawable rather than an
     * ic_onboarding_ one. Along with WELCOMING, it is the only page that is not actionable.
     */
    PRODUCT_SERVICES {
        override fun getImageRes(): Int? { return R.drawable.ic_menu_products_services }
        override fun getLayoutRes(): Int { return R.layout.page_product_services }
        override fun getTitleRes(): Int? { return R.string.page_instant_title }
        override fun getDescriptionRes(): Int? { return R.string.page_instant_description }
        override fun isActionable() = false
    };

    /**
     * Null means the page shows no image, so callers must not pass the result straight to a
     * resource lookup.
     */
    abstract fun getImageRes(): Int?
    abstract fun getLayoutRes(): Int
    abstract fun getTitleRes(): Int?
    abstract fun getDescriptionRes(): Int?
    abstract fun isActionable(): Boolean
}
