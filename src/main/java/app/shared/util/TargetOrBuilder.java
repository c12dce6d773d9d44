/*
 * Declares no members of its own beyond those of MessageLiteOrBuilder.
 */
package app.shared.util;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TargetOrBuilder extends MessageLiteOrBuilder {
}
