/*
 * Holds one error value per form field. Each Int defaults to -1, and the expiry state defaults to
 * CORRECT.
 */
package com.evdatec.ui.psp.getnet

import com.evdatec.designsystem.view.ExpiryDateView

data class GetnetFormErrorState(
    val errorCardNumber: Int = -1,
    val errorCardName: Int = -1,
    val errorExpiryDateState: ExpiryDateView.ExpiryError = ExpiryDateView.ExpiryError.CORRECT,
    val errorCVC: Int = -1,
    val errorAddress: Int = -1,
    val errorEmail: Int = -1,
    val errorZipCode: Int = -1,
    val errorFirstName: Int = -1,
    val errorLastName: Int = -1,
)
