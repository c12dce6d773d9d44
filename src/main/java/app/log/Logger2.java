/*
 * Logging contract with info, warn and error levels plus a separate flush call.
 */
package app.log;

public interface Logger2 {

    void flush();

    void info(final String message);

    void error(final String message);

    void warn(final String message);

}
