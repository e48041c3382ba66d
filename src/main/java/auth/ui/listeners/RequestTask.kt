package auth.ui.listeners

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A request of the password screens, launched as a coroutine block: the screens' listeners pass
 * `new XRequest(..., null)` to launch, which runs [run] in the launched coroutine.
 */
abstract class RequestTask : (CoroutineScope, Continuation<in Unit>) -> Any? {
    /**
     * The request body. It runs inside the coroutine that launch starts.
     */
    protected abstract suspend fun run()

    /**
     * The scope is not used. run starts without a dispatcher hop, on the thread launch runs this
     * block. The return value is either COROUTINE_SUSPENDED or run's completed result, as launch
     * expects from a suspend block.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}
