/*
 * Fixes BaseButton to the SECONDARY style, and the attribute set may be null.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet

class SecondaryButton(
        context: Context, set: AttributeSet?
) : BaseButton(context, set, BaseButton.ButtonStyle.SECONDARY)
