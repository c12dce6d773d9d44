/*
 * Lite builder with no setters of its own, exposed to readers through StreamOrBuilder.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;

public final class StreamBuilder
    extends GeneratedMessageLite.Builder
    implements
    StreamOrBuilder {
  public StreamBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
