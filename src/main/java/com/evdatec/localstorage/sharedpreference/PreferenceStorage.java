package com.evdatec.localstorage.sharedpreference;

import calendar.CalendarDate;

import com.evdatec.domain.model.account.AccountModel;
import com.evdatec.domain.model.location.Country;
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState;
import com.evdatec.domain.model.wordpress.WordPressContent;

/**
 * Persisted app state: account, session tokens, locale, cached content, launch counters and
 * per-key flags.
 */
public interface PreferenceStorage {

  void setLoggedIn(boolean isLoggedIn);

  void setAccount(AccountModel accountModel);

  boolean hasAccount();

  AccountModel getAccount();

  String getLocale();

  /**
   * The parameter is named countryCode, while getLocale returns a plain String.
   */
  void setLocale(String countryCode);

  WordPressContent getWordPressContent();

  void setWordPressContent(WordPressContent content);

  Country getCountry();

  int getAppVersionCode();

  CalendarDate getSelectedDate();

  void setSelectedDate(CalendarDate date);

  void setNotificationsEnabled(boolean notificationsEnabled);

  void clear();

  String getAccessToken();

  boolean isFirstLaunch();

  int getLaunchCount();

  void setLaunchCount(int launchCount);

  boolean hasValue(String key);

  /**
   * The boolean is named for the dismissed state that isDismissed reports for a key.
   */
  void setFlag(String key, boolean isDismissed);

  void clearSession();

  boolean isDismissed(String key);

  void setWaitingListPurchaseState(WaitingListPurchaseState waitingListPurchaseState);

  WaitingListPurchaseState getWaitingListPurchaseState();

  void setAuthToken(String authToken);

  void resetWaitingList();

  String getAuthToken();

  boolean isTermsAccepted();

  boolean isOnboardingComplete();

  void setUserEmail(String email);

  String getUserEmail();
}
