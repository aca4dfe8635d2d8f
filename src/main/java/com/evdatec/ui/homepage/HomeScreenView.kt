/*
 * A ConstraintLayout implementing HomepageScreen that shows a parking card, park-now and
 * park-again buttons, and collapsed, expanded and completed panels for a parking session. It
 * inflates its layout and builds its presenter at construction. On every window attach it notifies
 * the presenter and wires each widget's clicks to a presenter callback. Control then runs the
 * other way: the presenter calls the overridden screen methods to show or hide panels, push timers
 * and open other activities or dialogs. Dialogs and some launches are skipped once the view is no
 * longer attached to a window.
 */
package com.evdatec.ui.homepage

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.mapping.ReservationMapper2
import app.account.mapping.VehicleMapper
import app.binding.ParkingSessionBinding
import app.util.LocaleUtils
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.startActivityWithTransition
import com.evdatec.domain.model.account.SessionTimer
import com.evdatec.domain.model.parking.ParkingFlow
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.salesforce.NpsSurvey
import com.evdatec.ui.activities.page.extend.ExtendParkingActivity
import com.evdatec.ui.activities.promocode.PromoCodeScannerActivity
import com.evdatec.ui.dialog.RatingDialogFragment
import com.evdatec.ui.dialog.parkyougo.ParkYouGoDialogFragment
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.map.MapActivity
import com.evdatec.ui.mypurchase.MyPurchaseActivity
import com.evdatec.ui.subscriptionmap.SubscriptionMapActivity
import java.util.Locale

class HomeScreenView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr : Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HomepageScreen {

    /**
     * Assigned in init, so it exists before any attach callback or click listener can use it.
     */
    lateinit var presenter: HomePresenter
    /**
     * Every use goes through a safe call, so screen methods do nothing while it is null; the code
     * shown assigns it only in init.
     */
    private var binding: ParkingSessionBinding? = null

    /**
     * Inflation runs before the presenter is built, so any view method the presenter's constructor
     * might call already finds the binding set.
     */
    init {
        binding = ParkingSessionBinding.inflate(LayoutInflater.from(context), this, true)
        initPresenter()
    }

    /**
     * Runs on each window attach, so callbacks are assigned again after a detach and reattach; the
     * bound method references capture the presenter held at that moment.
     */
    private fun bindListeners() {
        binding?.let { binding ->
            binding.subItem.setOnClickListener { handleParkingWidgetClick(it) }
            binding.subItem.setOnParkOneTimeButtonClickListener { presenter.onParkOneTimeButtonClicked() }
            binding.subItem.setOnSubscriptionButtonClickListener { presenter.onSubscriptionButtonClicked() }

            binding.parkNowButton.setOnClickListener { handleParkNowClick(it) }
            binding.parkAgainButton.setOnButtonClickListener { presenter.onParkAgainClicked() }

            binding.collapsedView.onViewClicked = presenter::onOngoingSessionCollapsedViewClicked

            binding.expandedView.apply {
                onMinimiseClicked = presenter::onOngoingSessionTitleClicked
                onEndSessionButtonClicked = presenter::onEndSessionButtonClicked
                onExtendSessionButtonClicked = presenter::onExtendSessionButtonClicked
                onAddPromoCodeClicked = presenter::onAddPromoCodeClicked
            }

            binding.completedView.onOkButtonClicked = presenter::onThankYouButtonClicked
        }
    }

    private fun handleParkingWidgetClick(view: View) {
        presenter.onParkingWidgetClicked()
    }

    private fun handleParkNowClick(view: View) {
        presenter.onParkNowClicked()
    }

    /**
     * Puts the park-again button into its disabled state; stopParkAgainAnimation restores the
     * enabled state.
     */
    override fun resetParkAgainButton() {
        binding?.parkAgainButton?.showDisabledState()
    }


    /**
     * Starts the map from the parking card's own context, passing the card to
     * startActivityWithTransition.
     */
    override fun openMapScreen() {
        binding?.subItem?.let { parkingWidget ->
            parkingWidget.context.startActivityWithTransition(
                MapActivity.createIntent(parkingWidget.context),
                parkingWidget
            )
        }
    }

    /**
     * Binds a session without an end date: rateDescription becomes the promo-code status,
     * isEnabled allows adding a promo code and isServiceFree controls the end-session button. The
     * remaining-time row is hidden, and parameters not passed keep bindSession's defaults.
     */
    override fun showOngoingSession(location: String, startDate: String, rateDescription: String?, isEnabled: Boolean, isServiceFree: Boolean) {
        binding?.expandedView?.apply {
            bindSession(
                location = location,
                startDate = startDate,
                promoCodeStatus = rateDescription,
                canAddPromoCode = isEnabled,
                showEndSession = isServiceFree,
                locale = getLocale()
            )
            hideRemainingTime()
            makeVisible()
        }
    }

