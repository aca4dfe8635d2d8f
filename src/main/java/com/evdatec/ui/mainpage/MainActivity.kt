/*
 * Hosts the main screen: a bottom navigation bar over a content frame whose single child view is
 * chosen by the top key of a Flow history. attachBaseContext installs Flow with ScreenStateChanger
 * as dispatcher, so each setHistory or goBack ends in changeKey, which saves the outgoing view's
 * state, builds the incoming view and restores its state. The presenter drives navigation through
 * the MainView callbacks, several of which replace the whole history, and selectTabForTopScreen
 * resyncs the highlighted tab from the top key. Lifecycle hooks hand one-shot intent extras and
 * deep links to the presenter and then remove them.
 */
package com.evdatec.ui.mainpage

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.biometric.BiometricAuthenticatorFactory
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState
import com.evdatec.ui.accountpage.AccountLayout
import com.evdatec.ui.accountpage.AccountScreen
import com.evdatec.ui.accountpage.accountqrcode.AccountQrCodeLayout
import com.evdatec.ui.accountpage.accountqrcode.AccountQrScreen
import com.evdatec.ui.accountpage.accountvehicles.AccountVehiclesLayout
import com.evdatec.ui.accountpage.accountvehicles.AccountVehiclesScreen
import com.evdatec.ui.activities.page.MyActivitiesScreen
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.homepage.HomeScreen
import com.evdatec.ui.homepage.HomeScreenView
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.scanticketpage.ScanTicketLayout
import com.evdatec.ui.scanticketpage.ScanTicketScreen
import app.binding.BottomNavigationBinding
import flow.Direction
import flow.Flow
import flow.History
import flow.KeyChanger
import flow.KeyDispatcher
import flow.KeyParceler
import flow.State
import flow.TraversalCallback
import app.parking.flow.MyActivitiesView
import app.parking.flow.ParkingPage

/**
 * Implements MainView so the presenter built in createPresenter can call back into the activity.
 */
class MainActivity : BrightnessBaseActivity<MainPresenter2>(), MainView {

    /**
     * Inflated on first access without synchronization, so it must only be touched from the main
     * thread; onCreate hands its root to setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BottomNavigationBinding.inflate(layoutInflater)
    }

    /**
     * Handed to each AccountScreen key in createAccountView; on logout it calls
     * setNavigationVisible(false).
     */
    private val accountScreenListener = object : AccountScreen.AccountScreenListener {
        override fun onLoggedOut() {
            setNavigationVisible(false)
        }
    }

