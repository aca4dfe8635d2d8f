/*
 * Plugs the Getnet gateway into the PspService contract. It hands back the configuration it was
 * given and supplies a Getnet card-entry view for the form. Payment goes through a
 * ReservationPaymentFlow built from the caller's reservations API and account view.
 */
package app.payment

import android.content.Context
import app.account2.AccountView
import app.callback.PaymentCallback
import app.psp.PspService
import com.google.android.gms.wallet.PaymentData
import com.evdatec.domain.model.payment.PSPConfig
import com.evdatec.ui.psp.getnet.GetnetCreditCardView
import reservation.api.client.ReservationsApi
import reservation.payment.AbstractPaymentFlow
import reservation.payment.ReservationPaymentFlow
import ui.widget.BaseFrameLayout
import ui.widget.CardFormListener

class GetnetPspProvider(
    private val pspConfig: PSPConfig
) : PspService {

    companion object

    /**
     * A fixed label, independent of the supplied config.
     */
    fun providerName(): String {
        return "GETNET"
    }

    /**
     * The view receives the form listener and credit-card flow unchanged.
     */
    override fun createCreditCardView(
        context: Context,
        pspCardFormListener: CardFormListener,
        creditCardFlow: PspService.CreditCardFlow
    ): BaseFrameLayout = GetnetCreditCardView(
        context,
        pspCardFormListener,
        creditCardFlow
    )

    override fun config(): PSPConfig = pspConfig

    override fun pay(paymentData: PaymentData, listener: PaymentCallback) {}

    /**
     * The flow does not depend on the config; only the API client and account view passed here
     * vary it.
     */
    override fun createPaymentFlow(
        reservationsServiceAPI: ReservationsApi,
        accountManager: AccountView,
    ): AbstractPaymentFlow {
        return ReservationPaymentFlow(
            reservationsServiceAPI,
            accountManager
        )
    }
}
