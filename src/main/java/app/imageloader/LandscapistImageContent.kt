/*
 * Stores the arguments for one LandscapistImage call and replays it when invoked with a composer,
 * passing changedFlags with its lowest bit set.
 */
package app.imageloader

import T.j_2
import T.q1_2
import components.LandscapistImage
import r0.d_2

public class LandscapistImageContent(
    val imageOptions: ImageOptions,
    val modifier: f0.i,
    val painter: d_2,
    val changedFlags: Int
) : (j_2, Int) -> Unit {
    override fun invoke(p1: j_2, p2: Int) {
        val composer = p1
        LandscapistImage(imageOptions, modifier, painter, composer, q1_2.b(changedFlags
            or 1))
    }
}
