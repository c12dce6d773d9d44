// Stand-in for the ads SDK's shrunk internal type xh0: only the members the copied ads bridge code calls.
package dramerex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable request: its extras travel as a bundle. */
public class xh0 implements Parcelable {
    public static final Parcelable.Creator<xh0> CREATOR = new Parcelable.Creator<xh0>() {
        @Override
        public xh0 createFromParcel(Parcel source) {
            return new xh0(source.readBundle(xh0.class.getClassLoader()));
        }

        @Override
        public xh0[] newArray(int size) {
            return new xh0[size];
        }
    };

    public final Bundle a;

    public xh0(Bundle extras) {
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
