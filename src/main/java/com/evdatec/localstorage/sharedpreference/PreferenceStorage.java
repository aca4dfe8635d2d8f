/*
 * Declares the settings the app keeps between runs: the pay-as-you-go and home-pass switches, the
 * account data with its access and refresh tokens, the app configuration content, rating-prompt
 * bookkeeping, the last promo version seen, the waiting-list state and boolean flags looked up by
 * key. getCountry, isFirstTime, getAccountEmail and getPendingPassword have no setter in this
 * interface.
 */
package com.evdatec.localstorage.sharedpreference;

import org.threeten.bp.ZonedDateTime;

import com.evdatec.domain.model.account.AccountModel;
import com.evdatec.domain.model.location.Country;
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState;
import com.evdatec.domain.model.wordpress.WordPressContent;

public interface PreferenceStorage {

  void setPayAsYouGo(boolean value);

  void saveAccountData(AccountModel accountData);

  boolean isPayAsYouGo();

  AccountModel getAccountData();

  String getExcludedFields();

  /**
   * Stores the plain String that getExcludedFields returns.
   */
  void setExcludedFields(String excludedFields);

  WordPressContent getAppConfig();

  void saveAppConfig(WordPressContent wordPressContent);

  Country getCountry();

  /**
   * Has no setter here; incrementPurchaseCount is the only member that changes it.
   */
  int getSuccessfulPurchaseCount();

  /**
   * Read counterpart of setRatingPromptLastSeen, although the names differ.
   */
  ZonedDateTime getAskForRatingSeenLast();

  void setRatingPromptLastSeen(ZonedDateTime lastTime);

  void setAccountPassAsHome(boolean value);

  void clearAccountData();

  String getAccessToken();

  boolean isFirstTime();

  int getLastSeenPromoVersion();

  void setLastSeenPromoVersion(int version);

  boolean hasKey(String key);

  /**
   * The boolean is the value that getFlag reports for a key.
   */
  void setFlag(String flagKey, boolean value);

  void incrementPurchaseCount();

  boolean getFlag(String flagKey);

  void saveWaitingListState(WaitingListPurchaseState waitingListPurchaseState);

  WaitingListPurchaseState getWaitingListState();

  void setRefreshToken(String refreshToken);

  void markAskForRatingFinished();

  String getRefreshToken();

  boolean isAskForRatingFinished();

  boolean isAccountPassAsHome();

  void setAccessToken(String accessToken);

  String getAccountEmail();

  /**
   * The password that the local biometric login encrypts at enrolment.
   */
  String getPendingPassword();
}
