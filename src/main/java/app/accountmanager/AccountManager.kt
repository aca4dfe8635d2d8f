package app.accountmanager

import app.account2.AccountView

/**
 * The signed-in account as the app's services hold it; the same contract as AccountView, under
 * its own type so the services get the account manager rather than the token session.
 */
interface AccountManager : AccountView
