/*
 * Base for full-screen dialogs with a dismiss control and a confirm control. onCreate sets the
 * subclass's content view and stretches the window to full width with wrapped height. It then
 * wires the dismiss view to dismiss() and the confirm view to onConfirm, skipping any getter that
 * returns null.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.evdatec.R

internal abstract class ActionDialog(context: Context) : Dialog(context, R.style.FullScreenDialog) {
    abstract fun getContentView(): View?
    abstract fun getDismissView(): View?
    abstract fun getConfirmView(): View?
    abstract fun onConfirm()

    private fun setupContentView() {
        getContentView()?.let { setContentView(it) }
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun setupCloseListener() {
        getDismissView()?.setOnClickListener { dismiss() }
    }

    /**
     * This listener does not dismiss the dialog, so closing after confirming is left to onConfirm.
     */
    private fun setupConfirmListener() {
        getConfirmView()?.setOnClickListener { onConfirm() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupContentView()
        setupCloseListener()
        setupConfirmListener()
    }
}
