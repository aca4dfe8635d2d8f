/*
 * A screen that lists the most popular parking rates and lets the user pick one or skip. onCreate
 * builds the layout, hides every state group, wires the buttons and asks the presenter to load.
 * The presenter then drives the screen through the MostPopularProductButtonsView callbacks below,
 * toggling the progress bar, the retry error panel and the list. The screen finishes with result 1
 * when the selection is skipped, or 2 when a rate is chosen.
 */
package com.evdatec.ui.mostpopularproduct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ProductPreviewBinding
import com.evdatec.Indigo
import com.evdatec.adapter.RateSelectionAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.ui.base.BrightnessBaseActivity

class MostPopularProductActivity : BrightnessBaseActivity<MostPopularProductPresenter2>(), MostPopularProductButtonsView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ProductPreviewBinding.inflate(layoutInflater) }


    private val adapter: RateSelectionAdapter = RateSelectionAdapter()

    override fun setupViews() {
        initPresenter(
            this,
            TAG,
            MostPopularProductPresenter2.getTag()
        )
    }

    /**
     * The interactor and presenter share one reservationManager from the app component, so the
     * rate chosen here is written into the same reservation the interactor reads its location
     * from.
     */
    override fun createPresenter(): MostPopularProductPresenter2 {
        val globalComponent = Indigo.getAppComponent()

        val interactor = ReservationProductInteractor(
            globalComponent.reservationsApi(),
            globalComponent.reservationManager(),
            globalComponent.accountManager()
        )

        return MostPopularProductPresenterImpl(this, interactor, globalComponent.reservationManager())
    }

    private fun hideAllStates() {
        makeGone(binding.gMostPopularProductList)
        makeGone(binding.gMostPopularProductProgressBar)
        makeGone(binding.ppeProductLoadingError)
    }

    private fun bindButtonListeners() {
        // Passes the adapter's current selection, so the chosen rate comes from the list state
        // rather than from the presenter.
        binding.actionButton.setOnButtonClickListener { presenter.onProductSelected(adapter.selectedItem) }
        binding.closeButton.setOnButtonClickListener { presenter.skipProductSelection() }
        binding.ppeProductLoadingError.onRetryButtonClicked = {
            presenter.loadProducts()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackButtonVisibility(true)
            setOnBackButtonClickListener { onBackPressed() }
        }
    }

    companion object {
        private val TAG = MostPopularProductActivity::class.java.simpleName

        fun createIntent(context: Context): Intent {
            return Intent(context, MostPopularProductActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        binding.productList.adapter = adapter
        // Starts with every state hidden; loadProducts then reveals the progress bar.
        hideAllStates()
        bindButtonListeners()

        presenter.loadProducts()
    }

    override fun showRecommendations(recommendedProducts: List<DisplayRateDomainModel>) {
        makeVisible(binding.gMostPopularProductList)
        adapter.setItems(recommendedProducts)
    }

    override fun showLoadingState() {
        // 1: no product selected
        setResult(1)
        finish()
    }

    override fun setPrimaryButton(buttonState: ButtonState) {
        binding.actionButton.setButtonState(buttonState)
    }

    override fun hideError() {
        // Called by the presenter at the start of loadProducts, so this reveals the progress bar
        // while the request runs.
        makeVisible(binding.gMostPopularProductProgressBar)
    }

    override fun showError() {
        makeGone(binding.gMostPopularProductProgressBar)
    }

    override fun showNoProductsMessage() {
        // Hides the retry error panel during a reload; hideNoProductsMessage shows it again when
        // loading fails.
        makeGone(binding.ppeProductLoadingError)
    }

    override fun showMoreButton() {
        // 2: a product was selected
        setResult(2)
        finish()
    }

    override fun hideNoProductsMessage() {
        makeVisible(binding.ppeProductLoadingError)
    }
}
