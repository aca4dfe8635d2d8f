/*
 * Generic list dialog that places a caller-supplied selectable adapter into the shared recycler
 * layout. TitledDialog supplies the title, content and close behaviour and attaches the adapter
 * during onCreate.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.binding.RecyclerScreenBinding2
import com.evdatec.adapter.BaseSelectableAdapter

abstract class AdapterDialog<T>(context: Context, titleResId: Int, private val adapter: BaseSelectableAdapter<T>) : TitledDialog(context, titleResId) {

    private val binding = RecyclerScreenBinding2.inflate(layoutInflater, null, false)
    override fun getContentView(): View = binding.root
    override fun getDismissView(): View = binding.closeButton
    override fun getTitleView(): TextView = binding.emptyText

    override fun setupAdapter() {
        binding.itemList.adapter = adapter
    }
}
