/*
 * Fixes BaseButton to the TRANSPARENT style, and the constructor requires a non-null AttributeSet.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet

class TransparentButton(
        context: Context, attributeSet: AttributeSet
) : BaseButton(context, attributeSet, BaseButton.ButtonStyle.TRANSPARENT)
