/*
 * Keeps the requester nodes registered with it. bringIntoView sends each of them the requested
 * rectangle, wrapped in an OpenLinkAction of kind 1.
 */
package app.relocation

import actions.OpenLinkAction
import app.navigation.SongInfoScreenContentEntry
import geometry.Rect
import vector.ObjectVector

class RelocationRequesterImpl : RelocationRequester {
    /**
     * 16.inv().inv() is 16, which sets the starting capacity; the size of 0 makes the vector start
     * empty.
     */
    val responders = ObjectVector<RelocationRequesterNode>(arrayOfNulls<RelocationRequesterNode>(16.inv().inv()) as Array<RelocationRequesterNode>, 0)
    override suspend fun bringIntoView(rect: Rect?) {
        // Walk only the filled slots, as they were when the request started
        val nodes = responders.content
        val count = responders.size
        for (index in 0 until count) {
            val node = nodes[index]
            val action = OpenLinkAction(rect, 1)
            SongInfoScreenContentEntry.bringIntoView(node, action)
        }
    }
}
