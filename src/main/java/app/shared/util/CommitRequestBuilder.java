/*
 * Builds a CommitRequest by naming the target database and appending writes one at a time. Each
 * setter copies the instance on write before changing it.
 */
package app.shared.util;

import com.google.firestore.v1.CommitRequest;
import com.google.firestore.v1.Write;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CommitRequestBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public CommitRequestBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void setDatabase(String value) {
    copyOnWrite();
    ((CommitRequest) instance).setDatabase(value);
  }

  /**
   * Writes keep the order in which they are added.
   */
  public final void addWrite(Write value) {
    copyOnWrite();
    ((CommitRequest) instance).addWrites(value);
  }
}
