package uuid

import kotlin.text.d_2

/**
 * Writes the low bytes of a long as hex characters into a byte array.
 */
object HexEncoder : HexEncoderBase() {

    @JvmStatic
    fun writeHex(value: Long, dst: ByteArray, dstOffset: Int, len: Int) {

        var value = value
        // Writing starts at the right end, so the lowest byte fills the last two characters. With
        // dstOffset 14 and len 2, bytes 17 down to 14 are filled.
        var dstOffset = dstOffset + len * 2
        // Only the low len bytes of value are read, so callers can pass an unshifted long.
        for (i in 0 until len) {
            val longValue: Long = (value and 0xFFL) // get the very last byte
            val byteValue: Int = longValue.toInt()

            // table entry holding both hex characters of this byte
            val c = d_2.a[byteValue].toInt()


            // put the hex value of byte within `long` to dst
            dst[dstOffset - 1] = c.toByte()
            dstOffset -= 2
            // The entry's high byte is the first character of the pair.
            dst[dstOffset] = (c shr 8).toByte()


            // shift to get next byte within `long` value
            value = value shr Byte.SIZE_BITS
        }
    }
}
