/*
 * Shows one page of subscriptions in a recycler list inside a FrameLayout, and is the view side of
 * SubscriptionsController. Its init block builds a SubscriptionsPresenter2 from the app component
 * and wraps it in a controller. The binding is inflated on the first attach; after that, every
 * attach triggers loadPage and every detach clears the presenter. Adapter button callbacks record
 * the tapped position and forward to the controller, which calls back into the methods here to
 * start activities, open links or switch between the list, info and loading layouts.
 */
package com.evdatec.ui.activities.page.subscriptions

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdatec.Indigo
import com.evdatec.adapter.SubscriptionAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel
import com.evdatec.ui.invoicespage.InvoicesActivity
import com.evdatec.ui.updateparker.UpdateParkerActivity
import app.binding.FrameRecyclerBinding
import decoration.CreditCardItemDecoration
import app.parking.flow.ActivitiesAdapterListener
import app.parking.flow.ParkingPage
import app.util.AndroidUtils

class SubscriptionsPageView(
    context: Context,
    private val pageType: ParkingPage,
    private val pageInteractionListener: ActivitiesAdapterListener
) :
    FrameLayout(context), SubscriptionActionsView {

    /**
     * This is null until the first onAttachedToWindow, and every view update goes through
     * binding?., so updates made before then are skipped.
     */
    private var binding: FrameRecyclerBinding? = null

    /**
     * The adapter is lazy, so it is built when setupRecyclerView or showSubscriptions first
     * touches it.
     */
    private val subscriptionsAdapter: SubscriptionAdapter by lazy {
        SubscriptionAdapter(
            ::onViewInvoicesButtonClicked,
            ::onPayButtonClicked,
            ::onAssignParkerButtonClicked,
            ::onEditAssignParkerButtonClicked,
            ::onManageButtonClicked,
            ::onListExpandListenerInvoked,
            ::onSupportClicked
        )
    }

    private var selectedPosition: Int? = null
    private val expandedPositions = mutableListOf<Int>()

    private val controller: SubscriptionOptionsView

    init {
        val appComponent = Indigo.getAppComponent()
        // Each page instance builds its own presenter from the global app component, and the
        // controller registers itself with that presenter in its constructor.
        val presenter = SubscriptionsPresenter2(
            appComponent.subscriptionApi,
            appComponent.portalApi,
            appComponent.accountManager,
            appComponent.appConfigManager
        )

        controller = SubscriptionsController(this, presenter)
    }

    private fun initBinding() {
        binding = FrameRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
        setupRecyclerView()
    }

    private fun onAssignParkerButtonClicked(
        subscription: SubscriptionDomainModel,
        memberProductId: String,
        position: Int
    ) {
        storeSelectedPosition(position)
        controller.onAssignParker(subscription, memberProductId)
    }

    private fun onEditAssignParkerButtonClicked(
        subscription: SubscriptionDomainModel,
        memberProductId: String,
        position: Int
    ) {
        storeSelectedPosition(position)
        controller.onEditAssignParker(subscription, memberProductId)
    }

    // Tracks which list items are currently expanded
    private fun onListExpandListenerInvoked(expanded: Boolean, position: Int) {
        // remove takes the value, not an index. With [2, 5], collapsing position 5 leaves [2].
        // Expanding the same position twice stores it twice.
        if (expanded) {
            expandedPositions.add(position)
        } else {
            expandedPositions.remove(position)
        }
    }

    private fun onManageButtonClicked(subscription: SubscriptionDomainModel, position: Int) {
        storeSelectedPosition(position)
        controller.onPayClicked(subscription)
    }

    private fun onPayButtonClicked(subscription: SubscriptionDomainModel, position: Int) {
        storeSelectedPosition(position)
        controller.onManageClicked(subscription)
    }

    private fun onSupportClicked() {
        controller.onSupportClicked()
    }


    private fun onViewInvoicesButtonClicked(subscription: SubscriptionDomainModel, position: Int) {
        storeSelectedPosition(position)

        controller.onViewInvoicesClicked(subscription)
    }

    private fun openLinkFromResource(@StringRes message: Int) {
        // The string resource is read as a URL. If no installed activity can open it, the
        // controller's generic error path passes the something-went-wrong message to the page
        // listener instead.
        val url = context.getString(message)
        try {
            AndroidUtils.openUrl(context, url)
        } catch (e: ActivityNotFoundException) {
            controller.showGenericError()
        }
    }

    private fun setupRecyclerView() {
        binding?.myActivitiesSubRecyclerView?.apply {
            addItemDecoration(CreditCardItemDecoration(context))
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            adapter = subscriptionsAdapter
        }
    }

    private fun storeSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun openInvoices(subscription: SubscriptionDomainModel) {
        val invoiceIntent = InvoicesActivity.createIntent(context, subscription)
        context.startActivity(invoiceIntent)
    }

    override fun showError(it: Int) {
        // Does nothing while detached. Otherwise the Int is passed on as a string resource that
        // holds a URL.
        if (!isAttachedToWindow) {
            return
        }

        openLinkFromResource(it)
    }

    override fun showLoadingState() {
        binding?.apply {
            myActivitiesSubRecyclerView.makeGone()
            myActivitiesSubInfoLayout.makeGone()
            myActivitiesSubLoadingLayout.makeVisible()
        }
    }

    override fun openUpdateParker(updateParkerPassInfo: UpdateParkerPassInfoDomainModel) {
        val updateIntent = UpdateParkerActivity.createIntent(context, updateParkerPassInfo)
        context.startActivity(updateIntent)
    }

    override fun hideLoading() {
        binding?.apply {
            myActivitiesSubLoadingLayout?.makeGone()
        }
    }

    override fun showEmptyState(@StringRes message: Int) {
        binding?.apply {
            // hideLoading here resolves to this view's own method, inside the binding scope.
            titleText.text = context.getString(message)
            myActivitiesSubRecyclerView.makeGone()
            myActivitiesSubInfoLayout.makeVisible()
            hideLoading()
        }
    }

    override fun showErrorMessage(@StringRes message: Int) {
        if (!isAttachedToWindow) {
            return
        }

        openLinkFromResource(message)
    }

    override fun showSubscriptions(subscriptions: List<SubscriptionDomainModel>) {
        // This is called once with the filtered list and again after each balance arrives, each
        // time with a full new list.
        binding?.myActivitiesSubRecyclerView?.makeVisible()
        hideLoading()
        subscriptionsAdapter.submitList(subscriptions)
    }

    override fun navigateTo(@StringRes screen: Int) {
        pageInteractionListener.onMessageRes(screen)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding must exist before loadPage runs, because showLoadingState and showEmptyState do
        // nothing while binding is null. It is inflated once, on the first attach.
        if (binding == null) {
            initBinding()
        }
        controller.loadPage(pageType)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, presenter callbacks are ignored, and the next attach loads the page again.
        controller.onDetachedFromWindow()
    }


}
