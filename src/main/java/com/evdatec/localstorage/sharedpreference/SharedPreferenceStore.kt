/*
 * Keeps the app's small persistent values in one private SharedPreferences file: tokens, counters,
 * flags, the rating prompt state, and Gson JSON copies of the account, app config and country.
 * Each setter opens an editor, writes one or more keys and calls apply(), so the new value can be
 * read from memory at once while the disk write happens in the background. Getters fall back to
 * fixed defaults when a key is missing: empty strings for text, 0 for counters, false for most
 * flags and "{}" for JSON objects. clearAccountData resets the account-related keys together in a
 * single apply().
 */
package com.evdatec.localstorage.sharedpreference

import org.threeten.bp.ZonedDateTime

import app.util.DateUtils
import app.util.AndroidUtils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.location.Country
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState
import com.evdatec.domain.model.wordpress.WordPressContent

class SharedPreferenceStore constructor(private val context: Context) : PreferenceStorage {

  /**
   * Key names are the identifiers stored on disk; renaming one makes values saved under the old
   * name unreachable.
   */
  companion object {
    private const val PREFS_ASK_FOR_RATING_SEEN_LAST = "prefs_ask_for_rating_seen_last"
    private const val PREFS_ASK_FOR_RATING_FINISHED_FLOW =
        "prefs_ask_for_rating_finished_flow"
    private const val PREFS_NUMBER_OF_SUCCESS_PURCHASES =
        "prefs_afr_number_of_success_purchases"
    private const val PREFS_TOKEN = "prefs_access_token"
    private const val PREFS_REFRESH_TOKEN = "prefs_refresh_token"
    private const val PREFS_LAST_SEEN_PROMOTION_VERSION = "prefs_last_seen_promo_version"
    private const val PREFERENCE_APP_CONFIG_DATA = "preference_app_config"
    private const val PREFERENCE_ACCOUNT_DATA = "preference_account_data"
    private const val PREFERENCE_NEW_WAITING_LIST_STATE_DATA =
        "preference_new_waiting_list_state"
    private const val PREFERENCE_COUNTRY = "pref_application_country"
    private const val INDIGO_EXCLUDED_FIELDS_KEY = "indigo_excluded_fields"
    private const val PREFERENCE_SET_FIRST_TIME = "isFirstTime"
    private const val PREFERENCE_ACCOUNT_PAY_AS_YOU_GO = "pref_set_pay_as_you_go"
    private const val PREFERENCE_ACCOUNT_PASS_AS_HOME = "pref_set_account_pass_as_home"
    private const val PREFS_PENDING_PASSWORD = "prefs_pending_password"
  }

  /**
   * Created on first use and shared by every JSON read and write in this class.
   */
  private val gson: Gson by lazy { Gson() }

  /**
   * Opened lazily, so the Context is only used on first access; every method reads and writes this
   * single file.
   */
  private val preferences: SharedPreferences by lazy {
    context.getSharedPreferences("Indigo_shared_preferences", Context.MODE_PRIVATE)
  }

  // region Generic
  override fun hasKey(key: String): Boolean = preferences.contains(key)

  /**
   * A missing key reads as false, so a flag that was never set looks the same as one set to false;
   * hasKey tells them apart.
   */
  override fun getFlag(flagKey: String): Boolean = preferences.getBoolean(flagKey, false)

  override fun setFlag(flagKey: String, value: Boolean) {
    val editor = preferences.edit()
    editor.putBoolean(flagKey, value)
    editor.apply()
  }
  // endregion

  // region Access token
  override fun setAccessToken(accessToken: String) {
    val editor = preferences.edit()
    editor.putString(PREFS_TOKEN, accessToken)
    editor.apply()
  }

  override fun getAccessToken(): String {
    // A missing token yields "", the same value clearAccountData writes, so a cleared token and
    // one never stored look alike here.
    return preferences.getString(PREFS_TOKEN, "").orEmpty()
  }
  // endregion

