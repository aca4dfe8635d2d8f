/*
 * This Flow screen key lets the account page report logout to an optional listener; with no
 * listener set, userLoggedOut does nothing.
 */
package com.evdatec.ui.accountpage

import com.evdatec.ui.EmptyParcelableClassKey

class AccountScreen: EmptyParcelableClassKey() {
    private var accountScreenListener: AccountScreenListener? = null

    fun setAccountScreenListener(listener: AccountScreenListener) {
        accountScreenListener = listener
    }

    fun userLoggedOut() {
        accountScreenListener?.onLoggedOut()
    }

    interface AccountScreenListener {
        fun onLoggedOut()
    }
}
