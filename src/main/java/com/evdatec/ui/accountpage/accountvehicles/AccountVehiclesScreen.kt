/*
 * Flow navigation key for the vehicles screen, with AccountScreen as its parent key.
 */
package com.evdatec.ui.accountpage.accountvehicles

import com.evdatec.ui.EmptyParcelableClassKey
import com.evdatec.ui.accountpage.AccountScreen
import flow.TreeKey

class AccountVehiclesScreen : EmptyParcelableClassKey(), TreeKey {

    override fun getParentKey(): Any = AccountScreen()
}
