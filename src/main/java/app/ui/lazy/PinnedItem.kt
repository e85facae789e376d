package app.ui.lazy

import T.t_2
import T.u0_2

/**
 * Pinnable item that is listed in [pinnedItemList] while pinned and,
 * on its first pin, pins the item held in [pinState] as well.
 */
class PinnedItem(
    override val key: Any?,
    val pinnedItemList: PinnedItemList,
) : C0.d0_2, C0.d0_2.a_2, PinnedItemList.Releasable {

    var refCount = 0
    var parentHandle: C0.d0_2.a_2? = null
    override var index = -1
    var disposed = false

    override fun a(): PinnedItem {
        if (disposed) B.d_2.c("Pin should not be called on an already disposed item ")
        // Only the first pin adds the item to the list and pins the parent. Nested pins only raise
        // refCount.
        if (refCount == 0) {
            pinnedItemList.pinnedItems.add(this)
            // This is null when pinState is empty at the first pin. A later pinState value is read
            // only on the next first pin.
            parentHandle = pinState.value?.a()
        }
        refCount++
        return this
    }

    override fun release() {
        // After dispose, release does nothing and pin reports through B.d_2.c.
        if (disposed) return
        if (refCount <= 0) B.d_2.c("Release should only be called once")
        val count = --refCount
        if (count == 0) {
            pinnedItemList.pinnedItems.remove(this)
            parentHandle?.release()
            parentHandle = null
        }
    }

    val pinState: u0_2<C0.d0_2?> = t_2.f(null)
}
