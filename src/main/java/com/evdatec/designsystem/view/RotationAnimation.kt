/*
 * Animates the expand button's arrow by writing its rotation property on each frame, instead of
 * applying a matrix to the transformation.
 */
package com.evdatec.designsystem.view

import android.view.animation.Animation
import android.view.animation.Transformation
import app.binding2.CarParkExpandButtonBinding

internal class RotationAnimation : Animation {
	private val binding: CarParkExpandButtonBinding
	private val startRotation: Float
	private val delta: Float

	constructor(
		binding: CarParkExpandButtonBinding,
		startRotation: Float,
		delta: Float
	) {
		this.binding = binding
		this.startRotation = startRotation
		this.delta = delta
	}

	override fun applyTransformation(
		interpolatedTime: Float,
		transformation: Transformation
	) {
		// Rotation moves in step with the interpolated time. With a start of 0 and a delta of 180,
		// the arrow is at 90 at time 0.5 and at 180 at time 1.
		binding.arrowView.rotation = startRotation + interpolatedTime * delta
	}

	override fun willChangeBounds(): Boolean {
		return true
	}
}
