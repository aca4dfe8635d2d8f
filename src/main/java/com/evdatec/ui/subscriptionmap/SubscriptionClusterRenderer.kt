package com.evdatec.ui.subscriptionmap

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evdatec.R
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.mapper.CarParkDataMapper
import com.evdatec.model.subscription.SubscriptionCarPark
import app.util.MarkerIconFactory

/**
 * Gives single car parks a billable or unavailable pin and clusters a count icon. It reports each
 * rendered item to the listener.
 */
class SubscriptionClusterRenderer(
    private val context: Context,
    mapPinIcon: ParkingIconProvider,
    mapContextHolder: g2.c_2?,
    clusterManagerRef: R3.c_2<R3.b_2>?,
    private val onClusterItemRenderListener: (i2.d_2?, R3.b_2?) -> Unit
) : T3.b_2<R3.b_2>(
    context,
    mapContextHolder,
    clusterManagerRef
) {

    private val clusterIconGenerator = X3.b_2(context)
    /**
     * Both pin icons are created once and reused for every marker.
     */
    private val nonBillableIcon = MarkerIconFactory.createIcon(context, mapPinIcon.getUnavailableIconRes())
    private val billableIcon = MarkerIconFactory.createIcon(context, mapPinIcon.getBillableIconRes())

    init {
        clusterIconGenerator.g(createClusterIcon(context))
        clusterIconGenerator.i(2132084099)
    }

    private fun createClusterIcon(context: Context): X3.c_2 {
        // 12 dp converted to pixels. For example, at density 2.0 this gives 24 px, and toInt
        // truncates any fraction.
        val verticalSpacing = context.resources.displayMetrics.density * 12
        val verticalSpacingInt = verticalSpacing.toInt()
        return X3.c_2(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            id = R.id.cluster_pin
            setPadding(verticalSpacingInt, verticalSpacingInt, verticalSpacingInt, verticalSpacingInt)
        }
    }

    @DrawableRes
    private fun clusterIconResource(cluster: R3.a_2<R3.b_2>?): Int {
        // True if any item is not an OPnGO CarPark. Null when the cluster is null, and false for
        // an empty cluster.
        val hasNonOpnGoCarPark = cluster?.c()?.any {
            !(it is CarPark && CarParkDataMapper.isOPnGOCarPark(it))
        }
        // A null or true result picks the first drawable. Only a cluster where every item is an
        // OPnGO CarPark, or an empty one, picks the second.
        return if (hasNonOpnGoCarPark != false) {
            2131231295
        } else {
            2131231296
        }
    }

    private fun applyPinIcon(carPark: SubscriptionCarPark, markerOptions: i2.e_2?) {
        // A null isExternalBooking counts as not external.
        if (carPark.isBillable || carPark.isExternalBooking == true) {
            markerOptions?.O(billableIcon)
        } else {
            markerOptions?.O(nonBillableIcon)
        }
    }

    override fun F(
        clusterItem: R3.b_2,
        markerOptions: i2.e_2?
    ) {
        super.F(clusterItem, markerOptions)
        // Items that are not SubscriptionCarPark keep only what super.F applied.
        if (clusterItem is SubscriptionCarPark) {
            applyPinIcon(clusterItem, markerOptions)
        }
    }

    override fun G(
        cluster: R3.a_2<R3.b_2>?,
        markerOptions: i2.e_2?
    ) {
        val drawable = ContextCompat.getDrawable(context, clusterIconResource(cluster))
        clusterIconGenerator.e(drawable)
        // A null cluster produces the label text "null".
        val icon = clusterIconGenerator.d(cluster?.a().toString())
        markerOptions?.O(i2.c_2.a(icon))

    }

    override fun H(clusterItem: R3.b_2?, marker: i2.d_2?) {
        super.H(clusterItem, marker)
        // Runs after super.H. The marker and the item may both be null here.
        onClusterItemRenderListener.invoke(marker, clusterItem)
    }

}
