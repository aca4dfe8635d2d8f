/*
 * Shows a month field and a year field for a card expiry date, with a shared error line and a
 * colored bottom line under each field. A click on either field passes that field's current text
 * to an optional callback, so a caller can open a picker and write the result back with setMonth
 * or setYear. Validation results arrive through setViewState, which maps each ExpiryError to a
 * message and to the bottom lines that turn red, while CORRECT restores the normal look.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.binding2.ExpiryDateFieldBinding
import com.evdatec.designsystem.R

class ExpiryDateView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	LinearLayout(context, attrs, defStyleAttr) {
	/**
	 * Each constant supplies the string resource shown for it. CORRECT returns -1 because
	 * setViewState routes it to showNormal, so its message is never displayed.
	 */
	enum class ExpiryError {
		ERROR_MONTH {
			override fun getMessageRes(): Int {
				return R.string.credit_card_error_expire_month
			}
		},
		ERROR_YEAR {
			override fun getMessageRes(): Int {
				return R.string.credit_card_error_expire_year
			}
		},
		ERROR_DATE {
			override fun getMessageRes(): Int {
				return R.string.credit_card_error_expire_date
			}
		},
		CORRECT {
			override fun getMessageRes(): Int {
				return -1
			}
		};

		@StringRes
		abstract fun getMessageRes(): Int
	}

	private var errorColor = 0
	private var binding: ExpiryDateFieldBinding? = null
	private var normalColor = 0


	/**
	 * Callback for when the month field text is clicked.
	 * The parameter is the current text in the month field.
	 */
	var onMonthClickListener: ((String) -> Unit)? = null

	/**
	 * Callback for when the year field text is clicked.
	 * The parameter is the current text in the year field.
	 */
	var onYearClickListener: ((String) -> Unit)? = null

	init {
		binding = ExpiryDateFieldBinding.inflate(
			LayoutInflater.from(context),
			this,
			true
		)

		loadColors()
		bindClickListeners()
	}

	private fun loadColors() {
		normalColor = ContextCompat.getColor(context, R.color.primary_main)
		errorColor = ContextCompat.getColor(context, R.color.error_main)
	}

	private fun bindClickListeners() {
		binding?.run {
			monthFieldText.setOnClickListener{ notifyMonthClick() }
			yearFieldText.setOnClickListener{ notifyYearClick() }
		}
	}

	private fun notifyMonthClick() {
		onMonthClickListener?.invoke(binding?.monthFieldText?.text.toString())
	}

	private fun notifyYearClick() {
		onYearClickListener?.invoke(binding?.yearFieldText?.text.toString())
	}

	/**
	 * Only the lines named by the error turn red, and the other line keeps its current color. A
	 * year error after a month error therefore leaves both lines red until showNormal runs.
	 */
	private fun showError(viewState: ExpiryError) {
		binding?.let {
			it.expiryDateErrorText.text = context.getString(
				viewState.getMessageRes()
			)
			it.expiryDateErrorText.visibility = VISIBLE

			when (viewState) {
				ExpiryError.ERROR_DATE -> {
					it.yearFieldBottomLine.setBackgroundColor(errorColor)
					it.monthFieldBottomLine.setBackgroundColor(errorColor)
				}
				ExpiryError.ERROR_MONTH -> {
					it.monthFieldBottomLine.setBackgroundColor(errorColor)
				}
				ExpiryError.ERROR_YEAR -> {
					it.yearFieldBottomLine.setBackgroundColor(errorColor)
				}
				else -> {
					showNormal()
				}
			}
		}

	}

	private fun showNormal() {
		binding?.let {
			it.expiryDateErrorText.visibility = GONE
			it.monthFieldBottomLine.setBackgroundColor(normalColor)
			it.yearFieldBottomLine.setBackgroundColor(normalColor)
		}
	}

	fun setMonth(value: String) {
		// A value set while the view is detached is dropped, not stored for later.
		if (this.isAttachedToWindow) {
			binding?.monthFieldText?.setText(value)
			binding?.monthFieldText?.setTextColor(normalColor)
			showNormal()
		}
	}

	fun setYear(value: String) {
		if (this.isAttachedToWindow) {
			binding?.yearFieldText?.setText(value)
			binding?.yearFieldText?.setTextColor(normalColor)
			showNormal()
		}
	}

	fun getMonth(): String {
		val text = binding?.monthFieldText?.text
		// Text equal to the placeholder hint means no month was chosen, so while the hint is
		// showing this returns an empty string.
		return if (text.toString() == context.getString(R.string.account_cards_expiration_month_hint))
			""
		else
			text.toString()
	}

	fun getYear(): String {
		val text = binding?.yearFieldText?.text
		return if (text.toString() == context.getString(R.string.account_cards_expiration_year_hint))
			""
		else
			text.toString()
	}

	fun setViewState(viewState: ExpiryError) {
		if (viewState == ExpiryError.CORRECT) {
			showNormal()
		} else {
			showError(viewState)
		}
	}
}
