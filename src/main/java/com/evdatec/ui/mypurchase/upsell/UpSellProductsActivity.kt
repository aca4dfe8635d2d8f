package com.evdatec.ui.mypurchase.upsell

import android.app.Activity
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
 * The up-sell options of a rate: its name as title, one row per option with the extra amount. A
 * chosen option goes back to the product chooser as the result; closing cancels.
 */
class UpSellProductsActivity : BrightnessBaseActivity<UpSellBasePresenter2>(), UpSellScreenView {

    companion object {
        private const val EXTRA_RATE = "EXTRA_RATE"

        // The key the product chooser reads the chosen option from.
        private const val ARGS_UPSELL_PRODUCT = "args.upsell_product"

        fun createIntent(context: Context, rate: DisplayRateParcel): Intent =
            Intent(context, UpSellProductsActivity::class.java).putExtra(EXTRA_RATE, rate)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        UpSellViewBindingFactory(this).invoke() as RecyclerButtonsBinding
    }

    private var currency: Currency? = null

    private var products: List<UpSellProductDomainModel> = emptyList()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val product = products[position]
            (holder.itemView as TextView).text =
                product.upSellRateName + " " + CurrencyUtils.formatCurrency(product.additionalAmount, currency)
            holder.itemView.setOnClickListener { presenter.onProductSelected(product) }
        }

        override fun getItemCount() = products.size
    }

    override fun createPresenter(): UpSellBasePresenter2 = UpSellPresenter(
        this,
        UpSellModel(Indigo.getAppComponent().reservationsApi(), intent.getParcelableExtra(EXTRA_RATE))
    )

    override fun setupViews() {
        initPresenter(this, UpSellBasePresenter2.getTag(), UpSellBasePresenter2.getTag())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setCloseButtonVisibility(true)
        binding.toolbar.setOnCloseButtonClickListener { presenter.onCloseRequested() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        presenter.onViewReady()
    }

    override fun close() = finish()

    override fun showProgress() = binding.fragmentContainer.makeVisible()

    override fun hideProgress() = binding.fragmentContainer.makeGone()

    override fun showSuccess() = binding.fragmentContainer.makeVisible()

    override fun showTitle(title: String) = binding.toolbar.setToolbarTitle(title)

    override fun showCurrency(currency: Currency?) {
        this.currency = currency
    }

    override fun showQuantity(text: String) {
        binding.descriptionText.text = text
    }

    override fun showQuantity(textRes: Int) = binding.descriptionText.setText(textRes)

    override fun showRetry() {
        binding.secondaryButton.makeVisible()
        binding.secondaryButton.setOnButtonClickListener { presenter.onViewReady() }
    }

    override fun showUpSellEmpty() = binding.titleText.makeVisible()

    override fun showProductList(products: List<UpSellProductDomainModel>) {
        this.products = products
        adapter.notifyDataSetChanged()
    }

    override fun showProductDetails(upSellProductDomainModel: UpSellProductDomainModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra(ARGS_UPSELL_PRODUCT, upSellProductDomainModel))
        finish()
    }
}
