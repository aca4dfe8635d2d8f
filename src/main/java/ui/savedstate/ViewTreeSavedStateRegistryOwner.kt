/*
 * Stores a saved-state registry owner as a tag on a view under the androidx view-tree key; passing
 * null clears it.
 */
package ui.savedstate

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

fun View.setViewTreeSavedStateRegistryOwner(owner: SavedStateRegistryOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
