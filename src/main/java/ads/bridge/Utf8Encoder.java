package ads.bridge;

import com.google.protobuf.InvalidProtocolBufferException;

import java.nio.charset.StandardCharsets;

/**
 * Base for encoding strings to and decoding strings from UTF-8.
 *
 */
public abstract class Utf8Encoder {

  /** Encodes the given encodedString to UTF-8. */
  public abstract int encode(String encodedString, byte[] destination, int offset, int length);

  public abstract boolean isValidRange(int offset, int offsetLimit, byte[] bytes);

  /**
   * Decodes UTF-8 bytes from the given range of the buffer.
   *
   * @param buffer the input bytes
   * @param length the number of bytes to decode
   * @return the UTF-8 decoded bytes
   * @throws vb1 if the bytes cannot be decoded
   */
  public abstract String decodeUtf8(byte[] buffer, int offset, int length) throws InvalidProtocolBufferException;

  /**
   * Encodes the whole string with the UTF-8 charset and copies it into destination at offset.
   * Returns the index just past the last byte written, so 5 bytes at offset 2 return 7.
   */
  public static int encodeUtf8(String encodedString, byte[] destination, int offset, int length) {
    byte[] encodedBytes = encodedString.getBytes(StandardCharsets.UTF_8);
    
    if (encodedBytes.length > length) {
      throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
    }
    
    System.arraycopy(encodedBytes, 0, destination, offset, encodedBytes.length);
    offset += encodedBytes.length;
    
    return offset;
  }

}
