/*
 * Bundles a kind code with two untyped operands, so many different deferred calls can be handed to
 * an executor as one Runnable type. Constructors set the kind and operands; run switches on the
 * kind, casts the operands to the types that branch expects, and either forwards them to a static
 * helper or does the work inline. Most branches are single forwarding calls. The inline ones run
 * database setup and queue draining, stored query callbacks, a command followed by a completion
 * call, a listener guarded against exceptions, and a traced callback.
 */
package com.google.firebase.crashlytics.internal.metadata;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Trace;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.K_2;
import androidx.room.Y_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.mbridge.msdk.config.component.info.provider.subprovider.e_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.mbridge.msdk.setting.h_2;
import com.vungle.ads.i_2;
import com.vungle.ads.internal.VungleInternal;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$b;
import com.vungle.ads.internal.load.c_2;
import com.vungle.ads.internal.load.c_2$a;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.platform.AndroidPlatform;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.channels.ProducerScope;

import org.chromium.net.impl.H_2;
import org.chromium.net.impl.b0_2;
import org.chromium.net.impl.j_2;

import tracing.TraceSection;

/**
 * Runnable that performs one of several deferred calls, selected by {@link #kind}.
 */
public final class a_2 implements Runnable {
    /**
     * Chooses the branch in run: values 0 to 28 have explicit cases, and every other value,
     * negative ones included, falls to the traced-callback default.
     */
    public final int kind;
    /**
     * Both operands are Object and are cast only when run executes, so a pair that does not match
     * its kind fails there with ClassCastException rather than at construction.
     */
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 17, which applies the function to this database directly.
     */
    public a_2(Function1 queryTransaction, SQLiteDatabase db) {
        kind = 17;
        first = queryTransaction;
        second = db;
    }

    /**
     * Shortcut for kind 18: the repository goes into first and the function into second, the
     * reverse of the parameter order, because case 18 reads them back that way.
     */
    public a_2(Function1 queryTransaction, com.rudderstack.android.repository.b_2 repository) {
        kind = 18;
        first = repository;
        second = queryTransaction;
    }

