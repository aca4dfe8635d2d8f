/*
 * Lists the app's product feature toggles as Feature constants, each pairing a key string with a
 * title and an explanation for display. No entry overrides defaultValue, so every flag here starts
 * disabled unless something else sets its state.
 */
package com.evdatec.domain.model.featureflag

/**
 * defaultValue falls back to false, so an entry must pass true explicitly to start enabled.
 */
enum class FeatureFlag(
    override val key: String,
    override val title: String,
    override val explanation: String,
    override val defaultValue: Boolean = false
): Feature {
    /**
     * Keys here are lowercase snake case, unlike the DebugSettings key, which repeats its constant
     * name in upper case.
     */
    SUBSCRIPTION_FLOW(
        key = "subscription_flow",
        title = "Subscription Flow",
        explanation = "enable subscription flow"
    ),
    SUBSCRIPTION_FLOW_SALESFORCE_PROXY(
        key = "subscription_salesforce_proxy",
        title = "Salesforce proxy",
        explanation = "enable car park salesforce proxy"
    ),
    MOST_POPULAR_FLOW(
        key = "most_popular_flow",
        title = "Most Popular Flow",
        explanation = "enable most popular flow for Park Now (when supported)"
    ),
    LAZ_QR_CODE_FLOW(
        key = "laz_qr_code_flow",
        title = "Laz QR Code Flow",
        explanation = "enable account qr code flow for LAZ"
    ),
    UPSELL_PRODUCTS_FLOW(
        key = "upsell_products_flow",
        title = "Upsell Products Flow",
        explanation = "enable upsell products flow"
    ),
    PRODUCT_CHOOSER_BENEFIT_ICONS(
        key = "product_chooser_benefit_icons",
        title = "Product Chooser Benefit Icons",
        explanation = "enable benefit icons"
    ),
    PRODUCT_CHOOSER_HEADLINE_PRICE(
        key = "product_chooser_headline_price",
        title = "Product Chooser Headline Price",
        explanation = "enable headline price"
    ),
    MY_ACTIVITY_PROMO_CODE_FEATURE(
        key = "my_activity_promocode_feature",
        title = "My Activity promocode Feature",
        explanation = "enable promocode feature"
    ),
    /**
     * The key string differs from the constant name, so any lookup of this flag's stored value
     * must use the key, not HOME_VIEW_CURRENT_ACTIVE_STANDARD_SESSION.
     */
    HOME_VIEW_CURRENT_ACTIVE_STANDARD_SESSION(
        key = "current_park_now_book_in_advance_session_feature",
        title = "Enable Home View Current Active Standard Session View Feature",
        explanation = "enable Home View Current Active Standard Session View Feature"
    ),
    /**
     * The key and the constant name differ here as well; the constant can be renamed without
     * changing the key string.
     */
    MY_ACTIVITY_ALT_CTA(
        key = "my_activity_new_cta",
        title = "My Activity Alternative CTA",
        explanation = "enable alternative look of My Activity Item expand and coupon CTA"
    ),
    INBOUND_OUTBOUND_FLIGHT_FEATURE(
        key = "inbound_outbound_flight_feature",
        title = "Enable Inbound and Outbound Flight Number Feature",
        explanation = "enable Inbound and Outbound Flight Number Feature"
    ),
    HAS_PIX_PAYMENT_FEATURE(
        key = "pix_payment_feature",
        title = "Enable Pix Payment Feature",
        explanation = "enable Pix Payment Feature"
    ),
    TICKETLESS_ENTRY_EXIT_FEATURE(
        key = "ticketless_entry_exit",
        title = "Enable Ticketless entry and exit",
        explanation = "enable ticketless entry and exit qr code scanning"
    ),

    /**
     * As the last constant, this entry has no trailing comma, so a new entry added after it needs
     * one.
     */
    NET_PROMOTER_SCORE(
        key = "net_promoter_score",
        title = "Enable Net Promoter Score",
        explanation = "enable NPS rating dialog"
    )
}
