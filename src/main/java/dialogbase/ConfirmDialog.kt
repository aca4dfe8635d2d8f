package dialogbase

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * A dialog built from its content view: the dismiss view closes it and the confirm view runs
 * onConfirm.
 */
abstract class ConfirmDialog(context: Context) : Dialog(context) {

    abstract val dismissView: View

    abstract val confirmView: View

    abstract val contentView: View

    abstract fun onConfirm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        dismissView.setOnClickListener { dismiss() }
        confirmView.setOnClickListener { onConfirm() }
    }
}
