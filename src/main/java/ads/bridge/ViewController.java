/*
 * Abstract base with three hooks: attachView with a View, start, and stop.
 */
package ads.bridge;

import android.view.View;

public abstract class ViewController {
    public abstract void attachView(View view);

    public abstract void start();

    public abstract void stop();
}
