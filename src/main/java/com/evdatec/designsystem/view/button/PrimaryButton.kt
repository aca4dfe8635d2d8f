/*
 * Fixes BaseButton to the PRIMARY style, and the attribute set may be null.
 */
package com.evdatec.designsystem.view.button

import android.content.Context
import android.util.AttributeSet

class PrimaryButton(
        context: Context, set: AttributeSet?
) : BaseButton(context, set, BaseButton.ButtonStyle.PRIMARY)
