/*
 * Shows the user's wait list as a RecyclerView inside a `FrameLayout` and acts as the list view
 * for a presenter built in `init` from the app component's services. The layout is inflated on the
 * first attach, and only then is `presenter.init` called with the page type; detaching forwards to
 * the presenter. Tapping an item opens a confirmation dialog, and confirming passes the item id
 * and the current locale string to the presenter. `binding` is `lateinit`, so methods that use it
 * without checking `isAttachedToWindow` require the first attach to have happened.
 */
package com.evdatec.ui.activities.page.subscriptions

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ImageRecyclerBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.WaitListAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.subscription.WaitListItem
import decoration.CreditCardItemDecoration
import app.util.LocaleUtils
import app.parking.flow.ActivitiesAdapterListener
import app.parking.flow.ParkingPage

internal class WaitListPageView @JvmOverloads constructor(
    context: Context,
    private val pageType: ParkingPage,
    private val pageInteractionListener: ActivitiesAdapterListener
) : FrameLayout(context), SubscriptionsListView {

    private lateinit var binding: ImageRecyclerBinding
    /**
     * The adapter is created lazily on first use, and its click callback passes the tapped item's
     * id to the confirmation dialog.
     */
    private val subscriptionsAdapter by lazy { WaitListAdapter { showRemoveConfirmation(it) } }
    private lateinit var presenter: SubscriptionItemView

    init {
        val appComponent = Indigo.getAppComponent()
        presenter = WaitListPresenter(
            this,
            WaitListInteractor(
                appComponent.waitListServiceApi(),
                appComponent.accountManager()
            )
        )
    }

    private fun inflateBinding() {
        // Adds the inflated layout as a child of this view. This happens only on the first attach.
        if (::binding.isInitialized) return
        // Passing `true` attaches the inflated layout directly to this view, so no separate
        // `addView` is needed.
        binding = ImageRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
        setupRecycler()
    }

    private fun setupRecycler() {
        with(binding.myActivitiesSubRecyclerView) {
            addItemDecoration(CreditCardItemDecoration(context))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            adapter = subscriptionsAdapter
        }
    }

    /**
     * Resolves the device locale against the app config and returns it as a string, for example
     * "en_US".
     */
    private fun getLanguage(): String {
        return Indigo.getAppComponent().appConfigManager().config
            .resolveLocale(LocaleUtils.getLocale(context)).toString()
    }

    override fun setWaitList(list: List<WaitListItem>) {
        subscriptionsAdapter.submitList(list)
    }

    private fun showRemoveConfirmation(id: String) {
        // The positive button forwards the id and language to the presenter; cancelling only
        // closes the dialog.
        AlertDialog.Builder(context)
            .setTitle(R.string.remove_waitlist_product_title)
            .setMessage(R.string.remove_credit_card_summary)
            .setNegativeButton(R.string.credit_card_dialog_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.remove_waitlist_product_button) { dialog, _ ->
                presenter.setItemLanguage(id, getLanguage())
                dialog.dismiss()
            }
            .create()
            .show()
    }

    override fun showDefaultError() {
        pageInteractionListener.onMessageRes(R.string.prompt_generic_error_message)
    }

    override fun showNoItems() {
        // This hides the empty-state layout. The check skips the call before the first attach and
        // after detaching.
        if (isAttachedToWindow)
            binding.noItemsLayout.makeGone()
    }

    override fun showNoItemsWithMessage() {
        if (isAttachedToWindow) {
            binding.noItemsLayout.makeVisible()
            binding.titleText.text = context.getString(R.string.you_have_not_waitlist)
        }
    }

    override fun showList() {
        // Showing the list also removes the loading overlay.
        binding.myActivitiesSubRecyclerView.makeVisible()
        hideLoading()
    }

    override fun showLoading() {
        binding.myActivitiesSubLoadingLayout.makeVisible()
    }

    override fun hideLoading() {
        binding.myActivitiesSubLoadingLayout.makeGone()
    }

    /**
     * Hides the list while loading so that only the spinner is visible.
     */
    override fun showLoadingOverList() {
        binding.myActivitiesSubRecyclerView.makeGone()
        binding.myActivitiesSubLoadingLayout.makeVisible()
    }

    override fun showErrorMessage(message: String?) {
        // A null message falls back to the generic error string.
        pageInteractionListener.onMessage(message ?: context.getString(R.string.prompt_generic_error))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inflation must come before `presenter.init`, so that presenter callbacks find `binding`
        // initialized.
        inflateBinding()
        presenter.init(pageType)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Lets the presenter stop its work once the page leaves the window.
        presenter.onDetachedFromWindow()
    }
}
