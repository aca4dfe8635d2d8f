/*
 * Shows payment methods in a full-screen dialog titled from a fixed string resource, reusing the
 * shared recycler layout for the list, close button and title. TitledDialog.onCreate takes the
 * views from these getters and then calls setupAdapter, which hands the methods, the current
 * selection and every callback to PaymentMethodAdapter.
 */
package app.payment.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import app.binding.RecyclerScreenBinding2
import app.ui.dialog.TitledDialog
import com.evdatec.R
import com.evdatec.adapter.PaymentMethodAdapter
import com.evdatec.domain.model.account.PaymentMethod

internal class PaymentMethodDialog(
    context: Context,
    private val paymentMethods: List<PaymentMethod>,
    private val selectedPaymentMethod: PaymentMethod?,
    private val addCardListener: () -> Unit,
    private val onItemSelected: (PaymentMethod) -> Unit,
    private val addBoletoListener: () -> Unit = {},
    private val editBoletoListener: () -> Unit = {}
) : TitledDialog(context, R.string.P5_TXT008) {

    private val binding = RecyclerScreenBinding2.inflate(layoutInflater, null, false)
    override fun getContentView(): View = binding.root
    override fun getDismissView(): View = binding.closeButton
    override fun getTitleView(): TextView = binding.emptyText

    override fun setupAdapter() {
        binding.itemList.adapter = PaymentMethodAdapter(paymentMethods, selectedPaymentMethod, addCardListener, onItemSelected, addBoletoListener, editBoletoListener)
    }
}
