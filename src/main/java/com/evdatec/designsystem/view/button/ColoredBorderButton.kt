/*
 * Fixes BaseButton to the COLORED_BORDER style, and the constructor requires a non-null
 * AttributeSet.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet

class ColoredBorderButton(
        context: Context, attributeSet: AttributeSet
) : BaseButton(context, attributeSet, BaseButton.ButtonStyle.COLORED_BORDER)
