/*
 * Wraps a label, a switch and an error line, all inflated from one layout, into a single form
 * control. Construction inflates the layout into this view and binds the three children, so every
 * public method can use them as soon as the constructor returns. An error is shown or hidden by
 * toggling the error line's visibility, and a private state records which mode is active.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import com.evdatec.designsystem.R

class CheckBoxWithError constructor(context: Context, attrs: AttributeSet?) :
	LinearLayout(context, attrs) {

	/**
	 * Set to ERROR by setError and back to NORMAL by clearError.
	 */
	private var state: ValidationState = ValidationState.NORMAL

	init {
		setUp()
	}

	private lateinit var textView: TextView
	private lateinit var switch: SwitchCompat
	private lateinit var errorText: TextView

	private fun bindViews() {
		textView = findViewById(R.id.textView)
		switch = findViewById(R.id.switchView)
		errorText = findViewById(R.id.errorText)

	}

	private fun setUp() {
		LayoutInflater.from(context).inflate(R.layout.checkbox_with_error, this, true)
		bindViews()
		// A transparent highlight stops tapped link spans in the label from flashing a colored
		// background once a movement method such as a link handler is set.
		textView.highlightColor = Color.TRANSPARENT
	}

	fun clearError() {
		state = ValidationState.NORMAL
		errorText.visibility = View.GONE
	}

	fun isChecked(): Boolean {
		return switch.isChecked
	}

	/**
	 * Any id of zero or below clears the error instead of looking up a string, so passing 0 works
	 * as a reset.
	 */
	fun setErrorRes(@StringRes resId: Int) {
		if (resId > 0) {
			setError(context.getString(resId))
		} else {
			clearError()
		}
	}

	fun setError(error: String) {
		state = ValidationState.ERROR
		errorText.text = error
		errorText.visibility = View.VISIBLE
	}

	fun setMovementMethod(movementMethod: MovementMethod) {
		textView.movementMethod = movementMethod
	}

	fun setOnCheckChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
		switch.setOnCheckedChangeListener(listener)
	}

	fun setText(text: Spannable) {
		textView.text = text
	}

	fun setText(text: String) {
		textView.text = text
	}

	fun setText(text: Int) {
		textView.setText(text)
	}

	private enum class ValidationState {
		NORMAL,
		ERROR
	}

}
