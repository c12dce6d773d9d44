/*
 * Builds a Firestore Document by setting its name and update time and merging values into its
 * fields map, copying the instance before each change.
 */
package app.shared.util;

import com.google.firestore.v1.Document;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import java.util.Map;

public final class DocumentBuilder
    extends GeneratedMessageLite.Builder
    implements
    DocumentOrBuilder {
  public DocumentBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void setName(String value) {
    copyOnWrite();
    ((Document) instance).setName(value);
  }

  /**
   * Incoming entries overwrite fields with the same key, and other existing fields are kept.
   */
  public final void putAllFields(Map map) {
    copyOnWrite();
    ((Document) instance).getMutableFieldsMap().putAll(map);
  }

  public final void setUpdateTime(Timestamp value) {
    copyOnWrite();
    ((Document) instance).setUpdateTime(value);
  }
}
