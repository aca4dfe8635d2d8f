/*
 * Row view that inflates a title, a subtitle and a pin icon into itself. Adapters fill it through
 * its three setters.
 */
package app.parking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ItemRowBinding

/**
 *  Row view showing a search result with a title, a subtitle and a pin icon.
 */
class SearchItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because of attachToParent true, the inflated row becomes this FrameLayout's child at
     * construction. The binding is assigned only here.
     */
    private var binding : ItemRowBinding? = ItemRowBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Setting the listener replaces the icon's previous one, which matters when a recycled row is
     * rebound for another position.
     */
    fun setPinIconClickListener(listener: View.OnClickListener) {
        binding?.icon?.setOnClickListener(listener)
    }

    fun setSubtitle(subtitleText: String) {
        binding?.subtitleText?.text = subtitleText
    }

    fun setTitle(titleText: String) {
        binding?.titleText?.text = titleText
    }

}
