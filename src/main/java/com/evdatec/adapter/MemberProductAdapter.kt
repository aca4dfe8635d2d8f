/*
 * A RecyclerView ListAdapter that shows one card per member product, with changes diffed by
 * DiffCallback. Each holder wires its three click listeners once, at creation. On a click, it
 * looks up the current item by bindingAdapterPosition and passes that item's id to the matching
 * constructor callback, dropping clicks made while the position is NO_POSITION. bind fills in the
 * product name, rate plan, start date, end date and assignment state. A product counts as active
 * only when neither isDisabled nor isDeactivated is set; inactive cards get disabled text fields
 * and a visible status line.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardHeaderBinding
import app.ui.mapping.DiffCallback
import app.util.DateUtils
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setVisible
import com.evdatec.domain.model.subscription.MemberProductDomainModel

class MemberProductAdapter(
  private val onAssignParkerClicked: (String) -> Unit,
  private val onEditAssignedParkerClicked: (String) -> Unit,
  private val onSupportClicked: (String) -> Unit
) : ListAdapter<MemberProductDomainModel, RecyclerView.ViewHolder>(
  DiffCallback()
) {

  private inner class MemberProductViewHolder(
    private val binding: CardHeaderBinding,
    private val onAssignParkerClicked: (String) -> Unit,
    private val onEditAssignedParkerClicked: (String) -> Unit,
    private val onSupportClicked: (String) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listeners resolve the item at click time, so rebinding a recycled holder does not need
     * to replace them.
     */
    init {
      binding.tvContactSupport.setOnClickListener(::onSupportClick)
      binding.tvSubscriptionMemberAssignParker.setOnClickListener(::onAssignClick)
      binding.btnSubscriptionMemberEditParker.setOnClickListener(::onEditClick)
    }

    private fun bindAccessState(
      binding: CardHeaderBinding,
      model: MemberProductDomainModel
    ) {
      // For an unoccupied product, only the assign link is shown. For an occupied one, the member
      // label is shown, and the edit button appears only if the product is active.
      if (model.isUnoccupied) {
        binding.tvSubscriptionMemberAssignParker.setVisible(true)
        binding.tvSubscriptionMemberNameAndPlate.setVisible(false)
        binding.btnSubscriptionMemberEditParker.makeGone()
      } else {
        binding.tvSubscriptionMemberAssignParker.setVisible(false)
        binding.tvSubscriptionMemberNameAndPlate.setVisible(true)
        binding.tvSubscriptionMemberNameAndPlate.text = buildMemberLabel(model)
        binding.tvSubscriptionMemberNameAndPlate.isEnabled = isActive(model)
        binding.labelOne.isEnabled = isActive(model)
        binding.btnSubscriptionMemberEditParker.setVisible(isActive(model))
      }
      // Support is offered only for a cancelled product: isDisabled true with isDeactivated false.
      // Both flags true hides it.
      binding.tvContactSupport.setVisible(model.isDisabled && !model.isDeactivated)
    }

    private fun bindDates(
      binding: CardHeaderBinding,
      model: MemberProductDomainModel
    ) {
      with(binding.subtitleTwo) {
        // The end date is optional; a null or empty value hides the field instead of formatting
        // it.
        if (!model.endDate.isNullOrEmpty()) {
          makeVisible()
          // Converts a month-first date with time of day into day, short month name and year for
          // display.
          text = DateUtils.convertDatePattern(
            model.endDate,
            "MM/dd/yyyy HH:mm:ss",
            "d MMM yyyy",
            context
          )
          isEnabled = isActive(model)
        } else {
          makeGone()
        }
      }
    }

    private fun bindProductName(
      binding: CardHeaderBinding,
      model: MemberProductDomainModel
    ) {
      binding.labelOne.apply {
        text = model.productName
        isEnabled = isActive(model)
      }
      binding.titleText.apply {
        // The status line is visible only for inactive products and shows the text from
        // buildStatusText.
        setVisible(!isActive(model))
        text = buildStatusText(model)
      }
    }

    private fun bindRatePlanName(
      binding: CardHeaderBinding,
      model: MemberProductDomainModel
    ) {
      with(binding.labelTwo) {
        text = model.ratePlanName
        isEnabled = isActive(model)
      }
    }

    private fun bindStartDate(
      binding: CardHeaderBinding,
      model: MemberProductDomainModel
    ) {
      // Unlike endDate, startDate is converted without an emptiness check.
      with(binding.captionText) {
        text = DateUtils.convertDatePattern(
          model.startDate,
          "MM/dd/yyyy HH:mm:ss",
          "d MMM yyyy",
          context
        )
        isEnabled = isActive(model)
      }
    }

    /**
     * Example: two vehicles with plates P1 and P2 give "First Last (P1, P2)"; no vehicles gives
     * just "First Last".
     */
    private fun buildMemberLabel(model: MemberProductDomainModel): String =
      if (model.vehicles.isEmpty()) {
        "${model.firstName} ${model.lastName}"
      } else {
        with(model) {
          "$firstName $lastName (${vehicles.map { it.licensePlate }.joinToString(", ")})"
        }
      }

    private fun buildStatusText(model: MemberProductDomainModel): String {
      // Deactivated is checked first, so a product with both flags set shows the deactivated text;
      // an active product gets an empty string.
      return when {
        model.isDeactivated -> itemView.context.getString(R.string.product_status_deactivated)
        model.isDisabled -> itemView.context.getString(R.string.product_status_cancelled)
        else -> ""
      }
    }

    private fun isActive(model: MemberProductDomainModel) =
      !model.isDisabled && !model.isDeactivated

    private fun onSupportClick(view: View) {
      // NO_POSITION occurs while the holder is detached or its item is being removed; the check
      // keeps getItem from being called with -1.
      if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
        onSupportClicked.invoke(getItem(bindingAdapterPosition).id)
      }
    }

    private fun onAssignClick(view: View) {
      if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
        onAssignParkerClicked.invoke(getItem(bindingAdapterPosition).id)
      }
    }

    private fun onEditClick(view: View) {
      // The active state is checked again at click time, so an edit is not forwarded for an item
      // that became inactive after binding.
      if (bindingAdapterPosition != RecyclerView.NO_POSITION && isActive(
          getItem(
            bindingAdapterPosition
          )
        )
      ) {
        onEditAssignedParkerClicked.invoke(getItem(bindingAdapterPosition).id)
      }
    }

    fun bind(itemData: MemberProductDomainModel) {
      bindProductName(binding, itemData)
      bindRatePlanName(binding, itemData)
      bindStartDate(binding, itemData)
      bindDates(binding, itemData)
      bindAccessState(binding, itemData)
    }
  }

  /**
   * The cast holds because onCreateViewHolder creates only MemberProductViewHolder, whatever the
   * viewType.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as MemberProductViewHolder).bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return MemberProductViewHolder(
      CardHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      onAssignParkerClicked,
      onEditAssignedParkerClicked,
      onSupportClicked
    )
  }
}
