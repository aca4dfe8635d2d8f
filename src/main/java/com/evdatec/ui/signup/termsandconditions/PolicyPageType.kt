/*
 * Lists the two policy pages, each mapping to the string resource used as the toolbar title.
 */
package com.evdatec.ui.signup.termsandconditions

import com.evdatec.R

enum class PolicyPageType {
    PRIVACY_POLICY {
        override fun getTitleResId() = R.string.privacy_policy
    },
    TERMS_AND_CONDITIONS {
        override fun getTitleResId() = R.string.terms_and_conditions
    };

    abstract fun getTitleResId(): Int

}
