// Stand-in for the ads SDK's shrunk internal type nd0: only the members the copied ads bridge code calls.
package dramerex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable request: its extras travel as a bundle. */
public class nd0 implements Parcelable {
    public static final Parcelable.Creator<nd0> CREATOR = new Parcelable.Creator<nd0>() {
        @Override
        public nd0 createFromParcel(Parcel source) {
            return new nd0(source.readBundle(nd0.class.getClassLoader()));
        }

        @Override
        public nd0[] newArray(int size) {
            return new nd0[size];
        }
    };

    public final Bundle a;

    public nd0(Bundle extras) {
        this.a = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(a);
    }
}
