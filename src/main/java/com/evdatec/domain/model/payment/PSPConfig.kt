/*
 * Open, mutable holder of payment-provider URLs, a location id and a template name; every field
 * starts empty.
 */
package com.evdatec.domain.model.payment

open class PSPConfig {

    var url3DSecureForm: String = ""
    var creditCardTokenEndpoint = ""
    var creditCardAcceptedUrl = ""
    var creditCardExceptionUrl = ""
    var staticLocationId = ""
    var layoutTemplateName = ""
}
