/*
 * Registers the node with its requester while it is attached, so a RelocationRequesterImpl reaches
 * only attached nodes; requesters of other types are left untouched.
 */
package app.relocation

import modifier.Modifier2

class RelocationRequesterNode(var requester: RelocationRequester) : Modifier2.Node() {
    override fun onAttach() {
        // Removing before adding keeps a repeated attach from leaving two entries.
        if (requester is RelocationRequesterImpl) {
            (requester as RelocationRequesterImpl).responders.remove(this)
        }
        if (requester is RelocationRequesterImpl) {
            (requester as RelocationRequesterImpl).responders.add(this)
        }
    }

    override fun onDetach() {
        if (requester is RelocationRequesterImpl) {
            (requester as RelocationRequesterImpl).responders.remove(this)
        }
    }

    override fun usesLocalProvider(): Boolean {
        return false
    }
}
