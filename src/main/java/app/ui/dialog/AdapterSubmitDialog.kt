/*
 * List dialog with a submit button. TitledDialog.onCreate sets the content view and attaches the
 * selection adapter. This class's onCreate then wires the submit button to pass the adapter's
 * selected items to onSubmitCallback.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.binding.RecyclerListBinding2
import com.evdatec.adapter.SelectionAdapter

abstract class AdapterSubmitDialog<T, R>(
    context: Context,
    titleResId: Int,
    private val adapter: SelectionAdapter,
    private val onSubmitCallback: (List<R>) -> Unit
) : TitledDialog(context, titleResId) {

    private val binding = RecyclerListBinding2.inflate(layoutInflater, null, false)
    override fun getContentView(): View = binding.root
    override fun getDismissView(): View = binding.closeButton
    override fun getTitleView(): TextView = binding.emptyText

    override fun setupAdapter() {
        binding.itemRecyclerView.adapter = adapter
    }

    private fun getSubmitView(): View = binding.submitButton

    private fun setupSubmitListener() {
        // The selection is read at click time, so it reflects every toggle made since the dialog
        // opened. This listener does not dismiss the dialog.
        getSubmitView().setOnClickListener { onSubmitCallback(adapter.getSelectedItems() as List<R>) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSubmitListener()
    }
}
