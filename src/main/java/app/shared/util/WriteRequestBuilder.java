/*
 * Builds a WriteRequest that carries a database name, a stream token and writes appended in call
 * order, copying the instance before each change.
 */
package app.shared.util;

import com.google.firestore.v1.Write;
import com.google.firestore.v1.WriteRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WriteRequestBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public WriteRequestBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Stores the token bytes as given; ByteString is immutable, so later changes elsewhere cannot
   * alter the stored token.
   */
  public final void setStreamToken(ByteString value) {
    copyOnWrite();
    ((WriteRequest) instance).setStreamToken(value);
  }

  public final void setDatabase(String value) {
    copyOnWrite();
    ((WriteRequest) instance).setDatabase(value);
  }

  public final void addWrite(Write value) {
    copyOnWrite();
    ((WriteRequest) instance).addWrites(value);
  }
}