    /**
     * Both launchers are registered as field initializers, which happens before the activity is
     * started, as the Activity Result API requires. This one routes a denial to
     * onCameraPermissionDenied.
     */
    private var cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleCameraResult(isGranted)
    }

    /**
     * Same CAMERA request, but a denial opens the system app-details settings page so the user can
     * grant the permission there.
     */
    private val cameraSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handleCameraResultWithSettings(isGranted)
    }

    //region ---------------------------------------------------------------------------------------
    // Companion Object
    //region ---------------------------------------------------------------------------------------
    companion object IntentFactory {
        /**
         * Passed to initPresenter together with MainPresenter2.TAG.
         */
        private val TAG = MainActivity::class.java.simpleName

        /**
         * Both flags are read once in onStart and then removed from the intent, so they apply to a
         * single start.
         */
        fun newIntent(
            context: Context,
            showMyActivity: Boolean = false,
            isSubscriptionFlow: Boolean = false
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("EXTRA_SHOW_MY_ACTIVITY", showMyActivity)
                putExtra("EXTRA_IS_SUBSCRIPTION_FLOW", isSubscriptionFlow)
            }
        }

        /**
         * As an extension on MainActivity it can call the activity's private handlers from the
         * launcher callback.
         */
        private fun MainActivity.handleCameraResult(isGranted: Boolean) {
            if (isGranted) {
                onCameraPermissionGranted()
            } else {
                onCameraPermissionDenied()
            }
        }

        private fun MainActivity.handleCameraResultWithSettings(isGranted: Boolean) {
            if (isGranted) onCameraPermissionGranted() else openAppSettings()
        }
    }
    //endregion

    //region ---------------------------------------------------------------------------------------
    // Private Methods
    //region ---------------------------------------------------------------------------------------
    private fun onCameraPermissionDenied() {
    }

    private fun onCameraPermissionGranted() {
    }

    /**
     * Checks the current grant state without prompting; used before requesting and when building
     * the scan-ticket view.
     */
    private fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * True when the system suggests explaining the request, typically after an earlier denial
     * without "don't ask again".
     */
    private fun shouldShowCameraRationale(): Boolean =
        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

    /**
     * Evaluated in attachBaseContext as Flow's default key, the screen shown when no saved history
     * exists.
     */
    private fun createRootScreen() =
        if (isQrCodeFlowEnabled()) AccountQrScreen() else HomeScreen()

    /**
     * All three must hold: the QR code flag is on, a non-empty access token is stored and the
     * account manager reports a login; for example, flag on but an empty token gives false, so the
     * root becomes HomeScreen.
     */
    private fun isQrCodeFlowEnabled(): Boolean {
        val appComponent = Indigo.getAppComponent()
        return appComponent.featureFlagController.isEnabled(FeatureFlag.LAZ_QR_CODE_FLOW) &&
               appComponent.preferenceStorage().accessToken.isNotEmpty() &&
               appComponent.accountManager.isLoggedIn()
    }

    /**
     * Secondary menu id passed to selectTab with the tab id: MyActivitiesScreen maps to
     * navigation_account, any other key to navigation_home.
     */
    private fun menuIdFor(key: Any): Int {
        return when (key) {
            is MyActivitiesScreen -> R.id.navigation_account
            else -> R.id.navigation_home
        }
    }

    /**
     * Replaces the entire back stack with one key, so a following back press finds nothing to pop:
     * goBack returns false and onBackPressed falls through to the default behavior.
     */
    private fun pushScreen(key: Any) {
        Flow.get(this).setHistory(History.single(key), Direction.REPLACE)
    }

    /**
     * Same REPLACE direction as pushScreen, but keeps a multi-entry history built by the caller.
     */
    private fun replaceHistory(history: History) {
        Flow.get(this).setHistory(history, Direction.REPLACE)
    }

    private fun requestCameraPermission() {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun requestCameraPermissionWithSettingsFallback() {
        cameraSettingsLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Targets this app's details page through a package URI built from packageName.
     */
    private fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }

    /**
     * Branch order matters. Every key other than ScanTicketScreen that is not matched above, such
     * as EmptyScreen or AccountVehiclesScreen, maps to navigation_home, so navigation_scan_ticket is
     * selected only for ScanTicketScreen.
     */
    private fun selectTabForTopScreen() {
        val navigationBar = binding.navigationBar
        val stateController = Flow.get(navigationBar)
        // The top key is the screen currently shown, so the tab always follows the history rather
        // than the last click.
        val currentKey = stateController.history.top<Any>()
        val tabItemId = when {
            currentKey is AccountQrScreen -> R.id.navigation_qr
            currentKey is AccountScreen -> R.id.navigation_account
            currentKey is MyActivitiesScreen -> R.id.navigation_activity
            currentKey is HomeScreen || currentKey !is ScanTicketScreen -> R.id.navigation_home
            else -> R.id.navigation_scan_ticket
        }
        navigationBar.selectTab(tabItemId, true, menuIdFor(currentKey))
    }

    /**
     * Consumed once: the extra is removed after the presenter is told, so a later onResume with
     * the same intent does not report the notification again.
     */
    private fun handleNotificationExtra() {
        if (intent.hasExtra("NOTIFICATION_EXTRA")) {
            presenter.onNotificationOpened()
            intent.removeExtra("NOTIFICATION_EXTRA")
        }
    }

    /**
     * Listener slots follow setTabClickListeners' parameter order; the second slot calls
     * resetTabs(false, false) rather than a nav-item handler.
     */
    private fun setupBottomNavigation() {
        binding.navigationBar.setTabClickListeners(
            presenter::onNavItemHomeClicked,
            { presenter.resetTabs(false, false) },
            presenter::onNavItemAccountClicked,
            presenter::onNavItemScanTicketClicked,
            presenter::onNavItemMyQrClicked
        )
    }

    /**
     * Forwards the launch URI as a string, then clears intent.data so the same link is not handled
     * again on the next onResume.
     */
    private fun handleDeepLink() {
        intent.data?.let { uri ->
            presenter.handleDeepLinkUri(uri.toString())
            intent.data = null
        }
    }
    //endregion

    //region ---------------------------------------------------------------------------------------
    // State Changer
    //region ---------------------------------------------------------------------------------------
    private inner class ScreenStateChanger : KeyChanger {

        /**
         * HomeScreen gets ADJUST_PAN, which shifts the window for the keyboard; every other key
         * gets ADJUST_RESIZE, which shrinks the layout instead.
         */
        private fun updateSoftInputMode(key: Any) {
            if (key is HomeScreen) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        /**
         * Called by Flow for each traversal. The context for the incoming key comes from
         * incomingContexts and may be null, in which case the create helpers return null and no
         * state is restored.
         */
        override fun changeKey(
            outgoingState: State?,
            incomingState: State,
            direction: Direction,
            incomingContexts: MutableMap<Any, Context>,
            callback: TraversalCallback
        ) {
            val key = incomingState.getKey<Any>()
            val context = incomingContexts[key]
            // Saves the outgoing view's state into its Flow State before the view is discarded, so
            // a later goBack to that key can restore it; skipped on the first traversal, when
            // outgoingState is null or the frame is empty.
            if (binding.contentFrame.childCount > 0 && outgoingState != null) {
                outgoingState.save(binding.contentFrame.getChildAt(0))
            }
            // Only one screen view lives in the frame at a time.
            binding.contentFrame.removeAllViews()
            // Create the view for the incoming screen
            val screenView = when (key) {
                is HomeScreen -> createHomeView(context)
                is MyActivitiesScreen -> createActivitiesView(context, key)
                is AccountScreen -> createAccountView(context, key)
                is ScanTicketScreen -> createScanTicketView(context, key)
                is AccountVehiclesScreen -> createVehiclesView(context)
                is AccountQrScreen -> createQrView(context)
                is EmptyScreen -> View(context)
                else -> createHomeView(context)
            }
            // Restore view state if available
            screenView?.let { incomingState.restore(it) }
            // Add view to container
            binding.contentFrame.addView(screenView)
            // Update soft input mode
            updateSoftInputMode(key)

            // Tells Flow the traversal is finished; a queued history change is not dispatched
            // until this is called.
            callback.onTraversalCompleted()
        }

        /**
         * Returns null when no context was supplied for the key; every create helper below follows
         * the same pattern.
         */
        private fun createHomeView(context: Context?): HomeScreenView? {
            return context?.let { HomeScreenView(it) }
        }

        /**
         * Applies a one-shot waiting-list result to the key before the view is built:
         * MADE_PURCHASE selects the ACTIVE page, ADDED_TO_LIST selects WAITING_LIST, and either is
         * reset to NO_ACTION so the redirect happens once; any other state leaves the key's page
         * unchanged.
         */
        private fun createActivitiesView(context: Context?, key: MyActivitiesScreen): View? {
            val preferenceStorage = Indigo.getAppComponent().preferenceStorage()

            when (preferenceStorage.waitingListState) {
                WaitingListPurchaseState.MADE_PURCHASE -> {
                    key.activitiesPage = ParkingPage.ACTIVE
                    preferenceStorage.saveWaitingListState(WaitingListPurchaseState.NO_ACTION)
                }
                WaitingListPurchaseState.ADDED_TO_LIST -> {
                    key.activitiesPage = ParkingPage.WAITING_LIST
                    preferenceStorage.saveWaitingListState(WaitingListPurchaseState.NO_ACTION)
                }
                else -> key.activitiesPage
            }
            return context?.let { MyActivitiesView(it) }
        }

        /**
         * Attaches accountScreenListener each time the view is built, so a logout from this screen
         * reaches setNavigationVisible.
         */
        private fun createAccountView(context: Context?, key: AccountScreen): View? {
            key.setAccountScreenListener(accountScreenListener)
            return context?.let { AccountLayout(it) }
        }

        private fun createVehiclesView(context: Context?): View? {
            return context?.let { AccountVehiclesLayout(it) }
        }

        private fun createQrView(context: Context?): View? {
            return context?.let { AccountQrCodeLayout(it) }
        }

        /**
         * Wires the key's two camera-permission callbacks to the presenter and records the grant
         * state as it stands when the view is built.
         */
        private fun createScanTicketView(context: Context?, key: ScanTicketScreen): ScanTicketLayout? {
            return context?.let { ctx ->
                key.setRequestCameraPermissionListener {
                    presenter.onCameraPermissionRequested()
                }
                key.setOnClickRequestCameraPermissionListener {
                    presenter.onCameraPermissionClicked()
                }
                key.hasCameraPermission = hasCameraPermission(ctx)
                ScanTicketLayout(ctx)
            }
        }
    }
    //endregion

    class ParcelableKeyConverter : KeyParceler {
        /**
         * Every history key must implement Parcelable, or this cast throws ClassCastException when
         * Flow saves history; toKey returns the parcelable itself as the key.
         */
        override fun toParcelable(key: Any): Parcelable = key as Parcelable
        override fun toKey(parcelable: Parcelable): Any = parcelable
    }

    //region ---------------------------------------------------------------------------------------
    // Activity setup
    //region ---------------------------------------------------------------------------------------
    override fun setupViews() {
        initPresenter(this, TAG, MainPresenter2.TAG)
    }

    /**
     * Flow wraps the base context before super.attachBaseContext so the activity's base is the
     * Flow-aware wrapper that Flow.get resolves later; traversals go to ScreenStateChanger and
     * createRootScreen supplies the default key.
     */
    override fun attachBaseContext(baseContext: Context) {
        val context = Flow.configure(baseContext, this)
            .dispatcher(KeyDispatcher.configure(this, ScreenStateChanger()).build())
            .keyParceler(ParcelableKeyConverter())
            .defaultKey(createRootScreen())
            .install()
        super.attachBaseContext(context)
    }

    /**
     * Assembles MainPagePresenter from app-component dependencies, the app instance's manager and
     * a biometric authenticator created for this activity.
     */
    override fun createPresenter(): MainPresenter2 {
        val appComponent = Indigo.getAppComponent()
        val pageImpl = MainPageImpl()
        val locationManager = Indigo.getInstance().manager
        val biometricAuth = BiometricAuthenticatorFactory.create(this)
        return MainPagePresenter(
            this,
            pageImpl,
            appComponent.accountManager,
            appComponent.appConfigManager,
            appComponent.reservationManager(),
            appComponent.preferenceStorage(),
            locationManager,
            appComponent.biometricAuthStorage(),
            biometricAuth,
            appComponent.analytics(),
            appComponent.featureFlagController
        )
    }
    //endregion

    //region ---------------------------------------------------------------------------------------
    // MainView implementation
    //region ---------------------------------------------------------------------------------------
    override fun showHome() {
        // Replaces the history with a ScanTicketScreen that carries no deep link.
        pushScreen(ScanTicketScreen())
    }

    /**
     * Requests CAMERA unless it is already granted; a denial reaches onCameraPermissionDenied
     * through cameraPermissionLauncher.
     */
    override fun showTabs() {
        when {
            hasCameraPermission(this) -> onCameraPermissionGranted()
            shouldShowCameraRationale() -> requestCameraPermission()
            else -> requestCameraPermission()
        }
    }

    /**
     * With showActivityTab true the history becomes only MyActivitiesScreen; otherwise it is
     * AccountScreen under MyActivitiesScreen, so a back press from activities returns to
     * AccountScreen instead of leaving.
     */
    override fun setTabsEnabled(showActivityTab: Boolean, fromPurchase: Boolean) {
        if (showActivityTab) {
            pushScreen(MyActivitiesScreen(fromPurchase))
        } else {
            val history = History.emptyBuilder()
                .push(AccountScreen())
                .push(MyActivitiesScreen(fromPurchase))
                .build()
            replaceHistory(history)
        }
    }

    /**
     * Same check as showTabs, but a denied request opens app settings through
     * cameraSettingsLauncher.
     */
    override fun hideTabs() {
        when {
            hasCameraPermission(this) -> onCameraPermissionGranted()
            shouldShowCameraRationale() -> requestCameraPermissionWithSettingsFallback()
            else -> requestCameraPermissionWithSettingsFallback()
        }
    }

    override fun showProfile() {
        pushScreen(AccountQrScreen())
    }

    /**
     * Also called with false on logout through accountScreenListener.
     */
    override fun setNavigationVisible(visible: Boolean) {
        binding.navigationBar.setMyActivityAndQrTabsEnabled(visible)
    }

    /**
     * Asks for fine and coarse location together; the result comes back through the standard
     * permission callback under request code 122.
     */
    override fun showBadge() {
        ActivityCompat.requestPermissions(
            this@MainActivity, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 122
        )
    }

    /**
     * Shows ScanTicketScreen carrying the ticketless link, then resyncs the bottom bar for that
     * key.
     */
    override fun showMessage(ticketlessDeepLink: String) {
        pushScreen(ScanTicketScreen(ticketlessDeepLink))
        selectTabForTopScreen()
    }

    override fun hideBadge() {
        // EmptyScreen is rendered by changeKey as a bare View.
        Flow.get(this).setHistory(History.single(EmptyScreen()), Direction.REPLACE)
    }

    override fun selectTab(target: Int) {
        // target is used as a string resource id for a long Snackbar anchored to the content
        // frame.
        Snackbar.make(binding.contentFrame, target, Snackbar.LENGTH_LONG).show()
    }

    override fun showSplash() {
        pushScreen(AccountScreen())
    }

    override fun hideSplash() {
        // Starts LoginActivity without finishing this activity.
        startActivity(LoginActivity.createIntent(this))
    }

    override fun showError() {
        pushScreen(HomeScreen())
    }
    //endregion

    //region ---------------------------------------------------------------------------------------
    // Activity lifecycle methods
    //region ---------------------------------------------------------------------------------------
    override fun onBackPressed() {
        // goBack returns false when the history holds a single key; the tab is resynced only after
        // a successful pop.
        if (Flow.get(this).goBack()) {
            selectTabForTopScreen()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupBottomNavigation()
        // Runs after the binding is attached and the tab listeners are set.
        presenter.initialize()
    }

    override fun onStart() {
        super.onStart()
        // Missing extras default to false, and both are removed right after, so a restart with the
        // same intent passes false for both.
        presenter.handleStartExtras(
            intent.getBooleanExtra("EXTRA_SHOW_MY_ACTIVITY", false),
            intent.getBooleanExtra("EXTRA_IS_SUBSCRIPTION_FLOW", false)
        )
        intent.removeExtra("EXTRA_SHOW_MY_ACTIVITY")
        intent.removeExtra("EXTRA_IS_SUBSCRIPTION_FLOW")
    }

    /**
     * Each resume runs a presenter refresh, the one-shot notification extra, a tab resync from the
     * top key and then the one-shot deep link.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume2()
        handleNotificationExtra()
        selectTabForTopScreen()
        handleDeepLink()
    }
    //endregion
}
