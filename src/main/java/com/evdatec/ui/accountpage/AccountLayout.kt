/*
 * The account page view inflates the page layout. On each attach to a window, it reads the current
 * Flow key as an AccountScreen, builds a fresh presenter from app-component dependencies, and
 * wires the rows and buttons to presenter calls. The presenter then drives the page back through
 * the AccountView methods here, which toggle sections, start activities, replace the Flow screen
 * or show dialogs. Many of these callbacks return early when the view is detached, so results
 * arriving after the page leaves the window are dropped.
 */
package com.evdatec.ui.accountpage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.binding.AccountPageBinding
import flow.Flow
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.ui.accountpage.accountcreditcards.AccountCreditCardsActivity
import com.evdatec.ui.accountpage.accountpreferences.AccountPreferencesActivity
import com.evdatec.ui.accountpage.accountpromotions.AccountPromotionsActivity
import com.evdatec.ui.accountpage.accountqrcode.AccountQrCodeActivity
import com.evdatec.ui.accountpage.accountvehicles.AccountVehiclesScreen
import com.evdatec.ui.accountpage.profile.ProfileActivity
import com.evdatec.ui.activities.page.MyActivitiesScreen
import com.evdatec.ui.login.LoginActivity

class AccountLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), AccountView {

    /**
     * Assigned in init, so it is set before any other method of this view runs.
     */
    private var binding: AccountPageBinding? = null

    /**
     * Set from the Flow key on attach; logOut uses it to reach the screen's listener.
     */
    private var accountScreen: AccountScreen? = null

    /**
     * Assigned only in onAttachedToWindow, so any presenter call before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountPresenter: AccountPresenter

    init {
        // attachToRoot is true, so the inflated page becomes a child of this LinearLayout.
        binding = AccountPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setItemClickListeners() {
        binding?.apply {
            accountItem11.setOnClickListener(::onCreditCardsClicked)
            accountItem5.setOnClickListener(::onLoginClicked)
            accountItem2.setOnClickListener(::onPreferencesClicked)
            // The profile handler is given the secondary button itself rather than anything the
            // listener supplies.
            secondaryButton.setOnButtonClickListener { onProfileClicked(secondaryButton) }
            accountItem14.setOnClickListener(::onRegisterClicked)
            accountItem10.setOnClickListener(::onQrCodeClicked)
        }
    }

    private fun setupSignInListeners() {
        binding?.apply {
            signInButton.setOnButtonClickListener {
                accountPresenter.signIn()
            }
            // This button opens the confirmation dialog directly, while the accountItem8 row goes
            // through the presenter's requestSignOut first.
            signOutButton.setOnClickListener(::onSignOutClicked)
        }
    }

    // Intentionally empty.
    private fun setupDefaults() {
    }

    override fun showQrCode() {
        if (!isAttachedToWindow) return
        context.startActivity(AccountQrCodeActivity.createIntent(context))
    }

    override fun showProfile() {
        if (!isAttachedToWindow) return
        context.startActivity(Intent(context, ProfileActivity::class.java))
    }

    override fun hideActivities() {
        binding?.apply {
            activityItem.makeGone()
            activitesDivider.makeGone()
        }
    }

    /**
     * Unlike the activity launches, this and showVehicles replace the current Flow screen, and
     * neither checks attachment.
     */
    override fun showActivities() {
        Flow.get(this).set(
            MyActivitiesScreen(false)
        )
    }

    override fun logOut() {
        if (!isAttachedToWindow) return
        // Logging out is handed to the AccountScreen key, which forwards it to whatever listener
        // it holds.
        accountScreen?.userLoggedOut()
    }

    override fun showAccountInfo() {
        if (!isAttachedToWindow) return
        binding?.apply {
            accountItemsContainer.makeVisible()
            accountInfoContainer.makeGone()
        }
    }

    override fun hideManageSection() {
        if (!isAttachedToWindow) return
        binding?.vehicleLayout?.apply {
            makeGone()
        }
    }

