/*
 * Declares no members and only inherits from EmptyParcelableClassKey.
 */
package com.evdatec.ui.accountpage.accountqrcode

import com.evdatec.ui.EmptyParcelableClassKey

class AccountQrScreen : EmptyParcelableClassKey() {


}
