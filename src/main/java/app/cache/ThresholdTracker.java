/*
 * Behavior depends on the kind fixed at construction, and the same fields hold different things
 * per kind. Kinds 1 and 2 come from the lazy static getters and start or stop a reporter on
 * foreground changes. Kind 3 walks a keyframe list: isValueChanged moves currentPoint when the
 * fraction leaves its range, and isCachedValueEnabled remembers the last keyframe and fraction it
 * checked.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import app.adstate.AppStateListener;
import app.animation.KeyframesWrapper;
import app.common.IndexedAction;
import app.display.ScreenDimensions;
import app.keyframe.Keyframe;
import app.omid.ForegroundListener;
import app.session.SessionTimeoutManager;
import app.tasks2.BlockReporter;

import io.fentevan.domain.usecase.IndexedUseCase;
import io.fentevan.domain.usecase.UseCase;

import java.util.List;

// --------------------------------------------------------------------------
// Shared holder selected by kind: kind 0 keeps memory sizing inputs, kinds 1
// and 2 start or stop periodic work on foreground changes, kind 3 tracks the
// current keyframe of a keyframe list.
// --------------------------------------------------------------------------
public final class ThresholdTracker implements ForegroundListener, AppStateListener, KeyframesWrapper {

    public static ThresholdTracker primaryInstance;
    public static ThresholdTracker secondaryInstance;

    /**
     * Context for kind 0, the keyframe list for kind 3, and the use case or action object for
     * kinds 1 and 2.
     */
    public final Object points;
    public final int kind;
    /**
     * ActivityManager for kind 0; for kind 3, the keyframe covering the latest fraction seen by
     * isValueChanged.
     */
    public Object currentPoint;
    /**
     * ScreenDimensions for kind 0; for kind 3, the keyframe recorded at the last
     * isCachedValueEnabled call.
     */
    public Object lastPoint;
    public float currentFraction;

    public ThresholdTracker(int kind, Object unused, Object points) {
        this.kind = kind;
        this.currentFraction = 0f;
        this.points = points;
    }

    public ThresholdTracker(Context context) {
        this.kind = 0;
        this.currentFraction = 1.0F;
        this.points = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        currentPoint = activityManager;
        lastPoint = new ScreenDimensions(context.getResources().getDisplayMetrics(), 6);
        // Low-RAM devices get 0 instead of the default 1.
        if (activityManager.isLowRamDevice()) {
            currentFraction = 0.0F;
        }
    }

    public ThresholdTracker(List points) {
        this.kind = 3;
        // With lastPoint null, the first isCachedValueEnabled call cannot match unless
        // currentPoint is also null, so it records the state and returns false.
        lastPoint = null;
        currentFraction = -1.0F;
        this.points = points;
        // currentPoint is still null here, so the middle scan in findPointFor skips nothing.
        currentPoint = findPointFor(0.0F);
    }

    public static ThresholdTracker getPrimaryInstance() {
        if (primaryInstance == null) {
            IndexedUseCase useCase = new IndexedUseCase(11);
            IndexedAction action = new IndexedAction(11);
            primaryInstance = new ThresholdTracker(1, action, useCase);
        }
        return primaryInstance;
    }

    public static ThresholdTracker getSecondaryInstance() {
        if (secondaryInstance == null) {
            IndexedAction action = new IndexedAction(18);
            UseCase useCase = new UseCase();
            secondaryInstance = new ThresholdTracker(2, useCase, action);
        }
        return secondaryInstance;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        // Kind 1 drives BlockReporter; every other kind, including 0 and 3, drives
        // SessionTimeoutManager.
        switch (kind) {
            case 1: {
                if (foreground) {
                    BlockReporter.start();
                } else {
                    Handler handler = BlockReporter.handler;
                    // Because the handler is cleared after its callback is removed, a second
                    // background call does nothing.
                    if (handler != null) {
                        handler.removeCallbacks(BlockReporter.tickRunnable);
                        BlockReporter.handler = null;
                    }
                }
                break;
            }
            default: {
                if (foreground) {
                    SessionTimeoutManager.start();
                } else {
                    Handler handler = SessionTimeoutManager.handler;
                    if (handler != null) {
                        handler.removeCallbacks(SessionTimeoutManager.tickRunnable);
                        SessionTimeoutManager.handler = null;
                    }
                }
                break;
            }
        }
    }

    // Picks the keyframe covering the fraction, preferring the last one and
    // skipping the current one while scanning the middle entries.
    public Keyframe findPointFor(float fraction) {
        List points = (List) this.points;
        Keyframe point = (Keyframe) com.mbridge.msdk.dycreator.baseview.a_2.f(1, points);
        if (fraction >= point.getStartProgress()) {
            return point;
        }
        // Runs from the second-to-last index down to 1 over half-open ranges; with four keyframes,
        // only indices 2 and then 1 are tested.
        for (int i = points.size() - 2; i >= 1; i--) {
            Keyframe candidate = (Keyframe)points.get(i);
            if (currentPoint != candidate
                    && fraction >= candidate.getStartProgress()
                    && fraction < candidate.getEndProgress()) {
                return candidate;
            }
        }
        // Returned when neither the keyframe from a_2.f nor any middle keyframe matched.
        return (Keyframe)points.get(0);
    }

    @Override
    public final boolean isCachedValueEnabled(float f) {
        Keyframe last = (Keyframe) lastPoint;
        Keyframe curr = (Keyframe) currentPoint;
        // This is float equality, so only the exact same fraction with the same keyframe counts as
        // cached.
        if (last == curr && currentFraction == f) {
            return true;
        }
        lastPoint = curr;
        currentFraction = f;
        return false;
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        return (Keyframe) currentPoint;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isValueChanged(float f) {
        Keyframe curr = (Keyframe) currentPoint;
        // Inside the current half-open range, the answer depends only on whether that keyframe is
        // static; outside it, a new keyframe is looked up and a change is always reported.
        if (f >= curr.getStartProgress() && f < curr.getEndProgress()) {
            return !((Keyframe)currentPoint).isStatic();
        }
        currentPoint = findPointFor(f);
        return true;
    }

    @Override
    public final float getStartDelayProgress() {
        return ((Keyframe)((List)points).get(0)).getStartProgress();
    }

    @Override
    public final float getEndProgress() {
        List curves = (List) points;
        Keyframe lastPoint = (Keyframe) com.mbridge.msdk.dycreator.baseview.a_2.f(1, curves);
        return lastPoint.getEndProgress();
    }

}
