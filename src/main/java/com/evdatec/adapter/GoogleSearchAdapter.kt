/*
 * Drives a RecyclerView of place search results whose rows are RecyclerItem wrappers, each with a
 * view type and optional data. The item's viewType code picks both the holder that is created and
 * how it is bound. A header shows headerText, a data row shows an AutocompletePrediction, an empty
 * row shows emptyText, and a progress row gets a spacer with nothing bound. A tap on a prediction
 * goes to the item listener, while each prediction row's remove button goes to the header
 * listener; both listeners are read when the tap happens.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.evdatec.R

import app.diffing.ListItemType.DATA
import app.diffing.ListItemType.EMPTY
import app.diffing.ListItemType.HEADER
import app.diffing.ListItemType.PROGRESS
import app.diffing.PlaceSuggestionDiffCallback
import app.diffing.RecyclerItem
import app.ui.holders.EmptyStateViewHolder
import app.ui.holders.HeaderViewHolder
import app.ui.holders.SpacerViewHolder

class GoogleSearchAdapter constructor(
    private val headerText: String,
    private val emptyText: String
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(PlaceSuggestionDiffCallback()) {

    private var itemClickListener: ((AutocompletePrediction) -> Unit)? = null
    private var headerClickListener: (() -> Unit)? = null

    fun setItemClickListener(f: (AutocompletePrediction) -> Unit) {
        itemClickListener = f
    }

    fun setHeaderClickListener(f: () -> Unit) {
        headerClickListener = f
    }

    override fun getItemViewType(position: Int): Int {
        // View types are the codes of the items' ListItemType, and onCreateViewHolder must handle
        // every code this returns.
        return getItem(position).viewType.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            HEADER.code -> (holder as HeaderViewHolder).showHeader(headerText)
            DATA.code -> {
                val predictionViewHolder = holder as PredictionViewHolder

                // A DATA item must carry a non-null AutocompletePrediction, or the !! or the cast
                // throws.
                predictionViewHolder.bind(getItem(position).itemData!! as AutocompletePrediction)
            }
            EMPTY.code -> (holder as EmptyStateViewHolder).showEmptyText(emptyText)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER.code -> HeaderViewHolder.factory.create(parent)
            DATA.code -> {
                PredictionViewHolder(
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_prediction, parent, false)
                )
            }
            EMPTY.code -> EmptyStateViewHolder.factory.create(parent)
            PROGRESS.code -> SpacerViewHolder.factory.create(parent)
            else -> {
                // Any code outside the four known types throws IllegalStateException.
                error("Wrong viewType")
            }
        }
    }

    inner class PredictionViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bind(prediction: AutocompletePrediction) {
            // Passing null as the style returns the plain text, without highlighting the part that
            // matched the query.
            itemView.findViewById<TextView>(R.id.idTxtPlaceName).text = prediction.getPrimaryText(null).toString()
            itemView.findViewById<TextView>(R.id.idTxtPlaceAddress).text = prediction.getSecondaryText(null).toString()

            // Both listeners are set on every bind, so a recycled row reports the prediction it
            // now shows.
            itemView.findViewById<ImageView>(R.id.idImgBtnRemove).setOnClickListener { onHeaderClicked(it) }
            itemView.setOnClickListener { onItemClicked(prediction, it) }
        }

        private fun onItemClicked(prediction: AutocompletePrediction, v: View) {
            itemClickListener?.invoke(prediction)
        }

        private fun onHeaderClicked(v: View) {
            headerClickListener?.invoke()
        }
    }
}
