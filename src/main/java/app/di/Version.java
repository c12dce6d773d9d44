/*
 * Holds a four-part version number. The format field records which constructor built the object,
 * and toString prints the dotted form only for versions parsed from a string; other versions get
 * Object's default text.
 */
package app.di;

public final class Version {

    public final int major;
    public final int minor;
    public final int patch;
    public final int build;

    public final int format;

    public Version(int major, int minor, int patch, int build) {
        this.format = 0;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }

    public Version(String version) {
        this.format = 1;
        String[] tokens = version.split("\\.");

        this.major = Integer.parseInt(tokens[0]);
        this.minor = Integer.parseInt(tokens[1]);
        this.patch = Integer.parseInt(tokens[2]);
        this.build = Integer.parseInt(tokens[3]);
    }

    @Override
    public String toString() {
        switch (this.format) {
            case 1:
                return new StringBuilder().append(this.major).append(".").append(this.minor)
                        .append(".").append(this.patch)
                        .append(".").append(this.build).toString();

            case 0:
            default:
                return super.toString();
        }
    }
}
