/*
 * Marks the home screen as an open, parcelable key holding no data.
 */
package com.evdatec.ui.homepage

import com.evdatec.ui.EmptyParcelableClassKey

open class HomeScreen: EmptyParcelableClassKey()
