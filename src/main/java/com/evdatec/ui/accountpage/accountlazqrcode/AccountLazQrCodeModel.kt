/*
 * Produces the content for the QR code: an encrypted token tagged for pay-as-you-go or for
 * subscription use, or a string-resource error when neither applies. The pay-as-you-go and
 * auto-renew switches are backed by flags in preference storage, while the account id and
 * credit-card check come from the account manager. Results leave through the inherited view,
 * tokens via showError and error resource ids via showQrCode. clearSubscriptions and
 * setSubscriptionEnabled each call a view method that AccountLazQrCodePresenterImpl answers with
 * loadQrCode.
 */
package com.evdatec.ui.accountpage.accountlazqrcode

import android.os.Build
import app.account2.AccountView
import app.util.DateUtils
import com.evdatec.R
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionResponse
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import crypto.Pbkdf2Encryptor
import codec.ByteEncoder
import encoding.Base64Encoder
import encoding.BytesToStringConverter
import encoding.LegacyBase64Encoder
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

class AccountLazQrCodeModel(
    private val accountManager: AccountView,
    private val sharedPreferenceProvider: PreferenceStorage
) : LazQrCodeModel() {

    // Character codes of the token encryption key
    private val keyCodes: List<Int> = "ENCRYPTION_KEY_PLACEHOLDER".map { it.code }

    /**
     * Read by loadQrCode when pay-as-you-go is off; clearSubscriptions resets it to empty before
     * each reload.
     */
    private var subscriptions: List<SubscriptionResponse> = emptyList()

    override fun isSubscriptionEnabled(): Boolean {
        return sharedPreferenceProvider.isPayAsYouGo()
    }

    /**
     * The stored flag is written before showEmptyState, so the reload that follows already sees
     * the new mode.
     */
    override fun setSubscriptionEnabled(value: Boolean) {
        sharedPreferenceProvider.setPayAsYouGo(value)
        view.showEmptyState()
    }

    override fun isAutoRenewEnabled(): Boolean {
        return sharedPreferenceProvider.getFlag(AUTO_RENEW_FLAG)
    }

    override fun setAutoRenewEnabled(value: Boolean) {
        sharedPreferenceProvider.setFlag(AUTO_RENEW_FLAG, value)
    }

    /**
     * Reports whether the account has credit cards; the presenter uses this to decide whether the
     * subscription switch may stay on.
     */
    override fun isLoggedIn(): Boolean {
        return accountManager.hasCreditCards()
    }

    override fun clearSubscriptions() {
        subscriptions = emptyList()
        view.setLoading(false)
    }

    /**
     * Decision order: a blank account id always gives the invalid-account error. Otherwise the
     * pay-as-you-go flag wins and tags the token LAZP, then an active subscription tags it LAZS,
     * and failing both the no-subscription error is shown. The current epoch milliseconds go into
     * every token, so codes made at different moments differ.
     */
    override fun loadQrCode() {
        val value = DateUtils.now2().toInstant().toEpochMilli().toString()
        if (getAccountIdV3().isBlank()) {
            showErrorCode(R.string.account_qr_code_invalid_account)
        } else {
            if (isSubscriptionEnabled()) {
                showQrToken(buildToken("LAZP", getAccountIdV3(), value))
            } else {
                if (hasActiveSubscription(subscriptions)) {
                    showQrToken(buildToken("LAZS", getAccountIdV3(), value))
                } else {
                    showErrorCode(R.string.account_no_active_subscription)
                }
            }
        }
    }

    /**
     * Joins the parts with colons, so LAZS, 42 and 1000 become LAZS:42:1000, encrypts those bytes,
     * and returns the result read as UTF-8 text.
     */
    private fun buildToken(value1: String, value2: String, value3: String): String {
        return Pbkdf2Encryptor(BytesToStringConverter().decode(keyCodes), createDigestProvider())
            .encrypt("$value1:$value2:$value3".toByteArray())
            .decodeToString()
    }

    private fun getAccountIdV3(): String {
        return accountManager.getUserInfo().idV3
    }

    /**
     * Base64Encoder is chosen on API level 26 and above, LegacyBase64Encoder on older devices.
     */
    private fun createDigestProvider(): ByteEncoder<ByteArray> {
        return if (Build.VERSION.SDK_INT >= 26) Base64Encoder() else LegacyBase64Encoder()
    }

    private fun showErrorCode(message: Int) {
        view.showQrCode(message)
    }

    private fun showQrToken(token: String) {
        view.showError(token)
    }

    // True when at least one active subscription has already taken effect
    private fun hasActiveSubscription(subscriptions: List<SubscriptionResponse>): Boolean {
        val now = ZonedDateTime.now()
        // State matches Active in any letter case. An effectiveDate equal to now counts as in
        // effect, an empty or all-inactive list gives false, and an effectiveDate not in this
        // pattern makes parse throw.
        val activeSubscriptions = subscriptions.filter { it.state.equals("Active", ignoreCase = true) }
        // Effective dates carry no zone of their own, so they are read in the device's default
        // time zone.
        val dateTimeFormatter = DateTimeFormatter
            .ofPattern("MM/dd/yyyy HH:mm:ss")
            .withZone(ZoneId.systemDefault())
        return activeSubscriptions.takeIf { it.isNotEmpty() }
            ?.any {
                !ZonedDateTime.parse(it.effectiveDate, dateTimeFormatter).isAfter(now)
            } ?: false
    }

    companion object {
        // The stored flag behind the auto-renew switch.
        private const val AUTO_RENEW_FLAG = "pref_laz_qr_auto_renew"
    }
}
