/*
 * Singleton session reading the model's token directly, empty when null.
 */
package app.account2

import com.evdatec.domain.model.account.AccountModel

object TokenAccountSession : AccountSession() {
    override fun extractToken(accountData: AccountModel): String {
        return accountData.token ?: ""
    }
}
