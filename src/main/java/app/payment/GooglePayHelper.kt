/*
 * Drives Google Pay: builds JSON request bodies from PaymentConfig, asks the payments client
 * whether paying is possible, and launches the payment sheet. Both requests start from baseRequest
 * and share the card payment method. The payment request adds gateway tokenization, transaction
 * totals, merchant info and an email requirement. The payment result is resolved through
 * AutoResolveHelper onto the activity under requestCode, so payment needs the Activity
 * constructor.
 */
package app.payment

import android.app.Activity
import android.content.Context
import app.di.PaymentConfig
import app.di.PaymentEnvironment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GooglePayHelper {
    private val allowedCardNetworks = JSONArray(PaymentConfig.cardNetworks())
    private val allowedAuthMethods = JSONArray(PaymentConfig.authMethods())

    private val merchantInfo = JSONObject().put("merchantName", PaymentConfig.merchantName())
    private val context: Context
    /**
     * Zero unless the Activity constructor sets it; used as the activity result code for the
     * payment sheet.
     */
    private var requestCode: Int = 0
    /**
     * The readiness builder adds its keys to this object through apply; the payment builder adds
     * its keys to a copy.
     */
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private val paymentsClient: PaymentsClient
    /**
     * Builds the card payment method for Google Pay requests.
     */
    private fun buildCardPaymentMethod(): JSONObject {
        return JSONObject().apply {
            put("type", "CARD")
            put(
                "parameters",
                JSONObject().apply {
                    put("allowedAuthMethods", allowedAuthMethods)
                    put("allowedCardNetworks", allowedCardNetworks)
                    // Both requests ask for a full billing address, since both use this method.
                    put("billingAddressRequired", true)
                    put("billingAddressParameters", JSONObject().apply {
                        put("format", "FULL")
                    })
                }
            )
        }
    }

    /**
     * Readiness checks use the plain card method; only payment requests add tokenization.
     */
    private fun buildTokenizedCardMethod(gatewayId: String): JSONObject {
        return buildCardPaymentMethod().apply {
            put("tokenizationSpecification", buildGatewayTokenization(gatewayId))
        }
    }

    private fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(PaymentEnvironment.environment())
            .build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * PAYMENT_GATEWAY tokenization whose parameters come from PaymentConfig for the given id;
     * requestPayment passes its merchantId here.
     */
    private fun buildGatewayTokenization(gatewayId: String): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(PaymentConfig.tokenizationParameters(gatewayId)))
        }
    }

    private fun buildPaymentDataRequest(price: String, merchantId: String): JSONObject? {
        return try {
            // The string round trip copies baseRequest so these keys never land in the shared
            // base; any allowedPaymentMethods that an earlier readiness check left in the base is
            // replaced by the put below.
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(buildTokenizedCardMethod(merchantId)))
                put("transactionInfo", buildTransactionInfo(price))
                // The same merchantInfo object goes into every payment request.
                put("merchantInfo", merchantInfo)
                put("emailRequired", true)
            }
        } catch (e: JSONException) {
            null
        }
    }

    private fun buildTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            put("countryCode", PaymentConfig.countryCode())
            put("currencyCode", PaymentConfig.currencyCode())
        }
    }

    private fun buildIsReadyToPayRequest(): JSONObject? {
        return try {
            // Writes straight into baseRequest, so after the first check the base carries
            // allowedPaymentMethods; repeat calls overwrite that key with an equal array.
            baseRequest.apply {
                put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
            }
        } catch (e: JSONException) {
            null
        }
    }


    fun checkReadyToPay(listener: ReadyToPayCallback) {
        val request = buildIsReadyToPayRequest()?.toString()
        if (request == null) {
            listener.onResult(false)
            return
        }
        val task = paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request))
        task.addOnCompleteListener { completedTask ->
            try {
                // A null result calls no listener, while an ApiException reports false.
                completedTask.getResult(ApiException::class.java)?.let { listener.onResult(it) }
            } catch (exception: ApiException) {
                listener.onResult(false)
            }
        }
    }

    fun requestPayment(price: String, merchantId: String) {
        val request =
            buildPaymentDataRequest(price, merchantId)?.toString() ?: return
        val task = paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request))
        // Throws ClassCastException unless the helper was built with an Activity; the sheet's
        // outcome reaches that activity's result handler under requestCode.
        AutoResolveHelper.resolveTask(task, context as Activity, requestCode)
    }

    fun interface ReadyToPayCallback {
        fun onResult(ready: Boolean)
    }

    /**
     * Delegates to the Context constructor first, so the client exists before requestCode is set.
     */
    constructor(activity: Activity, requestCode: Int) : this(activity) {
        this.requestCode = requestCode
    }

    /**
     * Property initializers, including the PaymentConfig reads and baseRequest, run before this
     * body.
     */
    constructor(context: Context) {
        this.context = context
        paymentsClient = createPaymentsClient(context)
    }

    companion object
}
