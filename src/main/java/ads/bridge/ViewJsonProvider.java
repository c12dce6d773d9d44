/*
 * Reads a View into a JSONObject; populateViewData also takes a root flag and a diff-recalculation
 * flag.
 */
package ads.bridge;

import android.view.View;

import org.json.JSONObject;

public interface ViewJsonProvider {
  JSONObject collectViewData(View view);

  void populateViewData(View view, JSONObject viewData, ViewTreeCallback timeSource, boolean isRootView, boolean recalculateDiff);
}
