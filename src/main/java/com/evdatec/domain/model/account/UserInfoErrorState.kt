/*
 * Holds one string resource ID per sign-up or profile input for its error message, with -1 as the
 * default when none is set.
 */
package com.evdatec.domain.model.account

import androidx.annotation.StringRes

data class UserInfoErrorState(
    @StringRes val errorFirstName: Int = -1,
    @StringRes val errorLastName: Int = -1,
    @StringRes val errorEmail: Int = -1,
    @StringRes val errorConfirmEmail: Int = -1,
    @StringRes val errorPhoneNumber: Int = -1,
    @StringRes val errorCpfNumber: Int = -1,
    @StringRes val errorPassword: Int = -1,
    @StringRes val errorTermsAndConditions: Int = -1
)
