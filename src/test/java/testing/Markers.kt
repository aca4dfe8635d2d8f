package testing

import android.app.Activity
import android.view.View

/** The user taps the map's marker titled title once it is drawn (the map stand-in shows each marker as a view
 *  described by its title). */
fun tapMarker(activity: Activity, title: String) {
    val markers = ArrayList<View>()
    Await.until { activity.window.decorView.findViewsWithText(markers, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); markers.isNotEmpty() }
    markers[0].performClick()
}
