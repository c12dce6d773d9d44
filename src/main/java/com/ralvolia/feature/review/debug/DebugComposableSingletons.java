/*
 * Holds, as static fields built once when the class loads, the composable lambdas the debug review
 * screen draws: text labels, the title, the top bar, the plain and themed screen content, and four
 * action groups. The label and screen lambdas are the shared DebugPreviewLambdas instances chosen
 * by kind. The action groups wrap DebugActionsContent values through slot so they fit the
 * scope-taking lambda shape. Some DebugPreviewLambdas kinds read other fields here: themedScreen
 * draws screenContent and topBar draws titleText, so those fields are looked up when drawn, not
 * when built.
 */
package com.ralvolia.feature.review.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Abstract and holding only static members, so it is never instantiated and serves only as a place
 * for these shared instances.
 */
public abstract class DebugComposableSingletons {
    public static final ComposableLambda screenContent;
    public static final ComposableLambda themedScreen;
    public static final ComposableLambda titleText;
    public static final ComposableLambda topBar;
    public static final ComposableLambda nullLabel;
    public static final ComposableLambda negativeLabel;
    public static final ComposableLambda positiveLabel;
    public static final ComposableLambda clearTimeLabel;
    public static final ComposableLambda plusOneDayLabel;
    public static final ComposableLambda plusOneHourLabel;
    public static final ComposableLambda plusOneMinuteLabel;
    public static final ComposableLambda sentimentActions;
    public static final ComposableLambda clearScoreLabel;
    public static final ComposableLambda plusOneLabel;
    public static final ComposableLambda plusFiveLabel;
    public static final ComposableLambda plusTenLabel;
    public static final ComposableLambda noLabel;
    public static final ComposableLambda yesLabel;
    public static final ComposableLambda mockKeyActions;
    public static final ComposableLambda appReviewActions;
    public static final ComposableLambda hintsActions;

    static {
        // The first argument is the lambda's key, and it is distinct for every entry in this
        // block. The tracked flag is passed as false for all of them.
        screenContent = ComposableLambdaKt.composableLambdaInstance(-1682616755, false, DebugPreviewLambdas.ScreenContent);
        themedScreen = ComposableLambdaKt.composableLambdaInstance(-955779354, false, DebugPreviewLambdas.ThemedScreen);
        titleText = ComposableLambdaKt.composableLambdaInstance(-363502024, false, DebugPreviewLambdas.DebugAppReviewTitle);
        topBar = ComposableLambdaKt.composableLambdaInstance(147695740, false, DebugPreviewLambdas.TopBar);
        nullLabel = ComposableLambdaKt.composableLambdaInstance(-36570773, false, DebugPreviewLambdas.NullLabel);
        negativeLabel = ComposableLambdaKt.composableLambdaInstance(1511741090, false, DebugPreviewLambdas.NegativeLabel);
        positiveLabel = ComposableLambdaKt.composableLambdaInstance(123282147, false, DebugPreviewLambdas.PositiveLabel);
        clearTimeLabel = ComposableLambdaKt.composableLambdaInstance(-1055444349, false, DebugPreviewLambdas.ClearTime);
        plusOneDayLabel = ComposableLambdaKt.composableLambdaInstance(1007683578, false, DebugPreviewLambdas.PlusOneDay);
        plusOneHourLabel = ComposableLambdaKt.composableLambdaInstance(-1209837957, false, DebugPreviewLambdas.PlusOneHour);
        plusOneMinuteLabel = ComposableLambdaKt.composableLambdaInstance(867607804, false, DebugPreviewLambdas.PlusOneMinute);
        // sentimentActions, mockKeyActions, appReviewActions and hintsActions take three
        // arguments, the extra one being the slot scope. That is why they go through slot, while
        // the label and screen lambdas are passed as they are.
        sentimentActions = ComposableLambdaKt.composableLambdaInstance(1498947994, false, slot(DebugActionsContent.DEBUG_ACTIONS_SENTIMENT));
        clearScoreLabel = ComposableLambdaKt.composableLambdaInstance(424175226, false, DebugPreviewLambdas.ClearScore);
        plusOneLabel = ComposableLambdaKt.composableLambdaInstance(-1184777679, false, DebugPreviewLambdas.PlusOne);
        plusFiveLabel = ComposableLambdaKt.composableLambdaInstance(-1919193998, false, DebugPreviewLambdas.PlusFive);
        plusTenLabel = ComposableLambdaKt.composableLambdaInstance(1641356979, false, DebugPreviewLambdas.PlusTen);
        noLabel = ComposableLambdaKt.composableLambdaInstance(309138274, false, DebugPreviewLambdas.NoButton);
        yesLabel = ComposableLambdaKt.composableLambdaInstance(-2116813095, false, DebugPreviewLambdas.YesButton);
        mockKeyActions = ComposableLambdaKt.composableLambdaInstance(-1662772653, false, slot(DebugActionsContent.DEBUG_ACTIONS_MOCK_KEY));
        appReviewActions = ComposableLambdaKt.composableLambdaInstance(-1526076463, false, slot(DebugActionsContent.DEBUG_ACTIONS_APP_REVIEW));
        hintsActions = ComposableLambdaKt.composableLambdaInstance(-1870022853, false, slot(DebugActionsContent.DEBUG_ACTIONS_HINTS));
        // Built but never stored.
        ComposableLambdaKt.composableLambdaInstance(-1953419745, false, DebugPreviewLambdas.ScreenContentAlt);
    }

    /**
     * A wrapper runs its block as a function of the slot's scope, so DebugActionsContent (not a
     * function type) is handed over inside one that draws it in that scope.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Function3<Object, Composer, Integer, Unit> slot(DebugActionsContent content) {
        // Passes the scope, the composer and the changed flags on to the content unaltered, then
        // returns Unit as the Function3 shape requires.
        return (scope, composer, changed) -> {
            content.invoke(scope, composer, changed);
            return Unit.INSTANCE;
        };
    }
}
