/*
 * Contract for feeding content into several MessageDigest instances at once and reporting its
 * size.
 */
package ads.bridge;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
  void updateDigests(MessageDigest[] digests, long inputSize, int flags) throws IOException;
  long size();
}
