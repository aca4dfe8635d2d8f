/*
 * Renders car park markers and clusters for a Google Maps cluster manager. Car park items get one
 * of five icons built once at construction, chosen by car park kind and, outside OP n GO, by an
 * eligibility test that depends on the map mode. Clusters get a generated bitmap whose text is the
 * item count and whose background depends on whether every item is an OP n GO car park. Once a
 * single item's marker exists, the listener passed in is told about it.
 */
package com.evdatec.ui.map

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.carparkdata.CarParkClusterItem
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.ui.subscriptionmap.SubscriptionMapIcon
import app.util.MarkerIconFactory

/**
 * Provides methods to customize rendering of ClusterItems.
 */
class CarParkClusterRenderer(mapContextHolder: GoogleMap?,
                             clusterManagerRef: ClusterManager<ClusterItem>?,
                             private val context: Context,
                             private val mapMode: MapMode,
                             private val onClusterItemRenderedListener: (Marker?, ClusterItem?) -> Unit):
        DefaultClusterRenderer<ClusterItem>(context, mapContextHolder, clusterManagerRef) {

    /**
     * One generator serves every cluster; its background is swapped per cluster, so setBackground
     * has to come before makeIcon each time.
     */
    private val clusterIconGenerator = IconGenerator(context)
    private val availableIcon: BitmapDescriptor = MarkerIconFactory.createIcon(context, SubscriptionMapIcon.AVAILABLE.iconId)
    private val unavailableIcon: BitmapDescriptor = MarkerIconFactory.createIcon(context, SubscriptionMapIcon.UNAVAILABLE.iconId)
    private val opNGoIcon: BitmapDescriptor = MarkerIconFactory.createIcon(context, SubscriptionMapIcon.OP_N_GO.iconId)
    private val westParkAvailableIcon = MarkerIconFactory.createIcon(context, SubscriptionMapIcon.WEST_PARK_AVAILABLE.iconId)
    private val westParkUnavailableIcon = MarkerIconFactory.createIcon(context, SubscriptionMapIcon.WEST_PARK_UNAVAILABLE.iconId)

    /**
     * The content view and text style are set once here; per-cluster work only changes the
     * background and the text.
     */
    init {
        clusterIconGenerator.setContentView(createClusterView(context))
        clusterIconGenerator.setTextAppearance(R.style.ClusterTextAppearance)
    }

    private fun createClusterView(context: Context) : SquareTextView {
        // Converts 12 dp to pixels and truncates: at density 2.0 this gives 24 px per side, and at
        // 1.33 it gives 15.96, which becomes 15.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        return SquareTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            id = R.id.cluster_icon_container
            setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Example: a cluster of three OP n GO car parks gets cluster_op_n_go_icon, while a single
     * other car park among them gives cluster_pin_svg.
     */
    private fun getClusterIconResId(cluster: Cluster<ClusterItem>?) =
        when {
            isClusterOpNGoCarParks(cluster) -> R.drawable.cluster_op_n_go_icon
            else -> R.drawable.cluster_pin_svg
        }

    // An empty item list also counts as OP n GO only
    private fun isClusterOpNGoCarParks(cluster: Cluster<ClusterItem>?) = cluster?.items?.run {
        // An item that is not a CarPark fails the test and spoils the whole cluster; a null
        // cluster falls through the elvis to false.
        all { it is CarPark && CarParkDataMapper.isOPnGOCarPark(it) }
    }?:false

    private fun setIconForItem(item: CarParkClusterItem,
                               markerOptions: MarkerOptions?,
                               icon: BitmapDescriptor,
                               fallbackIcon: BitmapDescriptor) {
        // Bookable mode tests eligibility against the app config; selectable mode only asks
        // hasClusterItemGrsId.
        val isEligible = when (mapMode) {
            // The app config is fetched from the app component each time a marker is rendered.
            MapMode.BOOKABLE_MODE -> MapHelper.isEligibleClusterItem(item, Indigo.getAppComponent().appConfigManager.appConfig)
            MapMode.SELECTABLE_MODE -> MapHelper.hasClusterItemGrsId(item)
        }
        when {
            // With null markerOptions the ?. call does nothing, so no icon is set.
            isEligible -> markerOptions?.icon(icon)
            else -> markerOptions?.icon(fallbackIcon)
        }
    }

    private fun setMarkerIcon(item: CarParkClusterItem, markerOptions: MarkerOptions?) {
        when {
            // OP n GO is tested first and gets its icon regardless of mode or eligibility; West
            // Park comes next, and everything else uses the standard available/unavailable pair.
            CarParkDataMapper.isOPnGOCarPark(item) -> markerOptions?.icon(opNGoIcon)
            CarParkDataMapper.isWestPark(item) -> setIconForItem(item, markerOptions, westParkAvailableIcon, westParkUnavailableIcon)
            else -> setIconForItem(item, markerOptions, availableIcon, unavailableIcon)
        }
    }

    override fun onBeforeClusterItemRendered(clusterItem: ClusterItem, markerOptions: MarkerOptions?) {
        // The default setup runs first, then the icon is overwritten for car park items; other
        // item types keep the default marker.
        super.onBeforeClusterItemRendered(clusterItem, markerOptions)
        if (clusterItem is CarParkClusterItem) {
            setMarkerIcon(clusterItem, markerOptions)
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterItem>?, markerOptions: MarkerOptions?) {
        // The drawable is loaded through ContextCompat again on every cluster render.
        clusterIconGenerator.setBackground(ContextCompat.getDrawable(context, getClusterIconResId(cluster)))
        // For a null cluster, size is null and toString yields the text "null", which then appears
        // on the icon.
        val icon = clusterIconGenerator.makeIcon(cluster?.size.toString())
        markerOptions?.icon(BitmapDescriptorFactory.fromBitmap(icon))
    }

    override fun onClusterItemRendered(clusterItem: ClusterItem?, clusterMarker: Marker?) {
        super.onClusterItemRendered(clusterItem, clusterMarker)
        // The listener receives the marker first and the item second, the reverse of this method's
        // parameters.
        onClusterItemRenderedListener.invoke(clusterMarker, clusterItem)
    }
}
