package uuid

/**
 * Base class of [HexEncoder].
 */
open class HexEncoderBase
