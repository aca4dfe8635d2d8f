/*
 * Wraps an inflated edit text and a separate hint label in a vertical layout. The init block
 * inflates the layout and attaches a watcher, then reads the hint and an optional end icon from
 * XML and applies them. After every edit, the watcher updates the hint label's visibility and then
 * passes the new text to textChangeListener. The public methods look the edit text up by id on
 * each call, so they work only once inflation has run.
 */
package com.evdatec.designsystem.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import app.input.InputTypeConfigurator
import com.evdatec.core.extensions.makeEditTextClearable
import com.evdatec.core.extensions.setEndDrawable
import com.evdatec.core.extensions.getStyledAttributes
import com.evdatec.designsystem.R
import androidx.appcompat.content.res.AppCompatResources

class PromoTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Null means no end icon was given.
     */
    private var endIconRes: Int? = null
    private var hint: String? = null
    private var textChangeListener: (Editable?) -> Unit = {}

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_promo_text_layout, this)
        orientation = VERTICAL

        val editText: TextView = findViewById(R.id.editText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Visibility is updated before the listener runs, so the listener sees the label
                // already matching the new text.
                updateHintVisibility(s)
                textChangeListener(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
    }

    private fun updateHintVisibility(text: Editable?) {
        // INVISIBLE keeps the label's space in the layout, so the field does not shift when the
        // first character is typed or the last one deleted.
        findViewById<View>(R.id.hint).visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    private fun readStyledAttributes(context: Context, attributeSet: AttributeSet?) {
        context.getStyledAttributes(attributeSet, R.styleable.TextLayout) {
            hint = getString(R.styleable.TextLayout_android_hint)
            val endIconId = getResourceId(R.styleable.TextLayout_drawableEndCompat, -1)
            // takeIf turns both the missing value -1 and 0 into null, so only a positive resource
            // id sets an icon.
            endIconRes = endIconId.takeIf { it > 0 }
        }
    }

    private fun applyHintAndEndIcon() {
        // Runs even when hint is null, which clears both the label and the field hint.
        setHint(hint)
        endIconRes?.let { icon ->
            val editText = findViewById<TextView>(R.id.editText)
            editText.setEndDrawable(AppCompatResources.getDrawable(context, icon))
        }
    }

    init {
        // Must come first, because the next two steps find child views that exist only after
        // inflation.
        initViews()
        readStyledAttributes(context, attrs)
        applyHintAndEndIcon()
    }

    fun clearText() {
        findViewById<EditText>(R.id.editText).text.clear()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The given listener is not attached
        findViewById<View>(R.id.textInputLayout)
    }

    /**
     * Each call adds another watcher and keeps the earlier ones, so every listener registered this
     * way fires on each change.
     */
    fun addTextChangeListener(onChanged: (CharSequence?, Int, Int, Int) -> Unit) {
        val editText: TextView = findViewById(R.id.editText)
        editText.addTextChangedListener(
            onTextChanged = { charSequence, start, before, count->
                onChanged(charSequence, start, before, count)
            }
        )
    }

    fun getText(): String {
        return findViewById<EditText>(R.id.editText).text.toString()
    }

    fun setClearAction(resId: Int, onClear: () -> Unit) {
        val editText: EditText = findViewById(R.id.editText)
        editText.makeEditTextClearable(resId) {
            onClear()
        }
    }

    fun setTextValue(value: String?) {
        val editText = findViewById<EditText>(R.id.editText)
        // A null value leaves the field untouched; otherwise the value and the field are passed to
        // InputTypeConfigurator.configure.
        value?.let { InputTypeConfigurator.configure(it, editText) }
    }

    /**
     * Sets the label and the field hint together. It then reapplies visibility against the current
     * text, so a hint set while the field holds text shows immediately.
     */
    fun setHint(hintText: String?) {
        findViewById<TextView>(R.id.hint).text = hintText
        findViewById<EditText>(R.id.editText).hint = hintText
        updateHintVisibility(findViewById<EditText>(R.id.editText).text)
    }
}
