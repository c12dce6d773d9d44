/*
 * Builds a Firestore Cursor from a list of position values plus a before flag, copying the
 * instance before every change.
 */
package app.shared.util;

import com.google.firestore.v1.Cursor;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class CursorBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public CursorBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  /**
   * Appends to any values already present instead of replacing them.
   */
  public final void addAllValues(List list) {
    copyOnWrite();
    ((Cursor) instance).addAllValues(list);
  }

  public final void setBefore(boolean value) {
    copyOnWrite();
    ((Cursor) instance).setBefore(value);
  }

}
