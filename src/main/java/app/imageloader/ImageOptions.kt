/*
 * Carries the settings for drawing one image, defaulting to no description, no color filter, full
 * opacity and an empty tag; as a data class, equal settings compare equal.
 */
package app.imageloader

import C0.l_2
import a1.m_2
import f0.c_2
import m0.y_2

public data class ImageOptions(
    internal val alignment: c_2 = c_2.a_2.f,
    internal val contentDescription: String? = null,
    internal val contentScale: l_2 = l_2.a_2.b,
    internal val colorFilter: y_2? = null,
    internal val alpha: Float = 1f,
    // width and height of -1, packed into one Long
    internal val requestSize: m_2 = m_2(-1L and 0xffffffffL or (-1L shl 32)),
    internal val tag: String = ""
) {

    public companion object
}