  // region Refresh token
  override fun setRefreshToken(refreshToken: String) {
    val editor = preferences.edit()
    editor.putString(PREFS_REFRESH_TOKEN, refreshToken)
    editor.apply()
  }

  override fun getRefreshToken(): String {
    return preferences.getString(PREFS_REFRESH_TOKEN, "").orEmpty()
  }
  // endregion

  // region Purchase count
  override fun incrementPurchaseCount() {
    // Reads the stored count and writes count + 1: a stored 2 becomes 3, and with nothing stored
    // the read gives 0 and 1 is written.
    val count = getSuccessfulPurchaseCount()

    val editor = preferences.edit()
    editor.putInt(PREFS_NUMBER_OF_SUCCESS_PURCHASES, count + 1)
    editor.apply()
  }

  override fun getSuccessfulPurchaseCount(): Int {
    return preferences.getInt(PREFS_NUMBER_OF_SUCCESS_PURCHASES, 0)
  }
  // endregion

  // region Ask for rating
  override fun setRatingPromptLastSeen(lastTime: ZonedDateTime) {
    val editor = preferences.edit()
    // Stored as an ISO offset string so that getAskForRatingSeenLast can parse it back into a
    // ZonedDateTime.
    editor.putString(PREFS_ASK_FOR_RATING_SEEN_LAST, DateUtils.toIsoOffsetString(lastTime))
    editor.apply()
  }

  override fun getAskForRatingSeenLast(): ZonedDateTime? {
    // The null default means a prompt that was never seen returns null instead of a parsed
    // placeholder.
    val value = preferences.getString(PREFS_ASK_FOR_RATING_SEEN_LAST, null)
    return value?.let { DateUtils.parseIsoDateTime(it) }
  }

  override fun isAskForRatingFinished(): Boolean {
    return preferences.getBoolean(PREFS_ASK_FOR_RATING_FINISHED_FLOW, false)
  }

  override fun markAskForRatingFinished() {
    val editor = preferences.edit()
    editor.putBoolean(PREFS_ASK_FOR_RATING_FINISHED_FLOW, true)
    editor.apply()
  }
  // endregion

  // region App config
  override fun getAppConfig(): WordPressContent {
    // With nothing saved, "{}" makes Gson build a WordPressContent with its fields unset instead
    // of returning null.
    val json = preferences.getString(PREFERENCE_APP_CONFIG_DATA, "{}")
    return gson.fromJson(json, WordPressContent::class.java)
  }

  override fun saveAppConfig(wordPressContent: WordPressContent) {
    val editor = preferences.edit()
    editor.putString(PREFERENCE_APP_CONFIG_DATA, gson.toJson(wordPressContent))
    editor.apply()
  }
  // endregion

  // region Account
  override fun saveAccountData(accountData: AccountModel) {
    val editor = preferences.edit()
    editor.putString(PREFERENCE_ACCOUNT_DATA, gson.toJson(accountData))
    editor.apply()
  }

  override fun getAccountData(): AccountModel {
    // The same "{}" default applies here, so an AccountModel is returned even before any account
    // was saved.
    val data = preferences.getString(PREFERENCE_ACCOUNT_DATA, "{}")
    return gson.fromJson(data, AccountModel::class.java)
  }

  override fun isPayAsYouGo(): Boolean =
      preferences.getBoolean(PREFERENCE_ACCOUNT_PAY_AS_YOU_GO, false)

  override fun setPayAsYouGo(value: Boolean) {
    val editor = preferences.edit()
    editor.putBoolean(PREFERENCE_ACCOUNT_PAY_AS_YOU_GO, value)
    editor.apply()
  }

  override fun isAccountPassAsHome(): Boolean =
      preferences.getBoolean(PREFERENCE_ACCOUNT_PASS_AS_HOME, false)

  override fun setAccountPassAsHome(value: Boolean) {
    val editor = preferences.edit()
    editor.putBoolean(PREFERENCE_ACCOUNT_PASS_AS_HOME, value)
    editor.apply()
  }