    @Override
    public final void run() {
        // Forwarding branches pass first and second to the helper in that order, except cases 5
        // and 15, where the helper takes second before first; each branch returns right after its
        // work, so one run performs exactly one branch.
        switch (kind) {
            case 0:
                UserMetadata.b((UserMetadata) first, (List) second);
                return;
            case 1:
                // Cases 1 and 2 call helpers on the same class and are told apart by whether first
                // is a K_2 or an Activity.
                ActivityScope.a((K_2) first, (Runnable) second);
                return;
            case 2:
                ActivityScope.b((Activity) first, (Runnable) second);
                return;
            case 3:
                FirestoreClient.o((FirestoreClient) first, (TaskCompletionSource) second);
                return;
            case 4:
                FirestoreClient.v((FirestoreClient) first, (User) second);
                return;
            case 5:
                {
                    FirestoreClient client = (FirestoreClient) first;
                    FirestoreClient.s((List) second, client);
                    return;
                }
            case 6:
                DeviceCacheManager.a((DeviceCacheManager) first, (Context) second);
                return;
            case 7:
                AppStartTrace.b((AppStartTrace) first, (TraceMetric.Builder) second);
                return;
            case 8:
                RemoteConfigKt$configUpdates$1$registration$1.a((ProducerScope) first, (ConfigUpdate) second);
                return;
            case 9:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                        (com.mbridge.msdk.config.component.info.provider.subprovider.a_2) first,
                        (com.mbridge.msdk.config.component.info.provider.listener.a_2) second);
                return;
            case 10:
                e_2.b((e_2) first, (com.mbridge.msdk.config.component.info.provider.listener.a_2) second);
                return;
            case 11:
                e_2.a((e_2) first, (Context) second);
                return;
            case 12:
                WeiCpt.g((WeiCpt) first, (com.mbridge.msdk.config.component.wei.model.a_2) second);
                return;
            case 13:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.b((Bitmap[]) first, (ImageView) second);
                return;
            case 14:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.i((ImageView) first,
                        (com.mbridge.msdk.video.dynview.shape.a_2) second);
                return;
            case 15:
                {
                    h_2 setting = (h_2) first;
                    h_2.a((String) second, setting);
                    return;
                }
            case 16:
                {
                    com.rudderstack.android.repository.b_2 repository = (com.rudderstack.android.repository.b_2) first;
                    SQLiteDatabase db = (SQLiteDatabase) second;
                    // Schema setup, storing the database in j and taking lock f all happen under
                    // the static monitor n, so concurrent runs for any repository of this class
                    // set up one at a time.
                    synchronized (com.rudderstack.android.repository.b_2.n) {
                        String createStatement = com.rudderstack.android.repository.b_2.c(repository.i, repository.h);
                        SQLiteDatabase database;
                        // Each statement runs only while the database is open; a closed database
                        // skips the SQL but is still stored in j.
                        if (db.isOpen()) {
                            database = db;
                        } else {
                            database = null;
                        }
                        if (database != null) {
                            database.execSQL(createStatement);
                        }
                        // When b(i, h) returns null, no second statement is run.
                        String extraStatement = com.rudderstack.android.repository.b_2.b(repository.i, repository.h);
                        if (extraStatement != null) {
                            SQLiteDatabase extraDatabase;
                            if (db.isOpen()) {
                                extraDatabase = db;
                            } else {
                                extraDatabase = null;
                            }
                            if (extraDatabase != null) {
                                extraDatabase.execSQL(extraStatement);
                            }
                        }
                        repository.j = db;
                        // f is acquired inside the monitor but released only in the finally below,
                        // so the queue drain runs holding f but not n.
                        repository.f.lock();
                    }
                    // The loop ends when queue k empties or executor e shuts down; shutdown is
                    // checked again inside because it can change between the two reads.
                    try {
                        // Hand the queued tasks over to the executor while it is still running
                        while (!repository.k.isEmpty() && !repository.e.isShutdown()) {
                            // poll waits at most 50 ms per element. An interrupt is printed,
                            // restored, and ends the loop.
                            try {
                                ExecutorService executor = repository.e;
                                if (executor.isShutdown()) {
                                    executor = null;
                                }
                                if (executor != null) {
                                    executor.submit((Runnable) repository.k.poll(50L, TimeUnit.MILLISECONDS));
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    } finally {
                        repository.f.unlock();
                    }
                    return;
                }
            case 17:
                {
                    Function1 queryTransaction = (Function1) first;
                    SQLiteDatabase db = (SQLiteDatabase) second;
                    // Runs on whatever database the caller supplied, with no open check.
                    queryTransaction.invoke(db);
                    return;
                }
            case 18:
                {
                    com.rudderstack.android.repository.b_2 repository = (com.rudderstack.android.repository.b_2) first;
                    Function1 queryTransaction = (Function1) second;
                    // Fetches the database through i() and does nothing when that returns null.
                    SQLiteDatabase database = repository.i();
                    if (database != null) {
                        queryTransaction.invoke(database);
                    }
                    return;
                }
            case 19:
                VungleInternal.a((i_2) first, (Lazy) second);
                return;
            case 20:
                BaseAdLoader$b.b((BaseAdLoader) first, (AdAsset) second);
                return;
            case 21:
                c_2$a.a((c_2) first, (Throwable) second);
                return;
            case 22:
                AndroidPlatform.a((AndroidPlatform) first, (androidx.core.util.a_2) second);
                return;
            case 23:
                UnclosedAdDetector.a((UnclosedAdDetector) first, (String) second);
                return;
            case 24:
                com.vungle.ads.internal.util.i_2.a((String) first, (Function1) second);
                return;
            case 25:
                {
                    Y_2 executor = (Y_2) first;
                    Runnable command = (Runnable) second;
                    // The finally makes a() on first run whether command returns or throws, and
                    // any exception from command still propagates after it.
                    try {
                        command.run();
                    } finally {
                        executor.a();
                    }
                    return;
                }
            case 26:
                HandlerContext.b((CancellableContinuation) first, (HandlerContext) second);
                return;
            case 27:
                com.mbridge.msdk.config.component.pipeline.a_2.c((com.mbridge.msdk.config.component.pipeline.a_2) first,
                        (com.mbridge.msdk.config.component.base.b_2) second);
                return;
            case 28:
                {
                    b0_2 listener = (b0_2) first;
                    j_2 requestInfo = (j_2) second;
                    // Only Exception is caught and logged under this tag, so a failing listener
                    // does not escape run; an Error still propagates.
                    try {
                        listener.onRequestFinished(requestInfo);
                    } catch (Exception e) {
                        Log.e("HttpEngineWrapper", "Exception thrown from observation task", e);
                    }
                    return;
                }
            default:
                {
                    String name = (String) first;
                    H_2 callback = (H_2) second;
                    // The name from first is built into the section label, so each traced run is
                    // tagged by it.
                    TraceSection.begin("JavaUploadDataSinkBase#executeOnExecutor " + name + " running callback");
                    try {
                        callback.run();
                    } catch (Throwable e) {
                        // On failure the section is ended before rethrowing; if ending also fails,
                        // that failure is attached as suppressed and the original throwable is the
                        // one rethrown.
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    // The success path ends the section as well, so both outcomes make exactly one
                    // Trace.endSection call.
                    Trace.endSection();
                    return;
                }
        }
    }
}
