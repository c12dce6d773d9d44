/*
 * Extends the lite protobuf builder without adding setters, so callers use only the inherited
 * build and mergeFrom.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListenRequestBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public ListenRequestBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
