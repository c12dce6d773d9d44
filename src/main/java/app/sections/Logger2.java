/*
 * Logging contract: errors with a throwable, debug and info messages, and a flush.
 */
package app.sections;

public interface Logger2 {
    void logError(String message, Throwable throwable);

    void flush();

    void logDebug(String message);

    void logInfo(String message);
}
