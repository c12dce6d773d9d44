/*
 * A Function under another name that adds no methods.
 */
package ads.bridge;

import java.util.function.Function;

public interface Mapper extends Function {
}
