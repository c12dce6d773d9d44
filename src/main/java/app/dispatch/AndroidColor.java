/*
 * Immutable value wrapper around an int color whose equality, hash and string form all come from
 * that single int.
 */
package app.dispatch;

import colors.ColorValue;

public final class AndroidColor implements ColorValue {

    public final int color;

    public AndroidColor(int color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null and other ColorValue types, so only AndroidColor instances holding the
        // same int compare equal.
        if (!(obj instanceof AndroidColor)) {
            return false;
        }
        AndroidColor androidColor = (AndroidColor) obj;
        return this.color == androidColor.color;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.color);
    }

    @Override
    public String toString() {
        return "AndroidColor(color=" + this.color + ")";
    }
}
