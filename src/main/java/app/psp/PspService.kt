package app.psp

import android.content.Context
import app.account2.AccountView
import app.callback.PaymentCallback
import com.google.android.gms.wallet.PaymentData
import com.evdatec.domain.model.payment.PSPConfig
import reservation.api.client.ReservationsApi
import reservation.payment.AbstractPaymentFlow
import ui.widget.BaseFrameLayout
import ui.widget.CardFormListener

/**
 * A payment service provider (GetnetPspProvider): its card form, its configuration, paying with
 * Google Pay data, and the reservation payment flow.
 */
interface PspService {
    fun createCreditCardView(
        context: Context,
        pspCardFormListener: CardFormListener,
        creditCardFlow: CreditCardFlow
    ): BaseFrameLayout

    fun config(): PSPConfig

    fun pay(paymentData: PaymentData, listener: PaymentCallback)

    fun createPaymentFlow(
        reservationsServiceAPI: ReservationsApi,
        accountManager: AccountView,
    ): AbstractPaymentFlow

    /**
     * Where the card form is shown: the account's card list or the sign-up.
     */
    enum class CreditCardFlow {
        ACCOUNT, SIGN_UP
    }
}
