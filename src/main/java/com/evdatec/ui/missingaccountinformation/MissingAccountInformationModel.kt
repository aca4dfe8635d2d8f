/*
 * Abstract model for missing account information: it reports which types are missing, loads the
 * information and submits the filled fields.
 */
package com.evdatec.ui.missingaccountinformation

import app.mvp.Presenter
import com.evdatec.ui.missingaccountinformation.field.MissingAccountInformationField

abstract class MissingAccountInformationModel : Presenter<MissingAccountInformationView>() {
    abstract fun getMissingInformation(): List<MissingInformationType>

    abstract fun submitMissingFields(fields: List<MissingAccountInformationField>)

    abstract fun loadInformation()
}
