/*
 * Toggles between a read-more label and a read-less label on each click, turning an arrow between
 * 0 and 180 degrees and reporting each change to an optional listener. The starting state comes
 * from the button_expanded XML attribute and is applied without animation or callbacks. Later
 * clicks go through expand or collapse, which animate the arrow with RotationAnimation and notify
 * the listener. The state field decides which way the next click goes.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.binding2.CarParkExpandButtonBinding
import com.evdatec.designsystem.R

class ExpandButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {


	enum class ExpandState {
		STATE_EXPANDED,
		STATE_COLLAPSED
	}


	internal var listener: ExpandListener? = null
	private lateinit var binding: CarParkExpandButtonBinding
	internal var state = ExpandState.STATE_COLLAPSED
	init {
		init(context, attrs)
	}


	/**
	 * Applies a state at once by setting the arrow rotation directly. It is called only during
	 * inflation, so no listener is notified.
	 */
	private fun setExpanded(expanded: Boolean) {
		if (expanded) {
			showExpandedText()
			state = ExpandState.STATE_EXPANDED
		} else {
			showCollapsedText()
			state = ExpandState.STATE_COLLAPSED
		}
	}

	private fun showCollapsedText() {
		binding.textView.setText(R.string.generic_button_read_more)
		binding.arrowView.rotation = 0.0f
	}

	private fun showExpandedText() {
		binding.textView.setText(R.string.generic_button_read_less)
		binding.arrowView.rotation = 180.0f
	}


	private fun collapse() {
		state = ExpandState.STATE_COLLAPSED
		binding.textView.setText(R.string.generic_button_read_more)
		animateRotation(0.0f)

		// The listener is called when the animation starts, not when it ends.
		listener?.onCollapse()
	}


	private fun expand() {
		state = ExpandState.STATE_EXPANDED
		binding.textView.setText(R.string.generic_button_read_less)
		animateRotation(180.0f)

		listener?.onExpand()
	}

	private fun animateRotation(targetRotation: Float) {
		// Starting from the arrow's current rotation lets a click during an animation reverse it
		// smoothly. At 90 degrees, collapsing gives a delta of -90 spread over the full 400 ms.
		val rotation: Float = binding.arrowView.rotation
		val animation = RotationAnimation(
			binding,
			rotation,
			targetRotation - rotation
		)

		animation.duration = 400L
		animation.interpolator = LinearInterpolator()

		binding.arrowView.startAnimation(animation)
	}

	fun init(context: Context, attrs: AttributeSet) {
		binding = CarParkExpandButtonBinding.inflate(
			LayoutInflater.from(context),
			this,
			true
		)


		val array = context.theme.obtainStyledAttributes(
			attrs, R.styleable.ExpandButtonAttrs,
			0, 0
		)
		val expanded: Boolean
		try {
			expanded = array.getBoolean(R.styleable.ExpandButtonAttrs_button_expanded, false)
		} finally {
			array.recycle()
		}
		setOnClickListener(this)
		setExpanded(expanded)
	}

	override fun onClick(v: View) {
		if (state == ExpandState.STATE_COLLAPSED) {
			expand()
		} else if (state == ExpandState.STATE_EXPANDED) {
			collapse()
		}
	}

	fun setListener(listener: ExpandListener) {
		this.listener = listener
	}

	interface ExpandListener {
		fun onExpand()
		fun onCollapse()
	}
}
