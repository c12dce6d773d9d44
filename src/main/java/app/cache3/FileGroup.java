/*
 * Holds a file array together with a count set by the caller; neither is checked against the other
 * or copied.
 */
package app.cache3;

import java.io.File;

public final class FileGroup {

    public final File[] files;
    public final int count;

    public FileGroup(File[] files, int count) {
        this.files = files;
        this.count = count;
    }

}
