package app.ui.lazy

import T.I_2

/**
 * Marks [item] as disposed when disposed.
 */
class PinnedItemHandle(
    val item: PinnedItem,
) : I_2 {
    override fun dispose() {
        // refCount and the list entry are left as they are. Only pin and release change behaviour.
        item.disposed = true
    }
}
