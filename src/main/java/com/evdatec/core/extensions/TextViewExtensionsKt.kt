/*
 * TextView helpers for relative compound drawables and currency text, plus a SpannableString
 * colouring helper.
 */
package com.evdatec.core.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.util.Locale
import app.util.CurrencyUtils

fun TextView.clearCompoundDrawables() {
    // The relative variants place start and end drawables by layout direction, so they swap sides
    // in right-to-left layouts.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.setCurrencyText(currencyCode: String, amount: BigDecimal, locale: Locale? = null) {
    // locale may be null and is passed to CurrencyUtils as given.
    text = CurrencyUtils.formatCurrency(
        amount,
        CurrencyUtils.parseCurrency(currencyCode),
        locale
    )
}

fun TextView.setEndDrawable(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
}

fun TextView.setEndDrawableRes(@DrawableRes drawableRes: Int?) {
    // A null resource becomes 0, which leaves the end slot empty. Passing 0 for the other slots
    // also removes any start, top or bottom drawable.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableRes ?: 0, 0)
}

fun TextView.setStartDrawableRes(@DrawableRes drawableRes: Int?) {
    // This also clears the end, top and bottom drawables.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes ?: 0, 0, 0, 0)
}

/**
 * Only the first occurrence of partToSpan is coloured. If the part is absent, the string is
 * returned unchanged.
 */
fun SpannableString.applyColorToPart(context: Context, @ColorRes color: Int, partToSpan: String): SpannableString {
    val startPosition = this.indexOf(partToSpan)
    if (startPosition < 0) return this
    val endPosition = startPosition + partToSpan.length
    // For "Total 5" with the part "5", the span covers index 6 to 7. With INCLUSIVE_EXCLUSIVE,
    // text inserted at the start takes the colour and text inserted at the end does not.
    this.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        startPosition,
        endPosition,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
    )
    // The same instance is returned, so calls can be chained.
    return this
}
