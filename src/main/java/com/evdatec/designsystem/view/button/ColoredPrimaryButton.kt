/*
 * Fixes BaseButton to the PRIMARY style, the same style that PrimaryButton passes.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet

class ColoredPrimaryButton(
        context: Context, set: AttributeSet?
) : BaseButton(context, set, BaseButton.ButtonStyle.PRIMARY)
