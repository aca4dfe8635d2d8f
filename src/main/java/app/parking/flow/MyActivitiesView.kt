/*
 * Shows the activities screen as a FrameLayout holding two tabbed pagers, one for one-time parking
 * and one for subscriptions, with a switch that picks which pair is visible. The binding and a
 * ParkingFlowPresenter are created at construction. onAttachedToWindow reads the
 * MyActivitiesScreen key from Flow, wires adapters, tabs and listeners, then starts the presenter
 * with a State built from that key. The presenter drives the view through the ActivitiesView
 * methods, and render copies state back into the key. onDetachedFromWindow removes the attach-time
 * listeners and calls presenter.goBack.
 */
package app.parking.flow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import app.binding.TabbedPagerBinding
import flow.Flow
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.ReservationsPagerAdapter
import com.evdatec.adapter.SubscriptionsPagerAdapter
import com.evdatec.designsystem.view.IndigoSwitch
import com.evdatec.ui.activities.page.MyActivitiesScreen
import kotlin.math.abs

class MyActivitiesView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ActivitiesView {

    private var binding: TabbedPagerBinding? = null
    /**
     * Assigned in init through createPresenter, so it exists before any attach or listener
     * callback uses it.
     */
    private lateinit var presenter: ActivitiesPresenter

    private var activitiesAdapter: ReservationsPagerAdapter? = null
    private var subscriptionAdapter: SubscriptionsPagerAdapter? = null

    private var screen: MyActivitiesScreen? = null
    /**
     * One instance serves both pagers and maps the selected position to a ParkingPage, whichever
     * pager moved.
     */
    private val pageChangeListener = PageListener()
    private val flowSwitchListener = SwitchListener()
    /**
     * Kept so onDetachedFromWindow can remove the same app bar listener that setupAppBarOffset
     * added.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    init {
        binding = TabbedPagerBinding.inflate(LayoutInflater.from(context), this, true)
        createPresenter()
    }

    private fun createPresenter() {
        val appComponent = Indigo.getAppComponent()
        presenter = ParkingFlowPresenter(
            this,
            appComponent.appConfigManager,
            appComponent.featureFlagController
        )
    }

    /**
     * Must run after both adapters are set, because setupWithViewPager builds the tabs from each
     * pager's adapter. The loops then replace every tab's view with the one its adapter creates
     * for that index.
     */
    private fun setupTabs() {
        binding?.run {
            //OTP Tabs
            firstTabLayout.setupWithViewPager(firstViewPager)
            val viewCount = firstTabLayout.tabCount
            for (i in 0 until viewCount) {
                val tab = firstTabLayout.getTabAt(i)
                tab?.customView = activitiesAdapter?.createTabView(i)
            }
            firstTabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryDark
                )
            )

            //Subscription Tabs
            secondTabLayout.setupWithViewPager(secondViewPager)
            val viewCount2 = secondTabLayout.tabCount
            for (i in 0 until viewCount2) {
                val tab = secondTabLayout.getTabAt(i)
                tab?.customView = subscriptionAdapter?.createTabView(i)
            }

            secondTabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryDark
                )
            )
        }
    }

    /**
     * Called on every attach. The page and offset listeners added here are removed in
     * onDetachedFromWindow, so repeated attach cycles do not stack them.
     */
    private fun setupAdapters() {
        //OTP adapter
        activitiesAdapter =
            ReservationsPagerAdapter(
                context,
                object : ActivitiesAdapterListener {
                    // Adapter messages go to the snackbar helpers, which drop them while the view
                    // is detached.
                    override fun onMessage(message: String) {
                        showMessage(message)
                    }

                    override fun onMessageRes(messageRes: Int) {
                        showMessageRes(messageRes)
                    }
                }
            )
        binding?.firstViewPager?.adapter = activitiesAdapter

        //Subscription adapter
        subscriptionAdapter =
            SubscriptionsPagerAdapter(
                context,
                object : ActivitiesAdapterListener {
                    override fun onMessage(message: String) {
                        showMessage(message)
                    }

                    override fun onMessageRes(messageRes: Int) {
                        showMessageRes(messageRes)
                    }
                }
            )
        binding?.secondViewPager?.adapter = subscriptionAdapter
        // Keeps up to two pages on each side of the current subscription page alive instead of
        // letting the pager recreate them.
        binding?.secondViewPager?.offscreenPageLimit = 2

        setupTabs()
        setupAppBarOffset()

        //Listeners
        binding?.secondViewPager?.addOnPageChangeListener(pageChangeListener)
        binding?.firstViewPager?.addOnPageChangeListener(pageChangeListener)
    }

    // Elevates the app bar only once it is scrolled by the full toolbar size
    private fun setupAppBarOffset() {
        binding?.appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset).toFloat() == resources.getDimension(
                    R.dimen.toolbar_size
                )
            ) {
                ViewCompat.setElevation(
                    appBarLayout,
                    resources.getDimension(R.dimen.toolbar_layout__elevation)
                )
            } else {
                ViewCompat.setElevation(appBarLayout, 0f)
            }
        }.also { offsetChangedListener = it })
    }

    /**
     * GONE rather than INVISIBLE, so the hidden flow's tabs and pager take no space in the layout.
     */
    private fun visibilityOf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private fun setFlowSwitchChecked(checked: Boolean) {
        binding?.switchView?.setChecked(checked)
    }

    private fun setOTPFlowViewsVisible(visible: Boolean) {
        binding?.run {
            firstViewPager?.visibility = visibilityOf(visible)
            firstTabLayout?.visibility = visibilityOf(visible)
        }
    }

    private fun setSubscriptionFlowViewsVisible(visible: Boolean) {
        binding?.run {
            secondTabLayout?.visibility = visibilityOf(visible)
            secondViewPager?.visibility = visibilityOf(visible)
        }
    }

    //Navigation
    private fun onBackClicked(view: View) {
        presenter.close()
    }

    //ActivitiesView
    override fun navigateBack() {
        Flow.get(this).goBack()
    }

    /**
     * Writes the state into the screen key, which onAttachedToWindow reads for the next start.
     * scrollYPosition is reset to 0 on every render.
     */
    override fun render(state: State) {
        screen?.apply {
            isSubscriptionFlow = state.isSubscriptionFlow
            activitiesPage = state.activitiesPage
            expandedItems = state.expandedItems
            scrollYPosition = 0
        }
    }

    override fun showSwitch() {
        binding?.switchView?.visibility = View.VISIBLE
    }

    override fun hideSwitch() {
        binding?.switchView?.visibility = View.GONE
    }

    /**
     * The switch is checked for one-time parking and unchecked for subscription, matching
     * SwitchListener. Only the selected flow's tab layout and pager stay visible.
     */
    override fun showFlow(flow: ActivitiesFlow) {
        setFlowSwitchChecked(
            when (flow) {
                ActivitiesFlow.ONE_TIME_PARKING -> true
                ActivitiesFlow.SUBSCRIPTION -> false
            }
        )
        setOTPFlowViewsVisible(
            when (flow) {
                ActivitiesFlow.ONE_TIME_PARKING -> {
                    true
                }

                ActivitiesFlow.SUBSCRIPTION -> false
            }
        )
        setSubscriptionFlowViewsVisible(
            when (flow) {
                ActivitiesFlow.ONE_TIME_PARKING -> {
                    false
                }

                ActivitiesFlow.SUBSCRIPTION -> true
            }
        )
    }

    override fun showBackButton() {
        binding?.toolbar?.setBackButtonVisibility(true)
    }

    //Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The cast is to a nullable type, so a null key leaves screen null, and then the render
        // updates and the presenter start below are skipped.
        screen = Flow.getKey(this) as MyActivitiesScreen?

        setupAdapters()

        binding?.switchView?.listener = flowSwitchListener
        binding?.apply {
            toolbar.setOnBackButtonClickListener {
                onBackClicked(it)
            }

            // For a saved subscription flow, the switch is unchecked here, before the presenter
            // starts, so its state matches the restored flow.
            with(screen) {
                if (this != null && isSubscriptionFlow) {
                    switchView.setChecked(false)
                }
            }
        }

        // The presenter starts only when a screen key exists. The flow comes from its
        // isSubscriptionFlow flag, and the page and expanded items are restored as saved.
        screen?.let { controllerState ->
            val flow = if (controllerState.isSubscriptionFlow) {
                ActivitiesFlow.SUBSCRIPTION
            } else {
                ActivitiesFlow.ONE_TIME_PARKING
            }
            presenter.start(
                State(
                    flow,
                    controllerState.activitiesPage,
                    controllerState.expandedItems
                )
            )
        }
    }

    /**
     * Undoes the listeners added in onAttachedToWindow. The offset listener field is cleared so a
     * later detach does not act on a stale listener.
     */
    override fun onDetachedFromWindow() {
        binding?.secondViewPager?.removeOnPageChangeListener(pageChangeListener)
        binding?.firstViewPager?.removeOnPageChangeListener(pageChangeListener)
        offsetChangedListener?.let { binding?.appBarLayout?.removeOnOffsetChangedListener(it) }
        offsetChangedListener = null
        presenter.goBack()
        super.onDetachedFromWindow()
    }

    /**
     * ParkingPage.index is used as the pager position, the same mapping PageListener applies in
     * reverse.
     */
    override fun showPage(flow: ActivitiesFlow, page: ParkingPage) {
        when (flow) {
            ActivitiesFlow.ONE_TIME_PARKING -> binding?.firstViewPager?.setCurrentItem(page.index)
            ActivitiesFlow.SUBSCRIPTION -> binding?.secondViewPager?.setCurrentItem(page.index)
        }
    }

    fun showMessageRes(messageRes: Int) {
        // Messages that arrive while detached, for example from adapter callbacks, are dropped
        // rather than shown.
        if (!isAttachedToWindow) return

        binding?.let {
            Snackbar.make(it.coordinatorLayout, messageRes, Snackbar.LENGTH_LONG).show()
        }
    }

    fun showMessage(message: String) {
        if (!isAttachedToWindow) return
        binding?.let {
            Snackbar.make(it.coordinatorLayout, message, Snackbar.LENGTH_LONG).show()
        }
    }

    private inner class PageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            // first throws NoSuchElementException if no ParkingPage has an index equal to
            // position, so every pager position needs a matching entry.
            presenter.selectPage(ParkingPage.values().first {
                it.index == position
            })
        }
    }

    /**
     * Checked selects one-time parking and unchecked selects subscription, the reverse of the
     * mapping in showFlow.
     */
    private inner class SwitchListener : IndigoSwitch.CheckedListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            presenter.selectFlow(
                when (isChecked) {
                    true -> ActivitiesFlow.ONE_TIME_PARKING
                    false -> ActivitiesFlow.SUBSCRIPTION
                }
            )
        }
    }

    /**
     * Snapshot passed to the presenter at start; it is built from the screen key, and render
     * writes it back into that key.
     */
    data class State(
        val activitiesFlow: ActivitiesFlow,
        val activitiesPage: ParkingPage,
        val expandedItems: List<String>
    ) {
        val isSubscriptionFlow: Boolean
            get() = activitiesFlow == ActivitiesFlow.SUBSCRIPTION
    }

}