    /**
     * The support section is the payment layout; neither this method nor showSupportSection checks
     * attachment.
     */
    override fun hideSupportSection() {
        binding?.paymentLayout?.apply {
            makeGone()
        }
    }

    override fun showManageSection() {
        if (!isAttachedToWindow) return
        binding?.vehicleLayout?.apply {
            makeVisible()
        }
    }

    override fun setOptionVisible(visible: Boolean) {
        // accountItem14 is the row wired to onRegisterClicked.
        binding?.accountItem14?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPromotionsVisible(visible: Boolean) {
        binding?.accountItem6?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showPreferences() {
        if (!isAttachedToWindow) return
        context.startActivity(AccountPreferencesActivity.createIntent(context))
    }

    override fun showPromotions() {
        if (!isAttachedToWindow) return
        context.startActivity(AccountPromotionsActivity.createIntent(context))
    }

    override fun showSupportSection() {
        binding?.paymentLayout?.apply {
            makeVisible()
        }
    }

    /**
     * Exactly one state shows: either the sign-in button, or the sign-out button together with its
     * border.
     */
    override fun setSignedInState(signedIn: Boolean) {
        if (!isAttachedToWindow) return
        binding?.apply {
            if (signedIn) {
                signOutButton.makeVisible()
                signOutBorder.makeVisible()
                signInButton.makeGone()
            } else {
                signOutButton.makeGone()
                signOutBorder.makeGone()
                signInButton.makeVisible()
            }
        }
    }

    override fun showManageButton() {
        binding?.apply {
            accountItem4.visibility = View.VISIBLE
            // The listener is attached only here, so the manage row does nothing on click until
            // the presenter calls this. Repeated calls replace the listener.
            accountItem4.setOnClickListener(::onManageAccountClicked)
        }
    }

    override fun showCreditCards() {
        if (!isAttachedToWindow) return
        context.startActivity(AccountCreditCardsActivity.createIntent(context))
    }

    override fun showErrorMessage(message: String) {
        if (!isAttachedToWindow) return
        // Both error dialogs only dismiss on their button; nothing is reported back to the
        // presenter.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(2132017609) { di, _ -> onDismissMessageDialog(di) }
            .create()
            .show()
    }

    override fun showErrorResource(resId: Int) {
        if (!isAttachedToWindow) return
        AlertDialog.Builder(context)
            .setMessage(resId)
            .setPositiveButton(2132017609) { di, _ -> onErrorDialogDismissed(di) }
            .create()
            .show()
    }

    override fun showLogin() {
        if (!isAttachedToWindow) return
        context.startActivity(LoginActivity.createIntent(context))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The cast throws if the current Flow key is missing or is not an AccountScreen.
        accountScreen = Flow.getKey<Any>(this) as AccountScreen
        // Each attach builds a new presenter. Listeners are wired after it, so every click reaches
        // an initialized presenter, and the presenter is told of the attach before any click can
        // arrive.
        createPresenter()
        accountPresenter.onAttachedToWindow()
        setupClickListeners()
        setItemClickListeners()
        setupSignInListeners()
    }

    override fun openUrl(url: String) {
        if (!isAttachedToWindow) return
        // When no activity can handle the URL, the failure goes to the presenter instead of
        // propagating out of the view.
        try {
            AndroidUtils.openUrl(context, url)
        } catch (exc: ActivityNotFoundException) {
            accountPresenter.onOpenUrlFailed()
        }
    }

    override fun setAppVersionText(versionName: String) {
        // The version name is passed as the format argument of a string resource.
        binding?.versionText?.text = resources.getString(2132017252, versionName)
    }

    override fun setSignOutButtonState(signOutButtonState: ButtonState) {
        if (!isAttachedToWindow) return
        binding?.signOutButton?.setButtonState(signOutButtonState)
    }

    private fun createPresenter() {
        // All dependencies come from the application component. appConfigManager is requested
        // twice, once for the model and once for the presenter.
        accountPresenter = AccountPresenter2(
            this@AccountLayout,
            AccountModel2(
                Indigo.getAppComponent().accountApi(),
                Indigo.getAppComponent().accountManager(),
                Indigo.getAppComponent().tokenHolder(),
                Indigo.getAppComponent().realmStorage(),
                Indigo.getAppComponent().reservationManager(),
                Indigo.getAppComponent().preferenceStorage(),
                Indigo.getAppComponent().appConfigManager(),
                Indigo.getInstance().cookieJar,
                Indigo.getAppComponent().ongoingSessionManager()
            ),
            Indigo.getAppComponent().appConfigManager(),
            Indigo.getAppComponent().featureFlagController()
        )
    }

    override fun showSignOutDialog() {
        // The positive button cancels, and the negative button confirms by dismissing and then
        // calling confirmSignOut. This dialog has no attachment check, so it can open while
        // detached.
        AlertDialog.Builder(context)
            .setMessage(2132017268)
            .setPositiveButton(2132017602) { di, _ -> onSignOutCancelled(di) }
            .setNegativeButton(2132017609) { di, _ -> onSignOutConfirmed(di) }
            .create()
            .show()
    }

    private fun setupClickListeners() {
        binding?.apply {
            accountItem12.setOnClickListener(::onActivitiesClicked)
            activityItem.setOnClickListener(::onMyParkingClicked)
            accountItem13.setOnClickListener(::onHelpClicked)
            accountItem9.setOnClickListener(::onSettingsClicked)
            accountItem6.setOnClickListener(::onPromotionsClicked)
            accountItem7.setOnClickListener(::onVehiclesClicked)
            accountItem8.setOnClickListener(::onSignOutRequested)
        }
        setupDefaults()
    }

    private fun onSettingsClicked(view: View) {
        accountPresenter.openSettings()
    }

    private fun onPromotionsClicked(view: View) {
        accountPresenter.openPromotions()
    }

    private fun onVehiclesClicked(view: View) {
        accountPresenter.openVehicles()
    }

    private fun onSignOutRequested(view: View) {
        accountPresenter.requestSignOut()
    }

    override fun showVehicles() {
        Flow.get(this).set(
            AccountVehiclesScreen()
        )
    }

    override fun openUrlFromResource(resId: Int) {
        if (!isAttachedToWindow) return
        // The resource is resolved here and handed to openUrl, which repeats the attachment check
        // and handles the case where no app can open the link.
        val url = context.getString(resId)
        openUrl(url)
    }

    private fun onErrorDialogDismissed(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun onSignOutConfirmed(dialogInterface: DialogInterface) {
        // The dialog is dismissed before the presenter is told, so it is closed whatever the
        // presenter does next.
        dialogInterface.dismiss()
        accountPresenter.confirmSignOut()
    }

    private fun onSignOutClicked(v: View) {
        showSignOutDialog()
    }

    private fun onSignOutCancelled(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun onDismissMessageDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun onMyParkingClicked(v: View) {
        accountPresenter.openMyParking()
    }

    private fun onActivitiesClicked(v: View) {
        accountPresenter.openActivities()
    }

    private fun onHelpClicked(v: View) {
        accountPresenter.openHelp()
    }

    private fun onManageAccountClicked(v: View) {
        accountPresenter.openManageAccount()
    }

    private fun onQrCodeClicked(v: View) {
        accountPresenter.openQrCode()
    }

    private fun onRegisterClicked(v: View) {
        accountPresenter.openRegister()
    }

    private fun onProfileClicked(v: View) {
        accountPresenter.openProfile()
    }

    private fun onPreferencesClicked(v: View) {
        accountPresenter.openPreferences()
    }

    private fun onLoginClicked(v: View) {
        accountPresenter.openLogin()
    }

    private fun onCreditCardsClicked(v: View) {
        accountPresenter.openCreditCards()
    }

}
