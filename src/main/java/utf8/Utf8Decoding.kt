package utf8

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.nio.ByteBuffer

/**
 * UTF-8 helpers for [app.util.AppHelpers]: the state words of an unfinished sequence and the
 * decoding of one multi-byte sequence into chars. Bytes are signed, so -65 is 0xBF (the highest
 * continuation byte) and -12 is 0xF4 (the highest valid lead byte).
 */
object Utf8Decoding {

    private fun invalidUtf8() = InvalidProtocolBufferException("Protocol message had invalid UTF-8.")

    private fun isNotTrailingByte(b: Byte): Boolean = b > -65

    private fun trailingByteValue(b: Byte): Int = b.toInt() and 0x3f

    /** A lone lead byte is its own state; a lead above 0xF4 can never start a valid sequence. */
    @JvmStatic
    fun incompleteStateFor(byte1: Int): Int = if (byte1 > -12) -1 else byte1

    /** The second byte goes complemented into bits 8..15 (the lead's sign bits flip it). */
    @JvmStatic
    fun incompleteStateFor(byte1: Int, byte2: Int): Int =
        if (byte1 > -12 || byte2 > -65) -1 else byte1 xor (byte2 shl 8)

    /** The third byte lands unchanged in bits 16..23, the sign bits of the first two cancelling. */
    @JvmStatic
    fun incompleteStateFor(byte1: Int, byte2: Int, byte3: Int): Int =
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) -1 else byte1 xor (byte2 shl 8) xor (byte3 shl 16)

    /** State for a lead at index - 1 followed by the [remaining] (0..2) bytes from [index]. */
    @JvmStatic
    fun incompleteStateFor(buffer: ByteBuffer, byte1: Int, index: Int, remaining: Int): Int = when (remaining) {
        0 -> incompleteStateFor(byte1)
        1 -> incompleteStateFor(byte1, buffer.get(index).toInt())
        2 -> incompleteStateFor(byte1, buffer.get(index).toInt(), buffer.get(index + 1).toInt())
        else -> throw AssertionError()
    }

    @JvmStatic
    fun handleTwoBytes(byte1: Byte, byte2: Byte, resultArr: CharArray, resultPos: Int) {
        // Leads 0xC0 and 0xC1 would only give overlong forms.
        if (byte1 < -62 || isNotTrailingByte(byte2)) {
            throw invalidUtf8()
        }
        resultArr[resultPos] = (((byte1.toInt() and 0x1f) shl 6) or trailingByteValue(byte2)).toChar()
    }

    @JvmStatic
    fun handleThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, resultArr: CharArray, resultPos: Int) {
        // After 0xE0 the second byte must be at least 0xA0 (no overlong forms); after 0xED it must
        // be below 0xA0 (no surrogates).
        if (isNotTrailingByte(byte2) ||
            (byte1.toInt() == -32 && byte2 < -96) ||
            (byte1.toInt() == -19 && byte2 >= -96) ||
            isNotTrailingByte(byte3)
        ) {
            throw invalidUtf8()
        }
        resultArr[resultPos] = (((byte1.toInt() and 0x0f) shl 12) or
            (trailingByteValue(byte2) shl 6) or
            trailingByteValue(byte3)).toChar()
    }

    @JvmStatic
    fun handleFourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, resultArr: CharArray, resultPos: Int) {
        // One shift rejects leads above 0xF4, 0xF0 with a second byte below 0x90 and 0xF4 with a
        // second byte of 0x90 or more.
        if (isNotTrailingByte(byte2) ||
            (((byte1.toInt() shl 28) + (byte2 + 112)) shr 30) != 0 ||
            isNotTrailingByte(byte3) ||
            isNotTrailingByte(byte4)
        ) {
            throw invalidUtf8()
        }
        val codePoint = ((byte1.toInt() and 0x07) shl 18) or
            (trailingByteValue(byte2) shl 12) or
            (trailingByteValue(byte3) shl 6) or
            trailingByteValue(byte4)
        resultArr[resultPos] = Character.highSurrogate(codePoint)
        resultArr[resultPos + 1] = Character.lowSurrogate(codePoint)
    }
}