    override fun hideOngoingSessionCollapsed() {
        binding?.collapsedView?.makeGone()
    }

    /**
     * Same mapping as showOngoingSession, plus the end date, remaining time, rateName as extra
     * info, rate as the promo code and isPromoCodeAvailable driving the extend-session button. The
     * remaining-time row is shown.
     */
    override fun updateOngoingSession(
        location: String,
        startDate: String,
        endDate: String,
        remainingTime: String?,
        rateName: String?,
        rateDescription: String?,
        rate: String?,
        isEnabled: Boolean,
        isPromoCodeAvailable: Boolean,
        isServiceFree: Boolean
    ) {
        binding?.expandedView?.apply {
            bindSession(
                location = location,
                startDate = startDate,
                toDate = endDate,
                remainingText = remainingTime,
                extraInfo = rateName,
                promoCodeStatus = rateDescription,
                promoCode = rate,
                canAddPromoCode = isEnabled,
                showExtendSession = isPromoCodeAvailable,
                showEndSession = isServiceFree,
                locale = getLocale()
            )
            showRemainingTime()
            makeVisible()
        }
    }

    override fun showSnackbar(@StringRes messageId: Int) {
        binding?.coordinator?.let { coordinator ->
            Snackbar.make(coordinator, messageId, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showOngoingSessionCollapsed() {
        binding?.collapsedView?.makeVisible()
    }

    override fun hideOngoingSessionExpanded() {
        binding?.expandedView?.makeGone()
    }

    /**
     * The presenter hears about the attach before listeners are wired, so clicks reach it only
     * after onViewAttached has run.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        presenter.onViewAttached()
        bindListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        presenter.onViewDetached()
    }

    /**
     * Builds the presenter by hand from the app component: HomePresenter2 gets this view, a
     * HomepagePresenter as its model, and several managers. The reservation manager, account view,
     * app config manager and feature flag controller go to both.
     */
    private fun initPresenter() {
        val component = Indigo.getAppComponent()
        presenter = HomePresenter2(
            view = this,
            model = HomepagePresenter(
                accountManager = component.accountView(),
                reservationManager = component.reservationManager(),
                reservationsApi = component.reservationsApi(),
                salesforceProxyApi = component.salesforceService(),
                userReservationMapper = ReservationMapper2(VehicleMapper(), component.featureFlagController),
                analytics = component.analytics(),
                appConfigManager = component.appConfigManager,
                realmStorage = component.realmStorage(),
                featureFlagController = component.featureFlagController
            ),
            appConfigManager = component.appConfigManager,
            gpsLocationManager = Indigo.getInstance().manager,
            reservationManager = component.reservationManager(),
            accountManager = component.accountView(),
            ongoingSessionManager = component.ongoingSessionManager(),
            featureFlagController = component.featureFlagController,
        )
    }

    /**
     * Marks the collapsed panel active and hands the same SessionTimer object to both panels, so
     * they show one shared timer.
     */
    override fun startSessionTimer(time: SessionTimer) {
        binding?.let {
            it.collapsedView.showActiveStatus()
            it.collapsedView.timer = time
            it.expandedView.timer = time
        }
    }

    /**
     * Same timer hand-off as startSessionTimer, except that the collapsed panel shows the ended
     * status.
     */
    override fun stopSessionTimer(time: SessionTimer) {
        binding?.let {
            it.collapsedView.showEndedStatus()
            it.collapsedView.timer = time
            it.expandedView.timer = time
        }
    }

    /**
     * The button is made visible, then labelled with the car park name; showParkAgainButton does
     * the same for the other button.
     */
    override fun showParkNowButton(carParkName: String) {
        binding?.parkNowButton?.also {
            it.makeVisible()
            it.locationName = carParkName
        }
    }

    override fun showParkAgainButton(carParkName: String) {
        binding?.parkAgainButton?.also {
            it.makeVisible()
            it.locationName = carParkName
        }
    }

    /**
     * Posts the login launch to the main looper after 500 ms; openLoginScreen checks attachment
     * again, so nothing opens if the view was detached during the delay.
     */
    override fun openLoginDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            openLoginScreen()
        }, 500)
    }

    /**
     * Starts the quick park-again purchase from the park-again button; openMyPurchaseFromCard does
     * the same with the park-now button and the quick park-now intent.
     */
    override fun openMyPurchaseFromPark() {
        binding?.parkAgainButton?.let { parkAgainButton ->
            parkAgainButton.context.startActivityWithTransition(
                MyPurchaseActivity.createQuickParkAgainIntent(parkAgainButton.context),
                parkAgainButton
            )
        }
    }

    override fun openMyPurchaseFromCard() {
        binding?.parkNowButton?.let { parkNowButton ->
            parkNowButton.context.startActivityWithTransition(
                MyPurchaseActivity.createQuickParkNowIntent(parkNowButton.context),
                parkNowButton
            )
        }
    }

