/*
 * Writes a data object to a file under the given Options and reports success as a boolean.
 */
package app.image.cache;

import java.io.File;

public interface FileEncoder {
   boolean encode(Object data, File file, Options options);
}
