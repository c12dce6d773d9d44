/*
 * Builds a DocumentMask by appending field paths, copying the instance before each change.
 */
package app.shared.util;

import com.google.firestore.v1.DocumentMask;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DocumentMaskBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public DocumentMaskBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Paths keep call order, and a repeated path is added again rather than merged.
   */
  public final void addFieldPath(String value) {
    copyOnWrite();
    ((DocumentMask) instance).addFieldPaths(value);
  }
}
