/*
 * Renders each SubscriptionDomainModel as an expandable card with name, location, balance, member
 * products and payment method, and forwards user actions to the listeners given to the adapter.
 * The adapter passes every listener to each SubscriptionViewHolder, which binds a model through a
 * fixed sequence of steps in bind. Each action listener gets the model and the
 * bindingAdapterPosition read at bind time. Expansion state is kept on the model itself: a tap
 * runs the animation and flips model.isExpanded, and the next bind restores that state through
 * updateExpansion, so a recycled holder shows the right state.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ExpandableListAnimator
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setVisible
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.evdatec.model.mapper.SubscriptionDataMapper
import app.binding.ProgressRecyclerBinding
import app.diffing.SubscriptionDiffCallback

internal class SubscriptionAdapter(
    private val viewInvoicesListener: (model: SubscriptionDomainModel, position: Int) -> Unit,
    private val payListener: (model: SubscriptionDomainModel, position: Int) -> Unit,
    private val assignParkerListener: (
        model: SubscriptionDomainModel,
        memberProductId: String,
        position: Int
    ) -> Unit,
    private val editAssignParkerListener: (
        model: SubscriptionDomainModel,
        memberProductId: String,
        position: Int
    ) -> Unit,
    private val manageListener: (model: SubscriptionDomainModel, position: Int) -> Unit,
    private val listExpandedListener: (Boolean, position: Int) -> Unit,
    private val supportListener: () -> Unit
) : ListAdapter<SubscriptionDomainModel, RecyclerView.ViewHolder>(SubscriptionDiffCallback()) {

    /**
     * Called from onBindViewHolder; getItem reads the list that was last submitted and diffed by
     * SubscriptionDiffCallback.
     */
    fun bindItem(holder: SubscriptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * There is only one view type, so viewType is ignored and every row inflates
     * ProgressRecyclerBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        return SubscriptionViewHolder(
            ProgressRecyclerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            viewInvoicesListener,
            payListener,
            assignParkerListener,
            editAssignParkerListener,
            supportListener,
            manageListener,
            listExpandedListener
        )
    }

    /**
     * The cast holds because onCreateViewHolder only creates SubscriptionViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(
            holder as SubscriptionViewHolder,
            position
        )
    }

    class SubscriptionViewHolder(
        private val binding: ProgressRecyclerBinding,
        private val viewInvoicesListener: (model: SubscriptionDomainModel, position: Int) -> Unit,
        private val payListener: (model: SubscriptionDomainModel, position: Int) -> Unit,
        private val assignParkerListener: (
            model: SubscriptionDomainModel,
            memberProductId: String,
            position: Int
        ) -> Unit,
        private val editAssignParkerListener: (
            model: SubscriptionDomainModel,
            memberProductId: String,
            position: Int
        ) -> Unit,
        private val supportListener: () -> Unit,
        private val manageListener: (model: SubscriptionDomainModel, position: Int) -> Unit,
        private val listExpandedListener: (Boolean, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * bindingAdapterPosition is read once here and captured by every listener lambda, so a row
         * that moves without being rebound reports its old position when tapped.
         */
        fun bind(itemData: SubscriptionDomainModel) {
            binding.run {
                bindSubscriptionName(this, itemData)
                bindLocationName(this, itemData)
                bindPayment(this, itemData)
                bindMemberProducts(this, bindingAdapterPosition, itemData)
                bindPaymentMethod(this, itemData)
                updateExpansion(this, itemData)
                bindActions(this, bindingAdapterPosition, itemData)
            }
        }

        private fun bindLocationName(binding: ProgressRecyclerBinding, model: SubscriptionDomainModel) {
            binding.labelText.text = model.locationName
        }

        private fun bindSubscriptionName(binding: ProgressRecyclerBinding, model: SubscriptionDomainModel) {
            with(binding.valueText) {
                text = SubscriptionDataMapper.getName(context, model)
            }
        }

        private fun bindPaymentMethod(binding: ProgressRecyclerBinding, model: SubscriptionDomainModel) {
            with(binding.actionText) {
                text = SubscriptionDataMapper.getPaymentMethodName(context, model)
            }
        }

        private fun bindPayment(
            binding: ProgressRecyclerBinding,
            model: SubscriptionDomainModel
        ) {
            // Three states: not initialized shows the spinner, a null balance hides both spinner
            // and balance, and otherwise the balance is shown. While loading, the pay button is
            // hidden.
            if (!model.isInitialized) {
                showLoading(binding)
                binding.btnSubscriptionItemPay.setVisible(false)
            } else {
                val currentBalance = model.balance
                if (currentBalance == null) {
                    hideBalance(binding)
                } else {
                    showBalance(binding, currentBalance)
                }
                // The pay button needs a positive balance and a payment method that allows
                // payment; a null balance always hides it.
                binding.btnSubscriptionItemPay.setVisible(model.isPayable(currentBalance))
            }
        }

        private fun bindMemberProducts(
            binding: ProgressRecyclerBinding,
            position: Int,
            model: SubscriptionDomainModel
        ) {
            with(binding.recyclerView) {
                // A new MemberProductAdapter is built on every bind so that its lambdas capture
                // this model and position.
                val adapter = MemberProductAdapter(
                    onAssignParkerClicked = { memberProductId ->
                        assignParkerListener(model, memberProductId, position)
                    },
                    onEditAssignedParkerClicked = { memberProductId ->
                        editAssignParkerListener(model, memberProductId, position)
                    },
                    onSupportClicked = { supportListener() }
                )
                // The list is submitted before the adapter is attached to the nested RecyclerView.
                adapter.submitList(model.memberProducts)
                this.adapter = adapter
            }
        }

        /**
         * Overdue balances use the warning color and all others use the avatar background color.
         */
        private fun getBalanceColor(context: Context, isOverdue: Boolean): Int {
            return if (isOverdue) {
                context.getColor(R.color.payment_warning_text_color)
            } else {
                context.getColor(R.color.avatar_background_color)
            }
        }

        private fun SubscriptionDomainModel.isPayable(
            balance: Float?
        ): Boolean {
            // Example: balance 12.5 with a payment method whose isPaymentAvailable returns true
            // gives true; a balance of 0, a negative balance or a null paymentMethod gives false.
            return balance != null && balance > 0 && paymentMethod?.isPaymentAvailable() == true
        }

        private fun showBalance(binding: ProgressRecyclerBinding, balance: Float) {
            // Any positive balance counts as overdue, so 0.01 gets the warning color while 0 or
            // -3.0 does not.
            val overdue = balance > 0
            binding.run {
                pbSubscriptionItemLoading.makeGone()
                tvSubscriptionItemBalance.makeVisible()
                // The Float is passed as the format argument of balance_formatted.
                tvSubscriptionItemBalance.text =
                    tvSubscriptionItemBalance.context.getString(R.string.balance_formatted, balance)
                tvSubscriptionItemBalance.setTextColor(
                    getBalanceColor(context = tvSubscriptionItemBalance.context, isOverdue = overdue)
                )
            }
        }

        private fun showLoading(binding: ProgressRecyclerBinding) {
            binding.run {
                pbSubscriptionItemLoading.makeVisible()
                tvSubscriptionItemBalance.makeGone()
            }
        }

        private fun hideBalance(binding: ProgressRecyclerBinding) {
            binding.run {
                pbSubscriptionItemLoading.makeGone()
                tvSubscriptionItemBalance.makeGone()
            }
        }

        /**
         * Enabled state and alpha are reset along with visibility, so the details are fully shown
         * even if the animator left them partly faded.
         */
        private fun expandDetails(binding: ProgressRecyclerBinding) {
            with(binding.llSubscriptionItemExpanded) {
                visibility = View.VISIBLE
                isEnabled = true
                alpha = 1f
                // Measuring the container and requesting layout on the root lets the row height
                // follow the shown details.
                measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // A rotation of 180 marks the arrow as expanded and 0 as collapsed.
            binding.imageView.rotation = 180f
            binding.root.requestLayout()
        }

        private fun collapseDetails(binding: ProgressRecyclerBinding) {
            binding.llSubscriptionItemExpanded.run {
                visibility = View.GONE
                isEnabled = false
                alpha = 0f
            }
            binding.imageView.rotation = 0f
            binding.root.requestLayout()
        }

        /**
         * Runs on every bind, so the views match model.isExpanded whatever state a recycled holder
         * was in.
         */
        private fun updateExpansion(binding: ProgressRecyclerBinding, model: SubscriptionDomainModel) {
            if (model.isExpanded) {
                expandDetails(binding)
            } else {
                collapseDetails(binding)
            }
        }

        private fun bindActions(
            binding: ProgressRecyclerBinding,
            position: Int,
            model: SubscriptionDomainModel
        ) {
            // Listeners are reassigned on every bind and replace those from the holder's previous
            // item.
            itemView.setOnClickListener {
                ExpandableListAnimator.toggle(
                    itemView,
                    binding.llSubscriptionItemExpanded,
                    binding.imageView
                )
                // The model is changed in place, so the state survives rebinding only while the
                // same model object stays in the list; the listener gets the new value, for
                // example true right after a collapsed row is tapped.
                model.isExpanded = !model.isExpanded
                listExpandedListener(model.isExpanded, position)
            }
            binding.subtitleText.setOnClickListener {
                viewInvoicesListener(model, position)
            }
            binding.btnSubscriptionItemPay.setOnButtonClickListener {
                payListener(model, position)
            }
            binding.colorBorderButton.setOnButtonClickListener {
                manageListener(model, position)
            }
        }
    }
}
