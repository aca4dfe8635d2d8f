/*
 * Holds the signed-in account in memory: setAccount turns an AccountModel into a token, user info,
 * cards, vehicles and promotions, which the getters and has/is checks then read back. saveAccount
 * persists the model to PreferenceStorage before applying it. Construction loads the stored
 * account, blanks its billing country and saves it again. A non-empty token marks the session as
 * signed in, and subclasses decide how the token is taken from the model.
 */
package app.account2

import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.data.dto.api.authorisation.LoginResponse
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.account.Promotion
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.model.reservation.Reservation
import com.evdatec.model.signup.SignUpData

import app.storage2.ReservationVehicle
import app.util.AndroidUtils
import app.validation.AddressValidator
import app.validation.FullAddressValidator

abstract class AccountSession : AccountView {

    private var reservations: List<Reservation> = emptyList()
    /**
     * Empty means signed out: hasToken compares against the empty string, and setAccount resets it
     * to empty for an invalid account.
     */
    private var token: String = ""
    private var defaultName: String = ""
    private lateinit var signUpData: SignUpData
    private var vehicles: List<ReservationVehicle> = emptyList()
    private var rememberMe = false
    private var isLocationOn = false
    private var userInfo: UserInfo = UserInfo()
    private var creditCards: List<CreditCard> = emptyList()
    private var promotions: List<Promotion> = ArrayList()

    private val addressValidator: AddressValidator = FullAddressValidator()

    /**
     * Order matters: the default name is read first, then clearBillingCountry loads, saves and
     * applies the stored account, so the session starts with whatever was persisted. Because of
     * this, extractToken already runs during construction.
     */
    init {
        initDefaultName()
        clearBillingCountry()
        signUpData = SignUpData()
    }

    private fun initDefaultName() {
        defaultName = Indigo.instance.resources.getString(R.string.uk_country_value)
    }

    private fun clearReservations() {
        reservations = emptyList()
    }

    override fun getBillingAddress(): Address = userInfo.billingAddress

    override fun getDeliveryAddress(): Address = userInfo.deliveryAddress

    override fun getUserInfo(): UserInfo = userInfo

    override fun getBookings(): List<CreditCard> = getCards()

    @Suppress("UNCHECKED_CAST")
    override fun setBookings(creditCards: List<*>) {
        // The cast does not check elements at runtime, so a list of another type is accepted here
        // and only fails where a card is read.
        this.creditCards = creditCards as List<CreditCard>
    }

    override fun getReservations(): List<Reservation> = reservations

    override fun getVehicles(): List<ReservationVehicle> = vehicles

    override fun getSessionToken(): String = token

    private fun mapCreditCards(model: AccountModel): List<CreditCard> {
        return model
            .accountCardDetail
            ?.map { it -> CreditCard(it) }
            ?: emptyList()
    }

    private fun mapVehicles(model: AccountModel): MutableList<ReservationVehicle> {
        val mappedVehicles = mutableListOf<ReservationVehicle>()
        // Yields an empty list when the individual detail or its vehicle list is null, and a
        // vehicle without a country takes the app config's default country.
        model.parkingIndividualDetail?.vehicles?.forEach { vehicleDto ->
            val country = vehicleDto.country
                ?: Indigo.appComponent.appConfigManager.getAppConfig().defaultCountry()
            val vehicle = ReservationVehicle(
                vehicleDto.id, "", vehicleDto.make, vehicleDto.model,
                vehicleDto.color, vehicleDto.licencePlate, vehicleDto.state, country)
            mappedVehicles.add(vehicle)
        }
        return mappedVehicles
    }

    override fun getCards(): List<CreditCard> = creditCards

    override fun getSignUpData(): SignUpData = signUpData

    override fun clearSession() {
        signUpData = SignUpData()
    }

    /**
     * Resets everything tied to the signed-in account. It leaves sign-up data, remember-me, the
     * location flag and the cached default name as they are; clearSession is what resets sign-up
     * data.
     */
    override fun clearUserData() {
        token = ""
        userInfo = UserInfo()
        creditCards = ArrayList()
        vehicles = emptyList()
        promotions = emptyList()
        clearReservations()
    }

    override fun isSignedIn(): Boolean =
        hasToken()

    override fun isBillingAddressFulfilled(): Boolean =
        userInfo.isBillingAddressFulfilled

    override fun isNotificationsOn(): Boolean =
        userInfo.isNotificationsOn

    override fun setNotificationsEnabled(isEnabled: Boolean) {
        userInfo.isNotificationsOn = isEnabled
    }

