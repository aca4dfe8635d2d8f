/*
 * Builds a bottom navigation bar from an inflated layout, adds optional account and scan-ticket
 * items, and shows or hides a QR item according to flags read from XML attributes. Construction
 * reads attributes, styles labels, sets up items and wires the listener, in that order. Every tap
 * goes through one selection listener that calls the callback stored for the tapped item and then
 * decides whether the tab becomes selected. Callers can also select tabs in code without firing
 * callbacks, and can grey out the activity and QR tabs.
 */
package com.evdatec.ui.mainpage

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.getStyledAttributes
import app.binding.BottomNavBinding

class BaseBottomNavigationView(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Feature flags are filled from XML attributes in readAttributes; the defaults here apply
     * until then and whenever an attribute is absent.
     */
    private var accountEnabled = true
    private var scanTicketEnabled = false
    private var qrEnabled = false

    private var binding: BottomNavBinding? = null

    /**
     * Tap callbacks start as no-ops, so a tap before setTabClickListeners fires nothing but may
     * still select the tab.
     */
    private var homeClicked: () -> Unit = {}
    private var activityClicked: () -> Unit = {}
    private var accountClicked: () -> Unit = {}
    private var scanTicketClicked: () -> Unit = {}
    private var qrClicked: () -> Unit = {}

    init {
        // Inflation must come before init because every later step reaches the bar through
        // binding.
        binding = BottomNavBinding.inflate(LayoutInflater.from(context), this, true)
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        readAttributes(context, attrs)
        configureLabels()
        setupMenuItems()
        setupListeners()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // Attributes are read by index into the styleable array, each with its own default:
        // account on, QR and scan ticket off.
        context.getStyledAttributes(attrs, R.styleable.BaseBottomNavigationView) {
            accountEnabled = getBoolean(0, true)
            scanTicketEnabled = getBoolean(2, false)
            qrEnabled = getBoolean(1, false)
        }
    }

    private fun configureLabels() {
        // Takes the bar's first child as its menu view and casts each of its children to an item
        // view without a check; label views that are missing or not TextViews are skipped.
        val menuView = binding?.navigationView?.getChildAt(0) as BottomNavigationMenuView?
        if (menuView != null) {
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                item.findViewById<View?>(R.id.navigation_bar_item_small_label_view)
                    .let { it as? TextView }
                    ?.apply {
                        setPadding(0, 0, 0, 0)
                        ellipsize = TextUtils.TruncateAt.END
                    }
                item.findViewById<View?>(R.id.navigation_bar_item_large_label_view)
                    .let { it as? TextView }
                    ?.apply {
                        ellipsize = TextUtils.TruncateAt.END
                    }
            }
        }
    }

    private fun setupMenuItems() {
        addAccountItem()
        addScanTicketItem()
        refreshQrItem()
    }

    private fun setupListeners() {
        setupItemSelectionListener()
    }

    private fun setupItemSelectionListener() {
        binding?.navigationView?.setOnItemSelectedListener { item ->
            handleItemSelected(item)
        }
    }

    /**
     * Selects id only when that item exists and is visible; otherwise it selects fallbackId, and a
     * null fallback leaves the selection unchanged. Example: with the QR item hidden and home as
     * the fallback, asking for QR selects home.
     */
    fun selectTab(id: Int, updateListener: Boolean, fallbackId: Int?) {
        // Swap in a no-op listener so a programmatic selection does not fire the tab callbacks
        if (updateListener) {
            setNoOpSelectionListener()
        }

        binding?.navigationView?.apply {
            val menuItem = menu.findItem(id)
            if (menuItem?.isVisible == true) {
                selectedItemId = id
            } else if (fallbackId != null) {
                selectedItemId = fallbackId
            }
        }

        // Restores the real listener that the no-op one replaced.
        if (updateListener) {
            setupItemSelectionListener()
        }
    }

    private fun setNoOpSelectionListener() {
        binding?.navigationView?.setOnItemSelectedListener { _ ->
            true
        }
    }

    fun setMyActivityAndQrTabsEnabled(enabled: Boolean) {
        // Returns without change if the bar has no menu view; tabs that have no item view are
        // skipped.
        val menuView = binding?.navigationView?.menuView as BottomNavigationMenuView? ?: return

        val qrTab = menuView.findItemView(R.id.navigation_qr)
        if (qrTab != null) {
            setItemEnabled(qrTab as BottomNavigationItemView, enabled)
        }

        val activityTab = menuView.findItemView(R.id.navigation_activity)
        if (activityTab != null) {
            setItemEnabled(activityTab as BottomNavigationItemView, enabled)
        }
    }

    private fun setItemEnabled(menuItem: BottomNavigationItemView, enabled: Boolean) {
        if (enabled) {
            applyEnabledStyle(menuItem)
        } else {
            applyDisabledStyle(menuItem)
        }
    }

    /**
     * Greys the icon and label and blocks clicks; applyEnabledStyle undoes all four settings.
     */
    private fun applyDisabledStyle(menuItem: BottomNavigationItemView) {
        val disabledColor = ContextCompat.getColorStateList(context, R.color.item_disabled_text_color)
        menuItem.setIconTintList(disabledColor)
        menuItem.setTextColor(disabledColor)
        menuItem.isClickable = false
        menuItem.isEnabled = false
    }

    private fun applyEnabledStyle(menuItem: BottomNavigationItemView) {
        val enabledColor = ContextCompat.getColorStateList(context, R.color.item_enabled_text_color)
        menuItem.setIconTintList(enabledColor)
        menuItem.setTextColor(enabledColor)
        menuItem.isClickable = true
        menuItem.isEnabled = true
    }

    /**
     * Replaces all five callbacks at once; handleItemSelected reads them at tap time, so a later
     * call takes effect on the next tap.
     */
    fun setTabClickListeners(
        onHomeClicked: () -> Unit,
        onActivityClicked: () -> Unit,
        onAccountClicked: () -> Unit,
        onScanTicketClicked: () -> Unit,
        onQrClicked: () -> Unit
    ) {
        this.homeClicked = onHomeClicked
        this.activityClicked = onActivityClicked
        this.accountClicked = onAccountClicked
        this.scanTicketClicked = onScanTicketClicked
        this.qrClicked = onQrClicked
    }

    /**
     * The callback runs on every tap, even when the return value then keeps the tab from being
     * selected, as for a logged-in guest; an unknown id runs no callback.
     */
    private fun handleItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_home -> homeClicked()
            R.id.navigation_activity -> activityClicked()
            R.id.navigation_account -> accountClicked()
            R.id.navigation_scan_ticket -> scanTicketClicked()
            R.id.navigation_qr -> qrClicked()
        }
        return canSelectTab()
    }

    fun showQrItem() {
        // With qrEnabled false this does nothing, so the QR item stays hidden for the life of the
        // view.
        if (qrEnabled) {
            binding?.navigationView?.menu?.findItem(R.id.navigation_qr)?.isVisible = true
        }
    }

    fun hideQrItem() {
        if (qrEnabled) {
            binding?.navigationView?.menu?.findItem(R.id.navigation_qr)?.isVisible = false
        }
    }

    private fun addAccountItem() {
        if (accountEnabled) {
            // The order integer from resources places the item among the other menu items;
            // Menu.NONE puts it in no group.
            binding?.navigationView?.menu?.add(
                Menu.NONE,
                R.id.navigation_account,
                context.resources.getInteger(R.integer.bottom_navigation_account_item_order),
                context.getString(R.string.account)
            )?.setIcon(R.drawable.account_bottom_bar_item_selector)
        }
    }

    private fun addScanTicketItem() {
        if (scanTicketEnabled) {
            binding?.navigationView?.menu?.add(
                Menu.NONE,
                R.id.navigation_scan_ticket,
                context.resources.getInteger(R.integer.bottom_navigation_scan_ticket_item_order),
                context.getString(R.string.scan_ticket_short)
            )?.setIcon(R.drawable.scan_ticket_bottom_bar_item_selector)
        }
    }

    private fun refreshQrItem() {
        if (qrEnabled) {
            showQrItem()
        } else {
            // Hides the item directly, since hideQrItem skips the change when qrEnabled is false.
            binding?.navigationView?.menu?.findItem(R.id.navigation_qr)?.isVisible = false
        }
    }

    private fun canSelectTab(): Boolean {
        // False only for a guest's logged-in session: a signed-in user's tap selects its tab too.
        return !Indigo.appComponent.accountView().isLoggedIn() || !Indigo.appComponent.accountView().isGuest()
    }
}
