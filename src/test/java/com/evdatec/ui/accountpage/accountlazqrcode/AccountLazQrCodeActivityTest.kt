/*
 * Checks the screens that draw an account's QR code, with BackendStandIn answering the requests.
 * Each test signs in and reaches its screen in a different way: by a direct intent, from the main
 * activity's bottom bar, or through the account tab. It then waits until the image view holds a
 * BitmapDrawable. decode reads that bitmap back with ZXing's QRCodeReader, so the tests compare
 * the encoded text rather than pixels.
 */
package com.evdatec.ui.accountpage.accountlazqrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.binding.AccountPreferencesBinding2
import app.binding.ToolbarCoordinatorBinding
import app.binding.ToolbarGroupBinding
import com.evdatec.R
import com.evdatec.ui.accountpage.accountqrcode.AccountQrCodeActivity
import com.evdatec.ui.accountpage.accountqrcode.AccountQrCodeLayout
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.openAccountTab
import com.evdatec.ui.mainpage.MainActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import testing.Await
import com.evdatec.ui.accountpage.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class AccountLazQrCodeActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** With pay-as-you-go switched on, the QR screen shows the account's access code. */
    @Test
    fun showsTheAccessCode() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountLazQrCodeActivity::class.java)
        val activity = Robolectric.buildActivity(AccountLazQrCodeActivity::class.java, intent).setup().get()
        val screen = AccountPreferencesBinding2.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

        // The subscription row's switch is its first CompoundButton; clicking it turns
        // pay-as-you-go on.
        screen.switchSubscription.first(CompoundButton::class.java)!!.performClick()
        // Runs the main looper's pending tasks so the switch's effect reaches the views before the
        // checks.
        ShadowLooper.idleMainLooper()
        // Once the switch is on, the disabled message is hidden and the icon holds a generated
        // bitmap.
        assertEquals(View.GONE, screen.tvQrCodeDisabled.visibility)
        assertTrue(screen.icon.drawable is BitmapDrawable)
    }

    /** The QR tab shows the portal's token for Jane as a QR code. */
    @Test
    fun qrTabShowsThePortalToken() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        main.findViewById<View>(R.id.navigation_qr).performClick()
        // The QR tab's layout is in the view tree only after the click has been handled, so the
        // test waits for it.
        Await.until { main.window.decorView.first(AccountQrCodeLayout::class.java) != null }
        val tab = ToolbarCoordinatorBinding.bind(main.window.decorView.first(AccountQrCodeLayout::class.java)!!.getChildAt(0))
        // The image is shown only once the token has arrived and been drawn, so both conditions
        // are awaited together.
        Await.until { tab.ivMyQrCode.visibility == View.VISIBLE && tab.ivMyQrCode.drawable is BitmapDrawable }
        assertEquals("IND1001-QR-8C41E2", decode((tab.ivMyQrCode.drawable as BitmapDrawable).bitmap))
        // Exactly one request for the token goes to the portal host for this account, so the tab
        // fetches it once.
        assertEquals(1, backend.server.received().count { it.host == "portal.example" && it.path == "accounts/acc-1001/qrcode" })
    }

    /** Account's "My QR code" opens the QR screen, which shows Jane's code. */
    @Test
    fun accountMyQrCodeShowsTheCode() {
        signIn()
        val (main, page) = openAccountTab()
        // accountItem10 is the account page's My QR code item.
        page.accountItem10.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // The click must start AccountQrCodeActivity, which is then built from the same intent.
        assertEquals(AccountQrCodeActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(AccountQrCodeActivity::class.java, intent).setup().get()
        val screen = ToolbarGroupBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        Await.until { screen.qrCodeIv.drawable is BitmapDrawable }
        assertEquals("IND1001-QR-8C41E2", decode((screen.qrCodeIv.drawable as BitmapDrawable).bitmap))
    }

    /**
     * Returns the text of the QR code drawn in bitmap; QRCodeReader throws when it finds no code.
     */
    private fun decode(bitmap: Bitmap): String {
        // Copies every pixel, row by row with a stride equal to the width, into an ARGB int array.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The luminance source turns the ARGB pixels to grey and the hybrid binarizer turns them
        // to black and white; the reader then locates and decodes the code.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
