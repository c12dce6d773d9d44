/*
 * Gives read access to an array's element list; ArrayValueBuilder implements it.
 */
package app.shared.util;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ArrayValueOrBuilder extends MessageLiteOrBuilder {
  /**
   * Values in the array.
   */
  List getValuesList();
}
