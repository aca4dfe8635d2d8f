package com.evdatec.ui.ticket

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import app.binding.PurchaseDetailsBinding3
import app.binding.ScanTicketBinding
import app.binding2.PurchaseSliderBinding
import com.evdatec.R
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.accountpage.texts
import com.evdatec.ui.confirmation.ThankYouActivity
import com.evdatec.ui.mainpage.MainActivity
import com.google.android.gms.location.LocationServices
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.BackendStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TicketActivityTest {
    @get:Rule
    val backend = BackendStandIn()

    /** Idles the main looper against the clock (animations, replies) until the condition holds. */
    private fun await(condition: () -> Boolean) {
        // At most 200 rounds run, giving 20 s of looper time and about 4 s of sleeping before the
        // AssertionError. The condition is checked after each idle, so anything it posts runs in
        // the next round.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** The scan tab of the main screen, standing at the Paris Opéra car park. */
    private fun scanTab(): Pair<MainActivity, ScanTicketBinding> {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted up front, so neither the location lookup nor the camera
        // scanner asks at runtime.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply {
            latitude = 48.8716; longitude = 2.3318; time = System.currentTimeMillis()
        })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app)).setup().get()
        main.findViewById<View>(R.id.navigation_scan_ticket).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The scan tab's layout is the first child of the first child of content_frame, and the
        // binding is made on that view.
        return main to ScanTicketBinding.bind(main.findViewById<ViewGroup>(R.id.content_frame).getChildAt(0).let { (it as ViewGroup).getChildAt(0) })
    }

    private fun ticketScreen(from: Activity): Pair<TicketActivity, PurchaseDetailsBinding3> {
        // nextStartedActivity takes the intent MainActivity started and removes it from the
        // shadow's queue, so each call reads the next start.
        val ticket = Robolectric.buildActivity(TicketActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The window manager shows the window (Robolectric leaves it hidden, and a hidden Lottie view never plays).
        (ticket.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        return ticket to PurchaseDetailsBinding3.bind(ticket.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** A typed ticket number shows its amount at the nearby car park; a swipe pays it with the account's card. */
    @Test
    fun typedTicketIsPaidWithTheAccountCard() {
        signIn()
        val (main, scan) = scanTab()
        scan.ticketNumberEt.setText("100200300400")
        scan.addTicketBtn.findViewById<View>(R.id.baseButton).performClick()
        val (ticket, screen) = ticketScreen(main)
        await { screen.pivTicketCarParkItem.texts().contains("Paris Opéra") }

        screen.btnTicketConfirm.findViewById<View>(R.id.baseButton).performClick()
        await { screen.tvTicketTotalPrice.text.isNotEmpty() }
        // The total must contain a euro sign; the text itself serves as the failure message.
        assertTrue(screen.tvTicketTotalPrice.text.toString(), screen.tvTicketTotalPrice.text.contains("€"))

        val slider = PurchaseSliderBinding.bind(screen.psTicket.getChildAt(0))
        for (action in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // A move and a release at x = 10 000, far past any slider width, drag the slider to
            // its end.
            slider.button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10_000f, 0f, 0))
        }
        // On a device the loader loops until the payment is answered; Robolectric stops an endless loop after one repeat.
        await {
            if (!slider.animationLoader.isAnimating) slider.animationLoader.playAnimation()
            shadowOf(ticket).peekNextStartedActivity()?.component?.className == ThankYouActivity::class.java.name
        }
        // Exactly one payment call is made. Its body must carry the ticket number and 3001, and
        // the body is printed as the failure message otherwise.
        val paid = backend.server.received().single { it.path == "MakeCreditCardPaymentTicket" }.body
        assertTrue(paid, paid.contains("100200300400") && paid.contains("3001"))
    }

    /** A QR code of a ticket number held to the scanner opens that ticket; an unknown number shows the backend's mapped error. */
    @Test
    fun scannedCodeOpensItsTicketAndAnUnknownNumberShowsTheError() {
        val (main, scan) = scanTab()
        // The encoded matrix is painted pixel by pixel into a bitmap of the same 240×240 size,
        // black where a module is set and white elsewhere, giving the scanner a frame to decode.
        val code = QRCodeWriter().encode("100200300401", BarcodeFormat.QR_CODE, 240, 240)
        val frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) frame.setPixel(x, y, if (code[x, y]) Color.BLACK else Color.WHITE)
        // decodeFrame returns true when a code was read. The decoded number then leaves the tab as
        // the ticket extra of the next started activity.
        assertTrue(scan.scannerContainer.first(ZXingScannerView::class.java)!!.decodeFrame(frame))
        assertEquals("100200300401", shadowOf(main).nextStartedActivity.getStringExtra("extra_ticket_number"))

        // The QR start was consumed just above, so ticketScreen builds the start caused by typing
        // 999.
        scan.ticketNumberEt.setText("999")
        scan.addTicketBtn.findViewById<View>(R.id.baseButton).performClick()
        val (ticket, screen) = ticketScreen(main)
        await { screen.pivTicketCarParkItem.texts().contains("Paris Opéra") }
        screen.btnTicketConfirm.findViewById<View>(R.id.baseButton).performClick()
        // The whole window is searched for the RESPONSE_102 string resource, because the error is
        // not shown in a bound view.
        await { ticket.window.decorView.texts().contains(ticket.getString(R.string.RESPONSE_102)) }
        ticket.onBackPressed()
    }
}
