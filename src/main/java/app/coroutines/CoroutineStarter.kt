/*
 * Starts a suspend lambda undispatched on the calling thread, either as the body of a
 * ScopeCoroutine or with a plain Continuation as its completion. The file-level suppression is
 * what lets the code call kotlinx.coroutines internals such as makeCompletingOnce, unboxState and
 * the thread-context helpers. Both methods invoke the lambda directly through
 * startCoroutineUninterceptedOrReturn, so code up to the first suspension point runs inline before
 * either method returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineStarter {

    /**
     * Runs [body] undispatched as part of [scope]; returns its unboxed result
     * or [COROUTINE_SUSPENDED] when it has not completed yet.
     */
    @JvmStatic
    fun runInScope(scope: ScopeCoroutine<Any?>, receiver: Any?, body: suspend (Any?) -> Any?): Any? {
        val invokeResult = try {
            body.startCoroutineUninterceptedOrReturn(receiver, scope)
        } catch (t: Throwable) {
            // A throw from the body is wrapped rather than rethrown here, so the scope is still
            // completed through makeCompletingOnce below.
            CompletedExceptionally(t)
        }
        if (invokeResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        // The scope may still have active children; COMPLETING_WAITING_CHILDREN then means the
        // caller suspends and is resumed once they finish.
        val outcome = scope.makeCompletingOnce(invokeResult)
        return if (outcome === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
        else if (outcome is CompletedExceptionally) throw outcome.cause
        else outcome.unboxState()
    }

    /**
     * Starts [body] undispatched in the current thread within the context of [cont].
     */
    @JvmStatic
    fun startCoroutine(body: suspend (Any?) -> Any?, receiver: Any?, cont: Continuation<Any?>) {
        val completion = probeCoroutineCreated(cont)
        val result = try {
            val context = cont.context
            // The context's thread elements are installed only for the synchronous part of the
            // body and are restored in finally, even when the body throws.
            val threadLocalState = updateThreadContext(context, null)
            try {
                body.startCoroutineUninterceptedOrReturn(receiver, completion)
            } finally {
                restoreThreadContext(context, threadLocalState)
            }
        } catch (t: Throwable) {
            completion.resumeWith(Result.failure(t))
            return
        }
        // When the body suspended, completion is resumed later by the coroutine itself, so nothing
        // is reported here.
        if (result !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(result))
        }
    }
}
