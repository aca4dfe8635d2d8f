/*
 * Supplies boleto billing data for the purchase screen: loadBoleto prefers the data already stored
 * on the current reservation and otherwise builds one from the account holder's document, while
 * setBoleto saves confirmed data back onto that reservation. Results go to the view, which is cast
 * to BoletoPurchaseView on each call.
 */
package com.evdatec.ui.mypurchase.boleto

import app.account2.AccountView
import com.evdatec.domain.model.account.Boleto
import com.evdatec.manager.ReservationManager

class BoletoAccountModel(
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
) : BoletoPurchasePresenter() {

    override fun loadBoleto() {
        val boleto = reservationManager.getCurrentReservation().boletoInfo
        when {
            boleto != null -> {
                (view() as BoletoPurchaseView).showBoleto(boleto)
            }

            else -> {
                loadBoletoFromAccount()
            }
        }
    }

    override fun setBoleto(boleto: Boleto) {
        // Saving here means a later loadBoleto returns this data instead of rebuilding it from the
        // account.
        reservationManager.getCurrentReservation().boletoInfo = boleto
        (view() as BoletoPurchaseView).showLoading()
    }

    private fun loadBoletoFromAccount() {
        val documentType = this.accountManager.getUserInfo().documentType
        val documentNr = this.accountManager.getUserInfo().documentNumber
        if (documentType == "CNPJ" && documentNr.isNotBlank()) {
            val boleto = Boleto(documentNr)
            (view() as BoletoPurchaseView).showBoleto(boleto)
        } else {
            (view() as BoletoPurchaseView).showBoletoEmpty()
        }
    }
}
