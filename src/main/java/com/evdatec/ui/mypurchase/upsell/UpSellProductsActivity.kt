/*
 * Lists the upsell options for the rate passed in the intent and returns the choice to the caller
 * as the activity result. The presenter gets an UpSellModel built from the reservations API and
 * that rate. onCreate asks it to load through onViewReady, and it answers with the title, a price
 * or message text, the currency, the list or a retry button. The retry button hides itself and
 * calls onViewReady again, so a failed load can be repeated any number of times. Rows are plain
 * text views made in code, and a tap hands the product to the presenter.
 */
package com.evdatec.ui.mypurchase.upsell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerButtonsBinding
import app.util.CurrencyUtils
import com.evdatec.Indigo
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.reservation.UpSellProductDomainModel
import com.evdatec.model.parcel.rate.DisplayRateParcel
import com.evdatec.ui.base.BrightnessBaseActivity
import java.util.Currency

/**
 * The upsell options of a rate, opened by ProductChooserActivity for a result: RESULT_OK with the
 * chosen option under ARGS_UPSELL_PRODUCT, RESULT_OK without one when there are none, or
 * RESULT_CANCELED when closed.
 */
class UpSellProductsActivity : BrightnessBaseActivity<UpSellBasePresenter2>(), UpSellScreenView {

    companion object {
        private val TAG = UpSellProductsActivity::class.java.simpleName
        private const val EXTRA_RATE = "extra_rate"

        /**
         * The key ProductChooserActivity reads the chosen option back under.
         */
        private const val ARGS_UPSELL_PRODUCT = "args.upsell_product"

        fun createIntent(context: Context, rate: DisplayRateParcel): Intent =
            Intent(context, UpSellProductsActivity::class.java).putExtra(EXTRA_RATE, rate)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        UpSellViewBindingFactory(this).invoke() as RecyclerButtonsBinding
    }

    /**
     * Used only to format rows. onBindViewHolder reads it at bind time, so rows bound before
     * showCurrency use null and rows bound later use the newer value.
     */
    private var currency: Currency? = null

    override fun createPresenter(): UpSellBasePresenter2 = UpSellPresenter(
        this,
        UpSellModel(
            Indigo.getAppComponent().reservationsApi(),
            @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_RATE)
        )
    )

    override fun setupViews() {
        initPresenter(this, TAG, UpSellBasePresenter2.getTag())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setCloseButtonVisibility(true)
        binding.toolbar.setOnCloseButtonClickListener { presenter.onCloseRequested() }
        // The toolbar close and the transparent button both go to the presenter's
        // onCloseRequested.
        binding.transparentButton.setOnButtonClickListener { presenter.onCloseRequested() }
        binding.secondaryButton.setOnButtonClickListener {
            // Hidden before retrying, so a second tap cannot start another load meanwhile; it
            // stays gone until showRetry shows it again.
            binding.secondaryButton.makeGone()
            presenter.onViewReady()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        presenter.onViewReady()
    }

    override fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun hideProgress() {
        binding.fragmentContainer.makeGone()
    }

    override fun showProgress() {
        // showProgress and showSuccess both make the same container visible; only hideProgress
        // hides it.
        binding.fragmentContainer.makeVisible()
    }

    override fun showSuccess() {
        binding.fragmentContainer.makeVisible()
    }

    override fun showCurrency(currency: Currency?) {
        this.currency = currency
    }

    override fun showPrice(price: String) {
        binding.descriptionText.text = price
    }

    /**
     * The number is a string resource: the message shown in place of the options.
     */
    override fun showQuantity(quantity: Int) {
        // setText(Int) looks the number up as a string resource, so a value that is no resource id
        // throws Resources.NotFoundException.
        binding.descriptionText.setText(quantity)
    }

    override fun showTitle(title: String) {
        binding.titleText.text = title
    }

    override fun showRetry() {
        binding.secondaryButton.makeVisible()
    }

    override fun showProductList(products: List<UpSellProductDomainModel>) {
        binding.recyclerView.adapter = ProductAdapter(products)
    }

    override fun showProductDetails(upSellProductDomainModel: UpSellProductDomainModel) {
        // The chosen product goes back under ARGS_UPSELL_PRODUCT; finishing right after setResult
        // delivers it to the caller.
        setResult(RESULT_OK, Intent().putExtra(ARGS_UPSELL_PRODUCT, upSellProductDomainModel))
        finish()
    }

    override fun showUpSellEmpty() {
        // RESULT_OK with no data tells the caller there was nothing to add, which differs from the
        // RESULT_CANCELED that close sends.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * One row per option: its name and the amount it adds; a tap chooses it.
     */
    private inner class ProductAdapter(
        private val products: List<UpSellProductDomainModel>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Example row: a product named Valet whose additional amount is 10 shows "Valet +"
            // followed by 10 formatted in the held currency.
            val product = products[position]
            (holder.itemView as TextView).text =
                "${product.upSellRateName} +${CurrencyUtils.formatCurrency(product.additionalAmount, currency)}"
            // The listener is set again on every bind because views are recycled, so a tap always
            // selects the product the row now shows.
            holder.itemView.setOnClickListener { presenter.onProductSelected(product) }
        }
    }
}
