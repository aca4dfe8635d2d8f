/*
 * Shows the invoices of one subscription passed in through the intent, acting as the view for
 * InvoicesPresenterImpl. createPresenter builds the model from that subscription and services from
 * the app component. onCreate then sets up the layout, toolbar and list, and fills in the
 * subscription header. Every onResume reloads the invoices, which arrive through showInvoices, and
 * the row buttons, payment dialog and permission result all call back into the presenter.
 */
package com.evdatec.ui.invoicespage

import android.Manifest.permission
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.InvoiceAdapter
import com.evdatec.core.extensions.setVisible
import com.evdatec.domain.model.invoice.InvoiceItemViewData
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.evdatec.model.mapper.SubscriptionDataMapper
import com.evdatec.ui.base.BrightnessBaseActivity
import app.binding.RecyclerToolbarBinding3
import decoration.CreditCardItemDecoration
import app.util.DateUtils

class InvoicesActivity : BrightnessBaseActivity<InvoicesPresenter>(), InvoicesView {

    companion object {
        private val TAG: String = InvoicesActivity::class.java.simpleName

        /**
         * Any other way of starting the screen leaves out the subscription extra, and
         * createPresenter then fails; this key must match the one read there.
         */
        fun createIntent(context: Context, subscription: SubscriptionDomainModel): Intent {
            val intent = Intent(context, InvoicesActivity::class.java)
            intent.putExtra(
                "extra_subscription",
                subscription
            )
            return intent
        }
    }

    private lateinit var invoiceAdapter: InvoiceAdapter
    /**
     * Inflated on first use, which is setContentView in onCreate; the NONE mode takes no lock.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerToolbarBinding3.inflate(layoutInflater) }

    // region Lifecycle
    override fun createPresenter(): InvoicesPresenter {
        // From API 33 the typed getter is used; older versions read the untyped extra and cast it,
        // giving null if it is missing or of another type.
        val serializable = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("extra_subscription") as? SubscriptionDomainModel
        } else {
            intent.getSerializableExtra("extra_subscription", SubscriptionDomainModel::class.java)
        }
        // Throws if the extra was absent, so the screen never runs without a subscription.
        val subscription: SubscriptionDomainModel = serializable!!

        val model: InvoicesModelImpl = InvoicesModelImpl(
            subscription,
            Indigo.appComponent.portalApi,
            Indigo.appComponent.downloadManager
        )

        return InvoicesPresenterImpl(this, model)
    }

    override fun setupViews() {
        initPresenter(this, TAG, InvoicesPresenterImpl.getTag())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupToolbar()

        // The adapter must exist before setupRecyclerView reads the lateinit field, or that read
        // throws.
        createInvoiceAdapter()
        setupRecyclerView()

        // Only the header is filled here; the invoice list is loaded from onResume, which follows
        // onCreate.
        presenter.loadSubscription()
    }
    // endregion

    // region Adapter
    private fun createInvoiceAdapter() {
        // Each row's pay and download buttons go straight to presenter methods, so the presenter
        // must already exist here.
        invoiceAdapter = InvoiceAdapter(
            presenter::onPayButtonClicked,
            presenter::onDownloadInvoiceButtonClicked
        )
    }
    // endregion

    // region RecyclerView

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@InvoicesActivity)
            addItemDecoration(CreditCardItemDecoration(this@InvoicesActivity))
            adapter = invoiceAdapter
        }
    }
    // endregion

    // region Toolbar

    private fun setupToolbar() {
        with(binding.toolbar) {
            setToolbarTitle(resources.getString(R.string.invoices_title))
            setBackButtonVisibility(true)

            setOnBackButtonClickListener {
                presenter.onBackPressed()
            }
        }
    }
    // endregion

    //region Loading ui

    override fun setLoading(show: Boolean) {
        binding.layoutProgress.setVisible(show)
    }
    //endregion

    // region Success ui
    override fun showInvoice(invoice: InvoiceItemViewData, subscription: SubscriptionDomainModel) {
        // Confirming in the dialog calls onConfirmPaymentButtonClicked with this invoice and
        // subscription, which shows loading and starts the payment.
        ConfirmPaymentDialog(
            this,
            invoice,
            subscription,
            presenter::onConfirmPaymentButtonClicked
        ).show()
    }

    override fun showInvoices(invoices: List<InvoiceItemViewData>) {
        invoiceAdapter.invoices = invoices
    }

    override fun showSubscription(subscription: SubscriptionDomainModel) {
        binding.labelView6.text = SubscriptionDataMapper.getName(this, subscription)

        // effectiveDate is expected to carry both date and time; only the date part is kept for
        // display.
        binding.labelView5.text = DateUtils.convertDatePattern(
            dateString = subscription.effectiveDate,
            fromPattern = "dd/MM/yyyy HH:mm:ss",
            toPattern = "dd/MM/yyyy",
            context = this
        )

        binding.labelView4.text = subscription.locationName
    }
    // endregion

    //region Storage permission ui

    override fun showEmptyState() {
        // Reached when the download permission is missing; the presenter shows AllowDialog when a
        // rationale is due and otherwise requests the permission directly.
        presenter.onStoragePermissionResult(shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE))
    }

    override fun requestPermission() {
        // The request code must match the branch in onRequestPermissionsResult, or the answer is
        // ignored.
        requestPermissions(
            arrayOf(permission.WRITE_EXTERNAL_STORAGE),
            1824
        )
    }

    override fun hideLoading() {
        AllowDialog(this) {
            requestPermission()
        }.show()
    }
    // end region

    //region Permission

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            1824 -> {
                // An empty result array means the request was cancelled, and it is treated like a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onPermissionGranted(this)
                } else {
                    showMessageRes(R.string.storage_permission_message)
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    // endregion

    // region Lifecycle Events

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the screen, so the list is fetched again each
        // time.
        presenter.onResumeScreen()
    }
}
// endregion
