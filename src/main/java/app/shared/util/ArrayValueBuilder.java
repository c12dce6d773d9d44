/*
 * Builds a Firestore ArrayValue. Each mutator first calls copyOnWrite, so messages already built
 * from this builder stay unchanged, then edits the wrapped instance. Reads go straight to the
 * instance.
 */
package app.shared.util;

import com.google.firestore.v1.ArrayValue;
import com.google.firestore.v1.Value;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ArrayValueBuilder
    extends GeneratedMessageLite.Builder
    implements
    ArrayValueOrBuilder {
  /**
   * defaultInstance must be an ArrayValue, because every method casts the wrapped instance to that
   * type.
   */
  public ArrayValueBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void addAllValues(Iterable values) {
    copyOnWrite();
    ((ArrayValue) instance).addAllValues(values);
  }

  public final int getValuesCount() {
    return ((ArrayValue) instance).getValuesCount();
  }

  /**
   * Values in the array, as an unmodifiable view.
   */
  @Override
  public final List getValuesList() {
    return Collections.unmodifiableList(((ArrayValue) instance).getValuesList());
  }

  public final Value getValue(int index) {
    return ((ArrayValue) instance).getValues(index);
  }

  /**
   * Later elements shift down one place: removing index 1 from [a, b, c] leaves [a, c], with a
   * count of 2.
   */
  public final void removeValue(int index) {
    copyOnWrite();
    ((ArrayValue) instance).removeValues(index);
  }

  public final void addValue(Value value) {
    copyOnWrite();
    ((ArrayValue) instance).addValues(value);
  }
}
