/*
 * Renders one delivery option as a row with a type label, optional address and instructions, and a
 * price for non-digital options. The row ends in either a radio button or a missing-address
 * warning. Call bind for each address; it sets every field and the click handler, which reports
 * the address id through onOptionClicked. Express and standard options without an address show the
 * warning and ignore taps.
 */
package com.evdatec.ui.accessoptions.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evdatec.R
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel
import com.evdatec.domain.model.subscription.DeliveryType
import app.binding.BarrierRadioBinding

class DeliveryAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onOptionClicked: (String) -> Unit = {}
    private val binding: BarrierRadioBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BarrierRadioBinding.inflate(inflater, this, true)
    }

    fun bind(deliveryAddress: DeliveryAddressItemDomainModel) {
        // Express and standard delivery cannot be selected without an address
        val isAddError = deliveryAddress.address.isNullOrBlank().and(
            deliveryAddress.type == DeliveryType.EXPRESS || deliveryAddress.type == DeliveryType.STANDARD,
        )

        binding.fifthText.text = getDeliveryTypeLabel(deliveryAddress)

        binding.firstText.text = deliveryAddress.address
        // Visibility checks for null only, so a blank address still shows an empty text line; for
        // express and standard it also triggers the warning.
        binding.firstText.isVisible = deliveryAddress.address != null

        binding.secondText.text = deliveryAddress.instructions
        binding.secondText.isVisible = deliveryAddress.instructions != null

        // The price is formatted to two decimals in the default locale, e.g. 4.5 becomes 4.50, and
        // is then inserted into the price string.
        binding.fourthText.text = context.getString(
            R.string.access_options_digital_price,
            String.format(
                "%.2f",
                deliveryAddress.price,
            ),
        )
        binding.fourthText.isVisible = deliveryAddress.type != DeliveryType.DIGITAL

        binding.radioButton.isVisible = !isAddError
        binding.radioButton.isChecked = deliveryAddress.isSelected

        binding.warningImageView.isVisible = isAddError
        binding.noAddressTextView.isVisible = isAddError

        binding.container.setOnClickListener {
            if (!isAddError) {
                // A null id is reported as an empty string.
                onOptionClicked(deliveryAddress.id.orEmpty())
            }
        }
    }

    /**
     * Types other than these four fall back to the item's own title, or to an empty string when
     * the title is null.
     */
    private fun getDeliveryTypeLabel(deliveryAddress: DeliveryAddressItemDomainModel): String {
        return when (deliveryAddress.type) {
            DeliveryType.DIGITAL -> context.getString(R.string.access_options_digital)
            DeliveryType.PICK_UP -> context.getString(R.string.access_options_pickup)
            DeliveryType.EXPRESS -> context.getString(R.string.access_options_express)
            DeliveryType.STANDARD -> context.getString(R.string.access_options_standard)
            else -> deliveryAddress.title.orEmpty()
        }
    }
}
