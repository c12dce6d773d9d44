/*
 * Draws one fixed piece of the debug review UI per kind, as a two-argument composable function
 * that takes a Composer and the changed flags. Most kinds render a single literal Text used as a
 * label. Kinds 0 and 10 draw the whole DebugAppReviewScreen with a null first argument, kind 9
 * wraps screenContent in AppTheme, and kind 12 builds a top app bar titled by titleText.
 * DebugComposableSingletons wraps each static instance in a composable lambda. Every case casts p0
 * to Composer and p1 to Number, so other argument types throw ClassCastException.
 */
package com.ralvolia.feature.review.debug;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.compose.JavaComposables;
import com.ralvolia.core.ui.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DebugPreviewLambdas implements Function2 {
    /**
     * Kind numbers do not follow the meaning of the field names. PlusOneDay is 17 and is handled
     * by the default branch, so a new kind needs its own case before default or it renders "+1 d".
     */
    public static final DebugPreviewLambdas ScreenContent = new DebugPreviewLambdas(0);
    public static final DebugPreviewLambdas PlusOneHour = new DebugPreviewLambdas(1);
    public static final DebugPreviewLambdas PlusOneMinute = new DebugPreviewLambdas(2);
    public static final DebugPreviewLambdas ClearScore = new DebugPreviewLambdas(3);
    public static final DebugPreviewLambdas PlusOne = new DebugPreviewLambdas(4);
    public static final DebugPreviewLambdas PlusFive = new DebugPreviewLambdas(5);
    public static final DebugPreviewLambdas PlusTen = new DebugPreviewLambdas(6);
    public static final DebugPreviewLambdas NoButton = new DebugPreviewLambdas(7);
    public static final DebugPreviewLambdas YesButton = new DebugPreviewLambdas(8);
    public static final DebugPreviewLambdas ThemedScreen = new DebugPreviewLambdas(9);
    public static final DebugPreviewLambdas ScreenContentAlt = new DebugPreviewLambdas(10);
    public static final DebugPreviewLambdas DebugAppReviewTitle = new DebugPreviewLambdas(11);
    public static final DebugPreviewLambdas TopBar = new DebugPreviewLambdas(12);
    public static final DebugPreviewLambdas NullLabel = new DebugPreviewLambdas(13);
    public static final DebugPreviewLambdas NegativeLabel = new DebugPreviewLambdas(14);
    public static final DebugPreviewLambdas PositiveLabel = new DebugPreviewLambdas(15);
    public static final DebugPreviewLambdas ClearTime = new DebugPreviewLambdas(16);
    public static final DebugPreviewLambdas PlusOneDay = new DebugPreviewLambdas(17);
    /**
     * Fixed per instance. invoke switches on it at every call, so an instance always draws the
     * same content.
     */
    public final int kind;

    public DebugPreviewLambdas(int kind) {
        this.kind = kind;
    }

    // Every case skips its content when the composer reports nothing changed.
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                // The changed flags are masked with 3. Only a result of 2, together with a
                // composer that reports it may skip, jumps to the group end. Example: flags 6 give
                // 6 & 3 = 2 and skip when the composer allows it, while flags 0 or 1 give 0 or 1
                // and always draw.
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes null and 0 flags. Kind 10 makes exactly the same call, so both kinds
                    // draw the same screen.
                    DebugAppReviewActivityKt.DebugAppReviewScreen(null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Each literal label passes its string first and then the same trailing
                    // arguments. Only the string differs between kinds 1 to 8, 11 and 13 to 17.
                    JavaComposables.Text("+1 h", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("+1 m", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kind 3 (ClearScore) and kind 16 (ClearTime) render the same "Clear" text and
                    // differ only in the DebugComposableSingletons field that holds them.
                    JavaComposables.Text("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 4 to 6 label with "+1", "+5" and "+10", the same numbers that
                    // DebugActionRunner kinds 5 to 7 pass to addScore.
                    JavaComposables.Text("+1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("+5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("+10", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 7 and 8 supply the "No" and "Yes" texts held by noLabel and yesLabel.
                    JavaComposables.Text("No", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("Yes", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Reads DebugComposableSingletons.screenContent at draw time, so it draws kind
                    // 0 inside the app theme. The first argument is false and the next two are
                    // null.
                    AppThemeKt.AppTheme(false, null, null, (Function2) DebugComposableSingletons.screenContent, composer, 196608);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Same call as kind 0. The ScreenContentAlt instance is built by
                    // DebugComposableSingletons but not kept in any of its fields.
                    DebugAppReviewActivityKt.DebugAppReviewScreen(null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // This is the title text that kind 12 places in the top bar through titleText.
                    JavaComposables.Text("Debug App Review", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes titleText, which is itself kind 11, as the first argument and leaves
                    // the other object arguments null.
                    JavaComposables.TopAppBar((Function2) DebugComposableSingletons.titleText, null, null, null, 0.0F, null, null, null, composer, 6, 254);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Kinds 13 to 15 render "Null", "Negative" and "Positive" through nullLabel,
                    // negativeLabel and positiveLabel.
                    JavaComposables.Text("Null", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("Negative", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("Positive", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    JavaComposables.Text("Clear", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                Composer composerImpl;
                if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The default branch serves kind 17 (PlusOneDay) and also any kind without its
                    // own case. All of them render "+1 d".
                    JavaComposables.Text("+1 d", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
