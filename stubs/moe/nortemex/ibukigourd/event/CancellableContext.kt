// Stand-in for IbukiGourd's cancellable event context.
package moe.nortemex.ibukigourd.event

interface CancellableContext {
    val isCancelled: Boolean
    fun cancel()
}

open class CancellableContextImpl : CancellableContext {
    override var isCancelled = false
        protected set

    override fun cancel() {
        isCancelled = true
    }
}
