package app.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Makes map marker icons from drawable resources, vector ones included.
 */
object MarkerIconFactory {
    fun createIcon(context: Context, iconId: Int): BitmapDescriptor =
        BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(context, iconId)!!.toBitmap())
}
