/*
 * Base for full-screen dialogs that show a title and a list. onCreate sets the content view, wires
 * the dismiss view to dismiss(), writes the title into the subclass's title view and finally asks
 * the subclass to attach its adapter.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.annotation.StringRes
import com.evdatec.R
import com.evdatec.core.extensions.makeVisible

abstract class TitledDialog(context: Context, @StringRes private val titleResId: Int) : Dialog(context, R.style.FullScreenDialog) {
    abstract fun getContentView(): View?
    abstract fun getDismissView(): View?
    abstract fun getTitleView(): TextView?
    abstract fun setupAdapter()

    private fun setupContentView() {
        getContentView()?.let { setContentView(it) }
        window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun setupCloseListener() {
        getDismissView()?.setOnClickListener { dismiss() }
    }

    /**
     * The abstract getters are called here and not in the constructor because subclasses inflate
     * their binding in their own initializers, which run only after this constructor returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupContentView()
        setupCloseListener()
        setTitle(titleResId)
        setupAdapter()
    }

    override fun setTitle(titleId: Int) {
        getTitleView()?.makeVisible()
        getTitleView()?.text = context.resources.getString(titleId)
    }
}
