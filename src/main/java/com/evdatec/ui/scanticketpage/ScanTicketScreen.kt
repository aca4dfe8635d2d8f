/*
 * Navigation key for the scan-ticket screen, with `AccountScreen` as its parent, carrying an
 * optional ticketless deep link. Only that link is written to a parcel, so permission flags and
 * listeners return to their defaults after restore. Both permission listeners start as no-ops
 * until the owner sets them, and the two request methods just invoke whichever listener is
 * current.
 */
package com.evdatec.ui.scanticketpage

import android.os.Parcel
import android.os.Parcelable

import com.evdatec.ui.accountpage.AccountScreen

import flow.ClassKey
import flow.TreeKey

class ScanTicketScreen(
    var ticketlessDeepLink: String? = null
) : ClassKey(), Parcelable, TreeKey {

    /**
     * Gives Java callers `hasCameraPermission()` instead of `getHasCameraPermission()`.
     */
    @get:JvmName("hasCameraPermission")
    var hasCameraPermission: Boolean = false

    @set:JvmName("setIsCameraPermissionRequested")
    var isCameraPermissionRequested: Boolean = false

    private var requestCameraPermissionListener: () -> Unit = NoOpRequestCameraPermissionAction()
    private var onClickRequestCameraPermissionListener: () -> Unit = NoOpCameraPermissionAction()

    /**
     * Returns a new `AccountScreen` on each call.
     */
    override fun getParentKey(): Any {
        return AccountScreen()
    }

    fun requestCameraPermission() {
        requestCameraPermissionListener.invoke()
    }

    fun requestCameraPermissionByUser() {
        onClickRequestCameraPermissionListener.invoke()
    }

    fun setOnClickRequestCameraPermissionListener(listener: () -> Unit) {
        onClickRequestCameraPermissionListener = listener
    }

    fun setRequestCameraPermissionListener(listener: () -> Unit) {
        requestCameraPermissionListener = listener
    }

    /**
     * Reads back the one string `writeToParcel` writes; a null link stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ticketlessDeepLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanTicketScreen> {
        override fun createFromParcel(parcel: Parcel): ScanTicketScreen {
            return ScanTicketScreen(parcel)
        }

        override fun newArray(size: Int): Array<ScanTicketScreen?> {
            return arrayOfNulls(size)
        }
    }
}
