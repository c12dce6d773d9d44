// Stand-in for the ads SDK's shrunk internal type h_2 (an OMID publishing task): only the members the copied ads bridge code calls or overrides.
package dramerex;

import android.os.AsyncTask;
import java.util.HashSet;
import org.json.JSONObject;

/** Publishes data to the ad sessions of a set, on a background task. */
public abstract class h_2 extends AsyncTask {
    public final Object b;
    public final HashSet c;
    public final JSONObject d;
    public final long e;

    public h_2(Object settings, HashSet sessionIds, JSONObject data, long timestamp) {
        this.b = settings;
        this.c = sessionIds;
        this.d = data;
        this.e = timestamp;
    }

    /** Ends the task once its data is published. */
    public void onPostExecute(String result) {
    }
}
