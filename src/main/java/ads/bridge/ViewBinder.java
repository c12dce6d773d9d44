/*
 * Contract that applies parameters kept in a HashMap, binds them into a View, and clears them.
 */
package ads.bridge;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ViewBinder {
  void applyParams(HashMap bindings);

  void bindView(HashMap bindings, Context context, View view);

  void clearParams(HashMap bindings);
}
