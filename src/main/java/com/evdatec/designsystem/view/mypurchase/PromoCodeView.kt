/*
 * Collapsible promo code panel: tapping the collapsed header toggles a form with a text field and
 * a StatefulButton. The host hears taps through ButtonClickListener and pushes results back via
 * startProgress, showError, showDiscountAdded and setSuccessFormatted. The expanded flag and the
 * stored success and error messages are the shared state. Setters write them, then refreshViews
 * and the update helpers derive visibilities and the column colour from them. The button's state
 * picks what a tap does, and any text edit calls setLoading(false), which wipes both messages and
 * resets the button.
 */
package com.evdatec.designsystem.view.mypurchase

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding2.PromoCodeBinding
import com.evdatec.core.extensions.getDimensionFromRes
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.setMargins2
import com.evdatec.designsystem.R
import com.evdatec.designsystem.view.button.StatefulButton
import com.evdatec.designsystem.view.button.StatefulButton.ButtonState

class PromoCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read by every visibility helper, so change it only through setExpanded, which also refreshes
     * the views.
     */
    private var expanded = false
    private var successMessage: String? = null
    private var errorMessage: String? = null
    /**
     * Taken from the pc_editText_inputType attribute and handed to the edit text in setupViews, so
     * readStyledAttributes has to run first in init.
     */
    private var inputType: String? = null

    var buttonClickListener: ButtonClickListener? = null

    /**
     * Resolved on first use only, which happens in setMargins.
     */
    private val promoCodeSpacingLazy = lazy { getDimensionFromRes(context, R.dimen.promo_code_margin) }
    private val generalPaddingLazy = lazy { getDimensionFromRes(context, R.dimen.general_padding) }

    private val promoCodeSpacing: Float
        get() = promoCodeSpacingLazy.value

    private val generalPadding: Float
        get() = generalPaddingLazy.value

    /**
     * Declared above init because initializers and init blocks run in declaration order, so the
     * binding exists before setupViews and setupListeners dereference it.
     */
    private var binding: PromoCodeBinding? = PromoCodeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        readStyledAttributes(attrs)
        setupViews()
        setupListeners()
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.PromoCodeView, 0, 0).apply {
            inputType = getString(R.styleable.PromoCodeView_pc_editText_inputType)
            recycle()
        }
    }

    companion object

    /**
     * onSubmit receives the field text. onExpand fires only when a collapsed panel is opened.
     * onReset fires on each setLoading(false), including those caused by typing, the clear action
     * or tapping the button in its error state.
     */
    interface ButtonClickListener {
        fun onSubmit(text: String?)
        fun onExpand()
        fun onReset()
    }

    private fun applySuccess(message: String) {
        setSuccess(message)
        // The guard keeps a repeated success call from replaying the button's success transition.
        if (binding?.promoCodeAddButton?.state != StatefulButton.ButtonState.STATE_SUCCESS) {
            binding?.promoCodeAddButton?.showSuccess()
        }
    }

    private fun updateExpandIcons() {
        binding?.run {
            if (expanded) {
                ivPromoCodeCollapse.makeVisible()
                ivPromoCodeExpand.makeGone()
            } else {
                ivPromoCodeCollapse.makeGone()
                ivPromoCodeExpand.makeVisible()
            }
        }
    }

    private fun updateColumnColor() {
        binding?.run {
            if (expanded) {
                vPromoCodeColoredColumn.makeVisible()
            } else {
                vPromoCodeColoredColumn.makeGone()
            }
            // The colour follows successMessage even while collapsed, so the column already has
            // the right colour when it next becomes visible.
            if (TextUtils.isEmpty(successMessage)) {
                vPromoCodeColoredColumn.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.promo_code_highlight_color
                    )
                )
            } else {
                vPromoCodeColoredColumn.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.promo_code_highlight_color_success
                    )
                )
            }
        }
    }

    private fun updateQuestionVisibility() {
        binding?.run {
            // A stored success message takes over the header: both question titles are hidden and
            // the applied title is shown whatever the expanded state.
            if (TextUtils.isEmpty(successMessage)) {
                if (expanded) {
                    tvPromoCodeQuestionOpen.makeVisible()
                    tvPromoCodeQuestionClose.makeInvisible()
                } else {
                    tvPromoCodeQuestionOpen.makeInvisible()
                    tvPromoCodeQuestionClose.makeVisible()
                }
                tvPromoCodeApplied.makeGone()
            } else {
                tvPromoCodeApplied.makeVisible()
                tvPromoCodeQuestionOpen.makeInvisible()
                tvPromoCodeQuestionClose.makeInvisible()
            }
        }
    }

    private fun onButtonClick() {
        binding?.run {
            // A tap in the success state just collapses, and the idle and progress states submit
            // the current text. The error state clears messages and resets the button instead of
            // resubmitting.
            when (promoCodeAddButton.state) {
                StatefulButton.ButtonState.STATE_SUCCESS -> setExpanded(false)
                StatefulButton.ButtonState.STATE_IDLE, StatefulButton.ButtonState.STATE_PROGRESS -> {
                    buttonClickListener?.onSubmit(promoCodeEditText.getText())
                }
                StatefulButton.ButtonState.STATE_ERROR -> {
                    setLoading(false)
                }
                else -> {
                }
            }
        }
    }

    private fun refreshViews() {
        binding?.run {
            // run is inline, so this return leaves refreshViews entirely: while the button shows
            // progress, neither the form nor the icons, titles or column update. expanded still
            // changes, so collapseUnlessLoading(false) mid-request flips the flag while the layout
            // stays open until the next refresh.
            if (promoCodeAddButton.state == StatefulButton.ButtonState.STATE_PROGRESS) return
            val visibility = if (expanded) View.VISIBLE else View.GONE
            promoCodeBackground.visibility = visibility
            promoCodeEditText.visibility = visibility
            promoCodeAddButton.visibility = visibility
            if (expanded) {
                setSuccessVisibility(successMessage)
                setErrorVisibility(errorMessage)
            } else {
                tvPromoCodeSuccess.makeGone()
                tvPromoCodeError.makeGone()
            }
        }
        updateQuestionVisibility()
        updateExpandIcons()
        updateColumnColor()
    }


    // Listeners

    private fun setupListeners() {
        binding?.run {
            promoCodeEditText.setClearAction(R.drawable.ic_close) {
                setLoading(false)
            }
            // Every edit drops any earlier result, and the button is enabled only while the field
            // is non-empty.
            promoCodeEditText.addTextChangeListener(onChanged = { text, _, _, _ ->
                setLoading(false)
                promoCodeAddButton.isEnabled = !TextUtils.isEmpty(text)
            })
            promoCodeCollapsedBackground.setOnClickListener(this@PromoCodeView::onExpandClick)
            promoCodeBackground.setOnClickListener(this@PromoCodeView::onCollapseClick)
            promoCodeAddButton.setOnClickListener(this@PromoCodeView::onSubmitClick)
        }
    }

    private fun onExpandClick(view: View) {
        // onExpand is reported only on the opening tap, but the toggle happens either way.
        if (!expanded) {
            buttonClickListener?.onExpand()
        }
        setExpanded(!expanded)
    }

    private fun onCollapseClick(view: View) {
        setExpanded(false)
    }

    private fun onSubmitClick(view: View) {
        onButtonClick()
    }

    private fun setupViews() {
        binding?.run {
            promoCodeAddButton.textAllCaps = context.resources.getBoolean(R.bool.promoCodeCapitalize)
            // Starts disabled because the field starts empty; the text listener enables it on
            // input.
            promoCodeAddButton.isEnabled = false
            // 4 is LayoutTransition.CHANGING
            promoCodeRootBackground.layoutTransition.enableTransitionType(4)
            promoCodeEditText.setTextValue(inputType)
        }
    }

    private fun setError(message: String?) {
        errorMessage = message
        setErrorVisibility(message)
    }

    private fun setErrorVisibility(message: String?) {
        binding?.run {
            // With no message the error text is hidden but its old text is kept: makeInvisible
            // while expanded, makeGone while collapsed.
            if (TextUtils.isEmpty(message)) {
                if (expanded) {
                    tvPromoCodeError.makeInvisible()
                } else {
                    tvPromoCodeError.makeGone()
                }
            } else {
                tvPromoCodeError.makeVisible()
                tvPromoCodeError.text = message
            }
        }
    }

    private fun setExpanded(value: Boolean) {
        expanded = value
        refreshViews()
    }

    private fun setSuccess(message: String?) {
        successMessage = message
        setSuccessVisibility(message)
    }

    private fun setSuccessVisibility(message: String?) {
        binding?.run {
            if (TextUtils.isEmpty(message)) {
                ivPromoCodeCheck.makeGone()
                if (expanded) {
                    tvPromoCodeSuccess.makeInvisible()
                } else {
                    tvPromoCodeSuccess.makeGone()
                }
            } else {
                ivPromoCodeCheck.makeVisible()
                tvPromoCodeSuccess.makeVisible()
                tvPromoCodeSuccess.text = message
            }
        }
        // Both helpers read the stored successMessage rather than the argument, which matches
        // because setSuccess stores it before calling here.
        updateQuestionVisibility()
        updateColumnColor()
    }

    // Interactions

    fun collapseUnlessLoading(loading: Boolean) {
        // Skips only when the caller says it is loading and the button is in progress. With
        // loading false it always calls setExpanded(false).
        if (loading && binding?.promoCodeAddButton?.state == ButtonState.STATE_PROGRESS) return
        setExpanded(false)
    }

    fun disableClick() {
        binding?.promoCodeCollapsedBackground?.isClickable = false
    }

    fun enableClick() {
        binding?.promoCodeCollapsedBackground?.isClickable = true
    }

    /**
     * Despite the name, true only clears the field text. False clears success and error, resets
     * the button and calls onReset on the listener.
     */
    fun setLoading(loading: Boolean = false) {
        binding?.run {
            if (loading) {
                promoCodeEditText.clearText()
            } else {
                setSuccess(null)
                setError(null)
                promoCodeAddButton.reset()
                buttonClickListener?.onReset()
            }
        }
    }

    fun startProgress() {
        binding?.promoCodeAddButton?.run {
            if (state != ButtonState.STATE_PROGRESS) {
                startProgress()
            }
        }
    }

    fun showError(error: String) {
        setError(error)
        binding?.promoCodeAddButton?.run {
            // The message is stored and shown first; the button's error transition runs only if it
            // is not already in the error state.
            if (state != ButtonState.STATE_ERROR) {
                showError()
            }
        }
    }

    /**
     * resId is formatted with discount as its argument, the same way showDiscountAdded uses
     * promo_code_added.
     */
    fun setSuccessFormatted(resId: Int, discount: String) {
        applySuccess(context.getString(resId, discount))
    }

    fun showDiscountAdded(discount: String) {
        applySuccess(context.getString(R.string.promo_code_added, discount))
    }

    // Customization

    fun setMargins(top: Int? = null, bottom: Int? = null, left: Int? = null, right: Int? = null) {
        binding?.promoCodeCollapsedBackground?.run {
            // The arguments are dimension resource ids, not pixels. Unset sides fall back to
            // promoCodeSpacing for top and left, 0 for bottom and generalPadding for right. Values
            // are truncated by toInt, so 12.7 becomes 12, and are passed to setMargins2 in top,
            // bottom, left, right order.
            val dimensionTop = top?.let { getDimensionFromRes(context, it) } ?: promoCodeSpacing
            val dimensionBottom = bottom?.let { getDimensionFromRes(context, it) } ?: 0f
            val dimensionLeft = left?.let { getDimensionFromRes(context, it) } ?: promoCodeSpacing
            val dimensionRight = right?.let { getDimensionFromRes(context, it) } ?: generalPadding
            setMargins2(dimensionTop.toInt(), dimensionBottom.toInt(), dimensionLeft.toInt(), dimensionRight.toInt())
        }
    }

    fun setHint(resId: Int) {
        binding?.promoCodeEditText?.run {
            setHint(context.getString(resId))
        }
    }

    fun setSuccessTitle(resId: Int) {
        binding?.tvPromoCodeApplied?.run {
            text = context.getString(resId)
        }
    }

    /**
     * This text is seen only while collapsed and no success message is stored;
     * updateQuestionVisibility hides it otherwise.
     */
    fun setTitleCollapsed(resId: Int) {
        binding?.tvPromoCodeQuestionClose?.run {
            text = context.getString(resId)
        }
    }

    fun setTitleExpanded(resId: Int) {
        binding?.tvPromoCodeQuestionOpen?.run {
            text = context.getString(resId)
        }
    }
}