    override fun setRememberMe(rememberMe: Boolean) {
        this.rememberMe = rememberMe
    }

    /**
     * Re-reads the resource when it no longer matches the cache, so the value returned always
     * equals the current resource string.
     */
    override fun getLanguageCode(): String {
        if (hasCustomName()) {
            initDefaultName()
        }
        return defaultName
    }

    override fun hasSignUpData(): Boolean = signUpData.hasData()

    override fun setLocationEnabled(isEnabled: Boolean) {
        isLocationOn = isEnabled
    }

    @Suppress("UNCHECKED_CAST")
    override fun setReservations(reservations: List<*>) {
        this.reservations = reservations as List<Reservation>
    }

    override fun isLocationEnabled(): Boolean = isLocationOn

    override fun ignoreFlag(isEnabled: Boolean) {
    }

    override fun hasPromotions(): Boolean = promotions.isNotEmpty()

    override fun hasCreditCards(): Boolean = creditCards.isNotEmpty()

    override fun isTermsAccepted(): Boolean = hasCreditCards()

    /**
     * Null when no card is flagged default; if several are flagged, the first in list order wins.
     */
    override fun getDefaultPaymentMethod(): PaymentMethod? =
        creditCards.firstOrNull { it.isDefault }

    override fun isGuest(): Boolean = false

    override fun hasVehicles(): Boolean = vehicles.isNotEmpty()

    override fun getAccountPromotions(): List<Promotion> = promotions

    override fun refresh() {
        creditCards = mutableListOf()
    }

    /**
     * A valid model replaces the token, user info, cards and vehicles together. An invalid one
     * only clears the token, so isSignedIn turns false while the earlier user info and cards stay
     * in memory.
     */
    override fun setAccount(accountData: AccountModel) {
        if (isValidAccount(accountData)) {
            this.token = extractToken(accountData)
            userInfo = UserInfo(accountData)
            creditCards = mapCreditCards(accountData)
            vehicles = mapVehicles(accountData)
            // While promotions are disabled, the previous promotion list is kept rather than
            // cleared.
            if (Indigo.appComponent.appConfigManager.getAppConfig().isPromotionsEnabled()) {
                promotions = accountData.promotions ?: emptyList()
            }
        } else {
            this.token = ""
        }
    }

    /**
     * Every condition must hold. For example, a model with isLogin true is still rejected if its
     * status is 0, its id is "-1", or AndroidUtils.isBlank reports its token as blank.
     */
    override fun isValidAccount(model: AccountModel?): Boolean {
        if (model == null) {
            return false
        }
        return model.isLogin &&
            model.id != "-1" &&
            model.status != 0 &&
            !AndroidUtils.isBlank(model.token)
    }

    private fun getStoredAccount(): AccountModel = Indigo.appComponent.preferenceStorage().getAccountData()

    override fun saveAccount(accountData: AccountModel, storage: PreferenceStorage) {
        // The model is persisted as given, even if setAccount then rejects it as invalid.
        storage.saveAccountData(accountData)
        setAccount(accountData)
        // Must run after setAccount so that hasCreditCards sees the new cards: a stored true flag
        // with zero mapped cards becomes false, and a false flag stays false.
        storage.setPayAsYouGo(storage.isPayAsYouGo() && hasCreditCards())
    }

    /**
     * Writes the tokens to preferences only; the in-memory token and isSignedIn change only when
     * setAccount later receives a valid account.
     */
    override fun saveLoginResponse(loginResponse: LoginResponse) {
        val prefs = Indigo.appComponent.preferenceStorage()

        prefs.setAccessToken(loginResponse.accessToken)
        prefs.setRefreshToken(loginResponse.refreshToken)
    }

    override fun hasToken(): Boolean {
        return token != ""
    }

    abstract fun extractToken(accountData: AccountModel): String

    /**
     * Checks whether the stored default name differs from the resource value
     *
     * @return boolean
     */
    private fun hasCustomName() =
        Indigo.instance.getResources().getString(R.string.uk_country_value) != defaultName

    /**
     * Called from init. It blanks billingCountry on the stored model when it has an individual
     * detail, then passes the model through saveAccount, which persists it and loads it into this
     * session.
     */
    private fun clearBillingCountry() {
        val accessModel = getStoredAccount()
        accessModel.parkingIndividualDetail?.billingCountry = ""
        saveAccount(accessModel, Indigo.appComponent.preferenceStorage())
    }
}
