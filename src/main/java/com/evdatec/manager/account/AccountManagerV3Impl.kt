package com.evdatec.manager.account

import app.account2.AccountSession
import app.accountmanager.AccountManager
import com.evdatec.domain.model.account.AccountModel

/**
 * The account session of the V3 account API: the account's own token, and the promotions that
 * the V3 account details carry apart from the account.
 */
class AccountManagerV3Impl : AccountSession(), AccountManager {
    private var promotions: List<*> = emptyList<Any>()

    override fun extractToken(accountData: AccountModel): String = accountData.token ?: ""

    fun setPromotions(promotions: List<*>) {
        this.promotions = promotions
    }

    fun getPromotions(): List<*> = promotions

    /**
     * Drops everything the session holds for the account.
     */
    fun reset() {
        promotions = emptyList<Any>()
        clearUserData()
        clearSession()
    }
}
