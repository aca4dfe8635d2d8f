/*
 * Changes how a Google Maps ClusterManager draws subscription car park markers and clusters. A
 * single item that is a SubscriptionCarPark gets one of two prebuilt pin bitmaps, chosen by
 * whether it is billable or externally booked. Clusters are drawn by one IconGenerator whose
 * content view, a padded SquareTextView, is set in init. Each cluster render swaps the generator's
 * background and draws the item count as text. After each item marker is rendered, the listener
 * passed to the constructor gets the marker and the item.
 */
package com.evdatec.ui.subscriptionmap

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.model.subscription.SubscriptionCarPark
import app.util.MarkerIconFactory

class SubscriptionClusterRenderer(
    private val context: Context,
    mapPinIcon: ParkingIconProvider,
    mapContextHolder: GoogleMap?,
    clusterManagerRef: ClusterManager<ClusterItem>?,
    private val onClusterItemRenderListener: (Marker?, ClusterItem?) -> Unit
) : DefaultClusterRenderer<ClusterItem>(
    context,
    mapContextHolder,
    clusterManagerRef
) {

    /**
     * One generator serves every cluster, and its background is replaced just before each makeIcon
     * call.
     */
    private val clusterIconGenerator = IconGenerator(context)
    /**
     * Both pin bitmaps are built once here from resource ids given by the ParkingIconProvider,
     * then reused for every item.
     */
    private val nonBillableIcon = MarkerIconFactory.createIcon(context, mapPinIcon.getUnavailableIconRes())
    private val billableIcon = MarkerIconFactory.createIcon(context, mapPinIcon.getBillableIconRes())

    /**
     * The content view and text appearance are set once here, and every later makeIcon call reuses
     * them.
     */
    init {
        clusterIconGenerator.setContentView(createClusterIcon(context))
        clusterIconGenerator.setTextAppearance(2132084099)
    }

    private fun createClusterIcon(context: Context): SquareTextView {
        // The padding is 12 dp converted to pixels: at density 2.0 this gives 24.0, truncated to
        // 24 px on each side.
        val verticalSpacing = context.resources.displayMetrics.density * 12
        val verticalSpacingInt = verticalSpacing.toInt()
        return SquareTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            id = R.id.cluster_pin
            setPadding(verticalSpacingInt, verticalSpacingInt, verticalSpacingInt, verticalSpacingInt)
        }
    }

    @DrawableRes
    private fun clusterIconResource(cluster: Cluster<ClusterItem>?): Int {
        // True when any item is not a CarPark for which isOPnGOCarPark holds, false when every
        // item passes, and null when the cluster or its items are null.
        val hasNonOpnGoCarPark = cluster?.items?.any {
            !(it is CarPark && CarParkDataMapper.isOPnGOCarPark(it))
        }
        // != false picks the first icon for both true and null, so only a cluster whose items all
        // pass the check gets the second icon; an empty item collection makes any return false, so
        // it also gets the second.
        return if (hasNonOpnGoCarPark != false) {
            2131231295
        } else {
            2131231296
        }
    }

    private fun applyPinIcon(carPark: SubscriptionCarPark, markerOptions: MarkerOptions?) {
        // isExternalBooking is compared with true, so a null value counts as not externally
        // booked.
        if (carPark.isBillable || carPark.isExternalBooking == true) {
            markerOptions?.icon(billableIcon)
        } else {
            markerOptions?.icon(nonBillableIcon)
        }
    }

    override fun onBeforeClusterItemRendered(
        clusterItem: ClusterItem,
        markerOptions: MarkerOptions?
    ) {
        super.onBeforeClusterItemRendered(clusterItem, markerOptions)
        // Items that are not SubscriptionCarPark keep only what super.onBeforeClusterItemRendered applied.
        if (clusterItem is SubscriptionCarPark) {
            applyPinIcon(clusterItem, markerOptions)
        }
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ClusterItem>?,
        markerOptions: MarkerOptions?
    ) {
        // The drawable is fetched for each cluster because the shared generator keeps the last
        // background it was given.
        val drawable = ContextCompat.getDrawable(context, clusterIconResource(cluster))
        clusterIconGenerator.setBackground(drawable)
        // A null cluster produces the label "null", since toString on a nullable Int returns that
        // text for null.
        val icon = clusterIconGenerator.makeIcon(cluster?.size.toString())
        markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(icon))

    }

    override fun onClusterItemRendered(clusterItem: ClusterItem?, marker: Marker?) {
        super.onClusterItemRendered(clusterItem, marker)
        // Runs after super.onClusterItemRendered. The marker and the item may both be null here.
        onClusterItemRenderListener.invoke(marker, clusterItem)
    }

}
