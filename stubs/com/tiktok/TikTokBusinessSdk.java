// Stand-in for the TikTok Business SDK (JitPack only, not served by Maven Central): only the log level
// enum that the app's logger reads. Levels run from quietest to most verbose.
package com.tiktok;

public final class TikTokBusinessSdk {
    private TikTokBusinessSdk() {
    }

    public enum LogLevel {
        NONE,
        INFO,
        WARN,
        DEBUG
    }
}
