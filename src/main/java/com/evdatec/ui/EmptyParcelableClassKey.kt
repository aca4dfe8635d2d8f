/*
 * Makes a class key parcelable while writing no state; unparcelling yields an anonymous
 * EmptyParcelableClassKey, not the original subclass.
 */
package com.evdatec.ui

import android.os.Parcel
import android.os.Parcelable
import flow.ClassKey

abstract class EmptyParcelableClassKey : ClassKey, Parcelable {

    constructor() : super()
    private constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<EmptyParcelableClassKey> {

        override fun createFromParcel(parcel: Parcel): EmptyParcelableClassKey {
            // The parcel is not read because writeToParcel writes nothing, and an anonymous object
            // is needed because the class is abstract.
            return object : EmptyParcelableClassKey(parcel) {}
        }

        override fun newArray(size: Int): Array<EmptyParcelableClassKey?> {
            return arrayOfNulls(size)
        }
    }
}
