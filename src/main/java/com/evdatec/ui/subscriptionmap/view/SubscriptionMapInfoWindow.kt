/*
 * Map info window that shows a subscription car park's name and address and one action button.
 * setCarPark stores the park, fills the texts and picks one of three button states: buy, wait list
 * or unavailable. Each state sets its own look and click handler. The handler routes through the
 * stored park to the InfoWindowListener set with setInfoWindowListener. Clicks report nothing
 * until both a park and a listener are set.
 */
package com.evdatec.ui.subscriptionmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.evdatec.R
import com.evdatec.model.subscription.SubscriptionCarPark
import app.binding.ButtonImageTextBinding
import kotlin.jvm.JvmOverloads

@Suppress("ViewConstructor")
class SubscriptionMapInfoWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init and attached to this view, so it is non-null from construction onward; the
     * safe calls just skip work if it were not.
     */
    private var binding: ButtonImageTextBinding? = null

    interface InfoWindowListener {
        fun onDetailsClicked(carPark: SubscriptionCarPark)
        fun onBuyClicked(carPark: SubscriptionCarPark)
        fun onWaitListClicked(carPark: SubscriptionCarPark)
        fun onUnavailableClicked()
    }

    private var listener: InfoWindowListener? = null
    private var carPark: SubscriptionCarPark? = null


    /**
     * The layout must be inflated before listeners are bound, because bindClickListeners reads the
     * binding.
     */
    init {
        initializeLayout()
        bindClickListeners()
    }

    private fun initializeLayout() {
        binding = ButtonImageTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindClickListeners() {
        // Details click on the content area
        binding?.run {
            // Only the content area is wired here; the action button gets its handler later, in
            // setupActionButton, once a park's state is known.
            contentLayout.setOnClickListener { onDetailsButtonClicked(it) }
        }
    }

    private fun onDetailsButtonClicked(view: View) {
        carPark?.let { park ->
            listener?.onDetailsClicked(park)
        }
    }

    private fun onBuyButtonClicked(view: View) {
        handleBuyClick()
    }


    private fun onWaitListButtonClicked(view: View) {
        handleWaitListClick()
    }

    private fun onUnavailableButtonClicked(view: View) {
        handleUnavailableClick()
    }

    /**
     * Billable takes priority over wait list, so a park that is both shows the buy state; a park
     * that is neither shows the unavailable state.
     */
    private fun setupActionButton(park: SubscriptionCarPark) {
        when {
            park.isBillable -> setBuySubscriptionState(park.price)
            park.waitListAvailable -> setupWaitListButton()
            else -> setupUnavailableButton()
        }
    }

    private fun setBuySubscriptionState(price: Double) {
        binding?.run {
            actionButton.run {
                background = ContextCompat.getDrawable(context, R.drawable.btn_primary_red_oval)
                setTextColor(ContextCompat.getColor(context, R.color.white))

                // Only a positive price is shown, with two decimals: for example, 12.5 becomes
                // "12.50" inside the price string, while 0 or a negative price uses the string
                // without a price. String.format without a locale uses the device default, so the
                // decimal separator can be a comma.
                val priceText = if (price > 0) {
                    val formattedPrice = String.format("%.2f", price)
                    context.getString(R.string.indigo_map_details_buy_subscription_price, formattedPrice)
                } else {
                    context.getString(R.string.indigo_map_details_buy_subscription)
                }

                text = priceText
                // The same button is reused for every park, so each state setter replaces the
                // previous click listener rather than adding one.
                setOnClickListener { onBuyButtonClicked(it) }
            }
        }
    }

    private fun setupWaitListButton() {
        binding?.run {
            actionButton.run {
                background = ContextCompat.getDrawable(context, R.drawable.btn_primary_red_oval)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                text = context.getString(R.string.indigo_map_wait_list_subscriptions)
                setOnClickListener { onWaitListButtonClicked(it) }

            }
        }
    }

    private fun setupUnavailableButton() {
        binding?.run {
            actionButton.run {
                // The unavailable state stays clickable and only changes its drawable and text
                // colour.
                background = ContextCompat.getDrawable(context, R.drawable.background_disabled_btn)
                setTextColor(ContextCompat.getColor(context, R.color.grey_2))
                text = context.getString(R.string.indigo_map_unavailable)
                setOnClickListener { onUnavailableButtonClicked(it) }
            }
        }
    }

    private fun handleBuyClick() {
        carPark?.let { park ->
            listener?.onBuyClicked(park)
        }
    }

    private fun handleWaitListClick() {
        carPark?.let { park ->
            listener?.onWaitListClicked(park)
        }
    }

    private fun handleUnavailableClick() {
        // The park is not passed on, but the callback still fires only when a park has been set.
        carPark?.let {
            listener?.onUnavailableClicked()
        }
    }

    fun setCarPark(subscriptionCarPark: SubscriptionCarPark) {
        carPark = subscriptionCarPark

        // The park name goes into subtitleText and the address into titleText.
        binding?.run {
            subtitleText.text = subscriptionCarPark.name
            titleText.text = subscriptionCarPark.address
        }

        // Runs on every call, so showing a different park also resets the button's look, text and
        // handler.
        setupActionButton(subscriptionCarPark)
    }

    fun setInfoWindowListener(listener: InfoWindowListener) {
        this.listener = listener
    }

}
