/*
 * Holds one document field as a type tag plus its entered value.
 */
package com.evdatec.ui.missingaccountinformation.field

data class MissingAccountInformationField(
    val fieldType: String,
    val fieldValue: String,
) {
    companion object
}
