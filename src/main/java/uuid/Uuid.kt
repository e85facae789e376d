/*
 * Value type holding a 128-bit identifier as two longs, equal when both halves match, hashed by
 * folding them together, and printed as 36 hyphenated hex characters via HexEncoder.
 */
package uuid

import java.io.Serializable

class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Serializable {

    companion object {
        val NIL = Uuid(0L, 0L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSignificantBits == other.mostSignificantBits &&
                leastSignificantBits == other.leastSignificantBits
    }

    override fun hashCode(): Int {
        var hilo = mostSignificantBits xor leastSignificantBits
        // Folds the xor of both halves to 32 bits: msb 1 and lsb 0x100000000 give hilo
        // 0x100000001, whose halves 1 and 1 cancel to 0.
        var ret = (hilo shr 32).toInt() xor hilo.toInt()
        return ret
    }

    override fun toString(): String {
        // Each writeHex call fills 2 × len characters from its offset, so the groups take 8, 4, 4,
        // 4 and 12 characters with hyphens at 8, 13, 18 and 23.
        val dst = ByteArray(36)

        // -------- leastSignificantBits --------
        // Lowest 48 bits
        HexEncoder.writeHex(leastSignificantBits, dst, 24, 6)  // bytes 24-35
        dst[23] = '-'.code.toByte()

        // Highest 16 bits
        HexEncoder.writeHex(leastSignificantBits ushr 48, dst, 19, 2) // bytes 19-22
        dst[18] = '-'.code.toByte()

        // -------- mostSignificantBits --------
        // Lowest 16 bits
        HexEncoder.writeHex(mostSignificantBits, dst, 14, 2)   // bytes 14-17
        dst[13] = '-'.code.toByte()

        // Bits 16-31
        HexEncoder.writeHex(mostSignificantBits ushr 16, dst, 9, 2)  // bytes 9-12
        dst[8] = '-'.code.toByte()

        // Highest 32 bits
        HexEncoder.writeHex(mostSignificantBits ushr 32, dst, 0, 4)  // bytes 0-7


        return String(dst, charset = Charsets.UTF_8)
    }
}
