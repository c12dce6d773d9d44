/*
 * Pairs a name with a logN value for Falcon parameters. The two shared presets use 9 and 10, and
 * the constructor accepts any value from 1 to 10.
 */
package app.crypto.falcon;

public final class FalconParameters implements org.bouncycastle.crypto.CipherParameters {
    public static final FalconParameters falcon512 = new FalconParameters("falcon-512", 9);
    public static final FalconParameters falcon1024 = new FalconParameters("falcon-1024", 10);
    public final String name;
    public final int logN;

    public FalconParameters(String name, int logN) {
        // The check is inclusive, so 1 and 10 pass while 0 or 11 throw before any field is set.
        if (1 > logN || 10 < logN) {
            throw new IllegalArgumentException("Log N degree should be between 1 and 10");
        } else {
            this.name = name;
            this.logN = logN;
        }
    }
}