  /**
   * Writes "{}" and "" instead of removing the JSON and token keys, so getAccountData still
   * returns an object and the token getters return "". The two account flags are removed and read
   * as false again.
   */
  override fun clearAccountData() {
    val editor = preferences.edit()
    editor.putString(PREFERENCE_ACCOUNT_DATA, "{}")
    editor.putString(PREFS_TOKEN, "")
    editor.putString(PREFS_REFRESH_TOKEN, "")
    editor.remove(PREFERENCE_ACCOUNT_PASS_AS_HOME)
    editor.remove(PREFERENCE_ACCOUNT_PAY_AS_YOU_GO)
    editor.apply()
  }

  override fun getAccountEmail(): String {
    // Parses the whole account JSON and takes emailAddress from its component5() value; the result
    // is "" when that value or its email is null.
    return getAccountData().component5()?.emailAddress.orEmpty()
  }

  override fun getPendingPassword(): String = preferences.getString(PREFS_PENDING_PASSWORD, "").orEmpty()
  // endregion

  // region Waiting list state
  override fun getWaitingListState(): WaitingListPurchaseState {
    // Falls back to NO_ACTION's name when nothing is stored; valueOf throws
    // IllegalArgumentException if the stored text matches no constant.
    val waitingListState = preferences
        .getString(PREFERENCE_NEW_WAITING_LIST_STATE_DATA, WaitingListPurchaseState.NO_ACTION.name).orEmpty()
    return WaitingListPurchaseState.valueOf(waitingListState)
  }

  override fun saveWaitingListState(waitingListPurchaseState: WaitingListPurchaseState) {
    // Stores the enum constant's name, which getWaitingListState passes to valueOf, so renaming a
    // constant makes older stored values fail to read.
    preferences.edit()
        .putString(PREFERENCE_NEW_WAITING_LIST_STATE_DATA, waitingListPurchaseState.name)
        .apply()
  }
  // endregion

  // region Country
  override fun getCountry(): Country? {
    // A missing key reads as "", and the blank check turns that into null before anything reaches
    // Gson.
    val countryJsonData = preferences.getString(PREFERENCE_COUNTRY, "").orEmpty()
    return if (AndroidUtils.isBlank(countryJsonData)) {
      null
    } else {
      gson.fromJson(countryJsonData, Country::class.java)
    }
  }
  // endregion

  // region first time
  override fun isFirstTime(): Boolean {
    // Reading has a side effect: the first call returns true and writes false, so every later call
    // returns false, including a second call in the same session.
    val currentState = preferences.getBoolean(PREFERENCE_SET_FIRST_TIME, true)
    if (currentState) {
      markFirstTimeDone()
    }
    return currentState
  }

  private fun markFirstTimeDone() {
    val editor = preferences.edit()
    editor.putBoolean(PREFERENCE_SET_FIRST_TIME, false)
    editor.apply()
  }
  // endregion

  // region Excluded fields
  override fun getExcludedFields(): String {
    // Stored and returned as one plain string, or "" when it was never set.
    return preferences.getString(INDIGO_EXCLUDED_FIELDS_KEY, "").orEmpty()
  }

  override fun setExcludedFields(excludedFields: String) {
    val editor = preferences.edit()
    editor.putString(INDIGO_EXCLUDED_FIELDS_KEY, excludedFields)
    editor.apply()
  }
  // endregion

  // region Promo version
  override fun getLastSeenPromoVersion(): Int {
    // Returns 0 when no promotion version has been stored.
    return preferences.getInt(PREFS_LAST_SEEN_PROMOTION_VERSION, 0)
  }

  override fun setLastSeenPromoVersion(version: Int) {
    val editor = preferences.edit()
    editor.putInt(PREFS_LAST_SEEN_PROMOTION_VERSION, version)
    editor.apply()
  }
  // endregion
}