    /**
     * Returns early when detached, and does nothing if no MainActivity is found. isOutOfHours is
     * passed on as showAmountOnSuccess.
     */
    override fun openPromoCodeScanner(
        reservationId: String,
        fromDate: String,
        toDate: String,
        locationId: String,
        rateId: String,
        isOutOfHours: Boolean
    ) {
        if (isAttachedToWindow.not()) return

        getActivity()?.startActivity(
            PromoCodeScannerActivity.createIntent(
                context = context,
                reservationId = reservationId,
                fromDate = fromDate,
                toDate = toDate,
                locationId = locationId,
                rateId = rateId,
                showAmountOnSuccess = isOutOfHours
            )
        )
    }

    /**
     * Unlike the other launchers, this one neither checks attachment nor looks up the activity; it
     * starts straight from the view's context.
     */
    override fun openExtendParking(reservationId: String) {
        context.startActivity(ExtendParkingActivity.createIntent(context, reservationId))
    }

    override fun showCompletedSession(reservation: UserReservationDomainModel) {
        binding?.also {
            it.completedView.apply {
                bindReservation(reservation, getLocale())
                makeVisible()
            }
        }
    }

    override fun hideOngoingSessionCompleted() {
        binding?.completedView?.makeGone()
    }

    override fun resetParkingWidget() {
        binding?.subItem?.setDefaultStyle()
    }

    override fun refreshParkingWidget() {
        binding?.subItem?.setSelectableStyle()
    }

    override fun openSubscriptionMap() {
        binding?.subItem?.let { subItem ->
            subItem.context.startActivityWithTransition(
                SubscriptionMapActivity.createIntent(subItem.context),
                subItem
            )
        }
    }

    /**
     * This guard matters for the delayed call from openLoginDelayed, which can fire after
     * detachment.
     */
    private fun openLoginScreen() {
        if (isAttachedToWindow) {
            context.startActivity(LoginActivity.createIntent(context))
        }
    }

    /**
     * Used for the survey thank-you message; it returns early when detached, and OK closes it
     * through the companion's dismissDialog.
     */
    private fun showAlertDialog(title: String, message: String) {
        if (isAttachedToWindow.not()) return

        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, ::dismissDialog)
            .create()
            .show()
    }

    override fun goBack() {
        TODO("Not yet implemented")
    }

    /**
     * Unwraps exactly one ContextWrapper level and returns null unless that base context is a
     * MainActivity. Callers treat null as a reason to skip the dialog or launch.
     */
    private fun getActivity(): MainActivity? {
        return (context as? ContextWrapper)?.baseContext as? MainActivity
    }

    override fun setSelectedParkingFlow(parkingFlow: ParkingFlow) {
        binding?.subItem?.setParkingFlow(parkingFlow)
    }

    /**
     * The ParkYouGoDialogFragment companion serves as both the factory and the source of the
     * fragment tag used on the activity's fragment manager.
     */
    override fun showParkYouGoDialog() {
        if (isAttachedToWindow.not()) return

        val activity = getActivity() ?: return
        val fragmentFactory = ParkYouGoDialogFragment
        fragmentFactory.create().apply {
            show(activity.supportFragmentManager, fragmentFactory.tag)
        }
    }

    /**
     * Builds the rating dialog from the survey texts. It is made non-cancelable below, so it
     * closes only through the two callbacks.
     */
    override fun showNpsSurvey(npsSurvey: NpsSurvey) {
        if (isAttachedToWindow.not()) return

        val activity = getActivity() ?: return
        val fragment = RatingDialogFragment.newInstance(
                title = npsSurvey.titleText,
                ratingText = npsSurvey.ratingText,
                explanation = npsSurvey.ratingExplanation,
                question = npsSurvey.questionText,
                questionHint = npsSurvey.questionHint
        )
        // The presenter is told about the dismissal before the fragment goes away.
        fragment.onCancel = {
            presenter.onNpsSurveyDismissed()
            fragment.dismiss()
        }
        // Order on submit: close the rating dialog, report score and comment, then show the
        // thank-you alert. The alert is skipped if the view has detached by then.
        fragment.onSubmit = { score, comment ->
            fragment.dismiss()
            presenter.onNpsSurveySubmitted(score, comment)
            showAlertDialog(
                    npsSurvey.thankYouTitle,
                    npsSurvey.thankYouBody
            )
        }
        fragment.isCancelable = false
        fragment.show(activity.supportFragmentManager, RatingDialogFragment.getTag())
    }

    override fun stopParkAgainAnimation() {
        binding?.parkAgainButton?.showEnabledState()
    }

    private fun getLocale(): Locale {
        return LocaleUtils.getLocale(context)
    }

    companion object {

        /**
         * Its signature matches DialogInterface.OnClickListener, so it can be passed by reference
         * as the OK handler; the button index is ignored.
         */
        private fun dismissDialog(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }
}
