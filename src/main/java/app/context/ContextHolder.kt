/*
 * Keeps one nullable Context and pushes each value from setContext to registered listeners;
 * clearContext notifies none.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

  private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet<ContextListener>()
  @Volatile
  private var context: Context? = null

  fun addListener(listener: ContextListener) {
    // A late listener gets the current context right away instead of waiting for the next
    // setContext.
    context?.let(listener::onContextChanged)
    listeners.add(listener)
  }

  fun clearContext() {
    context = null
  }

  fun setContext(value: Context) {
    context = value
    listeners.forEach {
      it.onContextChanged(value)
    }
  }

  fun getContext(): Context? = context

  fun removeListener(listener: ContextListener) {
    listeners.remove(listener)
  }
}
