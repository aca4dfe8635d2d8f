/*
 * Owns one SavedStateRegistry for a SavedStateRegistryOwner and drives it through attach, restore
 * and save. attachToLifecycle must run while the owner's lifecycle is still INITIALIZED; it
 * registers a RestorerObserver and then attaches the registry to that lifecycle. performRestore
 * attaches on demand if needed, then restores only before the owner reaches STARTED. performSave
 * writes the registry's state into the given bundle, and instances come only from create.
 */
package ui.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {

    private val registry = SavedStateRegistry()

    /**
     * Lets performRestore skip attaching when attachToLifecycle has already run.
     */
    private var attached = false

    val savedStateRegistry: SavedStateRegistry
        get() = registry

    fun attachToLifecycle() {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during " +
                    "owner's initialization stage"
            )
        }
        lifecycle.addObserver(RestorerObserver(owner))
        registry.performAttach(lifecycle)
        attached = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!attached) {
            attachToLifecycle()
        }
        val lifecycle = owner.lifecycle
        // isAtLeast(STARTED) also covers RESUMED, so a restore is rejected in both of those
        // states.
        if (lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        ) {
            throw IllegalStateException(
                "performRestore cannot be called when owner is ${lifecycle.currentState}"
            )
        }
        registry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {

        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
