/*
 * Declares an empty screen key with no fields of its own.
 */
package com.evdatec.ui.mainpage

import com.evdatec.ui.EmptyParcelableClassKey

class EmptyScreen : EmptyParcelableClassKey()
