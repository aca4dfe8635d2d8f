/*
 * Builds language-specific page URLs from WordPressContent and falls back to the bare base URL
 * when a page endpoint is blank.
 */
package com.evdatec.model.mapper

import com.evdatec.domain.model.wordpress.WordPressContent
import java.util.Locale
import app.util.AndroidUtils

object WordpressDataMapper {

    /**
     * With baseUrl B, code "EN" and endpoint "contact", gives B + "en/" + "contact". A blank
     * endpoint returns B with no language part and throws if baseUrl is null.
     */
    fun WordPressContent.getContactUsUrl(languageCode: String) : String {
        return if (AndroidUtils.isBlank(contactUsEndpoint)) {
            baseUrl!!
        } else getBaseUrlWithLangCode(languageCode) + contactUsEndpoint
    }

    /**
     * Same rule as getContactUsUrl, using faqEndpoint.
     */
    fun WordPressContent.getFaqUrl(languageCode: String) : String {
        return if (AndroidUtils.isBlank(faqEndpoint)) {
            baseUrl!!
        } else getBaseUrlWithLangCode(languageCode) + faqEndpoint

    }

    /**
     * Same rule again, using payAFineEndpoint.
     */
    fun WordPressContent.getPayAFineUrl(languageCode: String) : String {
        return if (AndroidUtils.isBlank(payAFineEndpoint)) {
            baseUrl!!
        } else getBaseUrlWithLangCode(languageCode) + payAFineEndpoint
    }

    /**
     * Lowercases with Locale.ROOT so the segment doesn't change with the device locale; "PT"
     * becomes "pt/".
     */
    fun WordPressContent.getBaseUrlWithLangCode(
        languageCode: String
    ): String = baseUrl + languageCode.lowercase(Locale.ROOT) + "/"
}
