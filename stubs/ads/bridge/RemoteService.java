// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members the copied ads bridge code calls.
package ads.bridge;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
