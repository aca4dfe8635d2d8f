/*
 * A labelled row for one purchase field that inflates its layout, reads its icon, texts, text
 * style and lock and clickable flags from XML attributes, and pushes them into the bound views
 * once at construction. The fields hold the current values and the update helpers derive
 * visibility from them, so each setter writes a field and then refreshes only the views it
 * touches. The primary text and the empty placeholder are shown alternately: whenever one is made
 * visible, the other is made gone.
 */
package com.evdatec.designsystem.view.mypurchase

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import app.binding2.PurchaseItemBinding

class PurchaseInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

  private var icon: Drawable? = null
  private var purchaseLabelText: String? = null
  private var emptyText: String? = null
  private var primaryText: String? = null
  private var selectedItemStyle: Int? = null
  private var isLocked: Boolean = false
  /**
   * Starts false, but readAttributes overwrites it with the attribute value, which defaults to
   * true, so an XML view without the attribute is clickable and shows the expand arrow.
   */
  private var clickableEnabled: Boolean = false

  private var binding: PurchaseItemBinding? = null

  /**
   * Order matters here: the binding must exist before bindViews runs, and the attributes must be
   * read first so bindViews has values to push.
   */
  init {
    binding = PurchaseItemBinding.inflate(LayoutInflater.from(context), this, true)
    readAttributes(attrs)
    bindViews()
  }

  private fun clearPrimaryText() {
    primaryText = null
  }

  private fun updateClickableState() {
    binding?.apply {
      if (clickableEnabled) {
        expandImageView.visibility = VISIBLE
        enableClickable()
      } else {
        expandImageView.visibility = GONE
        disableClickable()
      }
    }
  }

  private fun updateLockState() {
    binding?.apply {
      if (isLocked) {
        lockImageView.visibility = VISIBLE
        // INVISIBLE rather than GONE keeps the icon's space in the layout while the lock is drawn.
        iconImageView.visibility = INVISIBLE
      } else {
        lockImageView.visibility = GONE
        iconImageView.visibility = VISIBLE
      }
    }
  }

  private fun readAttributes(attrs: AttributeSet?) {
    context.getStyledAttributes(attrs, R.styleable.PurchaseInfoViewAttrs) {
      icon = getDrawable(R.styleable.PurchaseInfoViewAttrs_android_src)
      primaryText = getString(R.styleable.PurchaseInfoViewAttrs_android_text)
      purchaseLabelText = getString(R.styleable.PurchaseInfoViewAttrs_purchase_label_text)
      emptyText = getString(R.styleable.PurchaseInfoViewAttrs_purchase_empty_text)
      // Falls back to -1 when the attribute is unset, and bindViews applies the style only when it
      // is positive.
      selectedItemStyle =
          getResourceId(R.styleable.PurchaseInfoViewAttrs_purchase_selected_item_style, -1)
      isLocked =
          getBoolean(R.styleable.PurchaseInfoViewAttrs_purchase_is_locked, false)
      clickableEnabled =
          getBoolean(R.styleable.PurchaseInfoViewAttrs_purchase_is_clickable, true)
    }
  }

  private fun bindViews() {
    binding?.apply {
      iconImageView.setImageDrawable(icon)
      labelTextView.text = purchaseLabelText
      emptyTextView.text = emptyText
      primaryTextView.text = primaryText
      updatePrimaryVisibility()
      updateLockState()
      updateClickableState()
      selectedItemStyle?.takeIf { it > 0 }?.let { style ->
        primaryTextView.setTextAppearance(style)
      }
    }
  }

  private fun updatePrimaryVisibility() {
    binding?.apply {
      if (primaryText.isNullOrEmpty()) {
        primaryTextView.visibility = GONE
        emptyTextView.visibility = VISIBLE
      } else {
        primaryTextView.visibility = VISIBLE
        emptyTextView.visibility = GONE
      }
    }
  }

  /**
   * Forgets the stored primary text and shows the placeholder instead, returning Unit whether or
   * not the binding exists.
   */
  fun resetText() = binding?.let {
    clearPrimaryText()
    it.primaryTextView.text = primaryText
    it.emptyTextView.visibility = VISIBLE
    it.primaryTextView.visibility = GONE
  } ?: Unit

  fun disableClickable() {
    isClickable = false
  }

  fun enableClickable() {
    isClickable = true
  }

  // Second names used by the purchase screen.
  fun clearText() = resetText()

  fun disable() = disableClickable()

  fun enable() = enableClickable()

  /**
   * Only the lock and icon swap changes, and clickability is left as it was.
   */
  fun setLocked(isLocked: Boolean) {
    this.isLocked = isLocked
    updateLockState()
  }

  /**
   * The secondary text has no backing field, so its state lives only in the view, and null or
   * empty hides it.
   */
  fun setSecondaryText(text: String?) {
    binding?.apply {
      secondaryTextView.text = text
      secondaryTextView.visibility = if (!text.isNullOrEmpty()) VISIBLE else GONE
    }
  }

  /**
   * Takes a non-null string, and even an empty one shows the primary view and hides the
   * placeholder, unlike updatePrimaryVisibility, which treats empty as absent.
   */
  fun setText(text: String) = binding?.let {
    primaryText = text
    it.primaryTextView.text = text
    it.primaryTextView.visibility = VISIBLE
    it.emptyTextView.visibility = GONE
  } ?: Unit
}
