/*
 * Masks digit input in a TextInputEditText as up to 11 digits, with '.' after the 3rd and 6th and
 * '-' after the 9th, so 11 digits read 123.456.789-01. The before and on callbacks each take one
 * snapshot of the text per edit. afterTextChanged waits for both snapshots, rebuilds the mask from
 * the digits, and then either reports the value or rewrites the field. The setText call re-enters
 * the watcher, and that nested pass finds the text already masked and calls onChanged.
 */
package app.input.mask

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.abs

class SegmentedInputWatcher(
    private val inputField: TextInputEditText,
    private val onChanged: (plainValue: String, maskedValue: String) -> Unit
) : TextWatcher {

    /**
     * Each flag is cleared when its snapshot is taken, and both are reset together in
     * afterTextChanged, so every edit records only its first callback.
     */
    private var canCapturePrevious = true
    private var canCaptureCurrent = true
    /**
     * False only while applyFormatted rewrites the field, which turns shouldSkipSeparator off for
     * the nested pass.
     */
    private var isFormatting = true

    private var cursorPosition = -1
    private var previousText: String = ""
    private var currentText: String = ""

    companion object {
        private val separatorPositions = listOf(2, 5, 8)
        private val separatorChars = listOf(".", ".", "-")
    }

    init {
        inputField.addTextChangedListener(this)
    }

    /**
     * When the caret was at the end, an insertion moves it one further to pass the separator
     * appended after the new digit; e.g. typing 3 after 12 gives 123. with the caret at 4. In the
     * middle of the text, an insertion steps over a following separator. Every result is capped at
     * the new length.
     */
    private fun computeCursor(
        position: Int,
        length: Int,
        wasAtEnd: Boolean,
        isRemoving: Boolean,
        nextIsSeparator: Boolean
    ): Int =
        if (wasAtEnd)
            (position + (if (!isRemoving) 1 else 0))
                .coerceAtMost(length)
        else if (!isRemoving && nextIsSeparator) (position + 1).coerceAtMost(length)
        else position.coerceAtMost(length)

    /**
     * Matches a one-character deletion of a trailing separator, e.g. 123. becoming 123. Without
     * the extra dropped digit, 123 would be masked back to 123. and the deletion undone.
     */
    private fun shouldSkipSeparator(isRemoving: Boolean, changeCount: Int) =
        isFormatting &&
                isRemoving &&
                changeCount == 1 &&
                !previousText.last().isDigit() &&
                currentText.last().isDigit()

    private fun exceedsLimit(s: String) = s.length > 11

    private fun applyFormatted(s: String, isRemoving: Boolean) {
        isFormatting = false
        val selectionStart = inputField.selectionStart
        val wasAtEnd = currentText.length == selectionStart
        val nextIsSeparator =
            currentText.length > selectionStart + 1 && !currentText[selectionStart + 1].isDigit()

        inputField.setText(s)
        inputField.setSelection(
            computeCursor(
                selectionStart,
                s.length,
                wasAtEnd,
                isRemoving,
                nextIsSeparator
            )
        )
        isFormatting = true
    }

    override fun afterTextChanged(s: Editable) {
        if (canCaptureCurrent || canCapturePrevious) return
        canCapturePrevious = true
        canCaptureCurrent = true

        val isRemoving = previousText.length > currentText.length
        var plainText = s.toString().filter { it.isDigit() }
        val changeCount = abs(previousText.length - currentText.length)

        // Deleting a trailing separator also removes the digit in front of it
        if (shouldSkipSeparator(isRemoving, changeCount)) {
            plainText = plainText.dropLast(1)
            inputField.setSelection(inputField.selectionStart - 1)
        }

        // Above 11 digits, the digits from before the edit are kept, so the extra input is
        // discarded.
        if (exceedsLimit(plainText)) plainText = previousText.filter { it.isDigit() }

        val formattedText = buildString {
            plainText.forEachIndexed { index, char ->
                this.append(char)
                val separatorIndex = separatorPositions.indexOf(index)
                if (separatorIndex != -1) append(separatorChars[separatorIndex])
            }
        }

        if (s.toString() == formattedText) onChanged(plainText, s.toString())
        else applyFormatted(formattedText, isRemoving)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (canCapturePrevious) {
            canCapturePrevious = false
            previousText = s.toString()
            cursorPosition = start
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (canCaptureCurrent) {
            canCaptureCurrent = false
            currentText = s.toString()
        }
    }
}
