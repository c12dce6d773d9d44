package com.ralvolia.feature.review.debug;

import androidx.compose.runtime.internal.a_2;

/**
 * Holder for shared composable wrappers. It has only static members, is abstract and is never
 * instantiated, and every field is set once in the static block below.
 */
public abstract class DebugComposableSingletons {
    public static final a_2 screenContent;
    public static final a_2 themedScreen;
    public static final a_2 titleText;
    public static final a_2 topBar;
    public static final a_2 nullLabel;
    public static final a_2 negativeLabel;
    public static final a_2 positiveLabel;
    public static final a_2 clearTimeLabel;
    public static final a_2 plusOneDayLabel;
    public static final a_2 plusOneHourLabel;
    public static final a_2 plusOneMinuteLabel;
    public static final a_2 sentimentActions;
    public static final a_2 clearScoreLabel;
    public static final a_2 plusOneLabel;
    public static final a_2 plusFiveLabel;
    public static final a_2 plusTenLabel;
    public static final a_2 noLabel;
    public static final a_2 yesLabel;
    public static final a_2 mockKeyActions;
    public static final a_2 appReviewActions;
    public static final a_2 hintsActions;

    static {
        // Each wrapper pairs a distinct int key with the lambda it runs. DebugPreviewLambdas kinds
        // 9 and 12 read screenContent and titleText, and DebugScreenContent reads topBar, so
        // renaming these fields breaks those reads.
        screenContent = new a_2(-1682616755, DebugPreviewLambdas.ScreenContent, false);
        themedScreen = new a_2(-955779354, DebugPreviewLambdas.ThemedScreen, false);
        titleText = new a_2(-363502024, DebugPreviewLambdas.DebugAppReviewTitle, false);
        // topBar runs the TopBar lambda, which in turn draws titleText, so the two fields are
        // separate layers, not aliases.
        topBar = new a_2(147695740, DebugPreviewLambdas.TopBar, false);
        nullLabel = new a_2(-36570773, DebugPreviewLambdas.NullLabel, false);
        negativeLabel = new a_2(1511741090, DebugPreviewLambdas.NegativeLabel, false);
        positiveLabel = new a_2(123282147, DebugPreviewLambdas.PositiveLabel, false);
        clearTimeLabel = new a_2(-1055444349, DebugPreviewLambdas.ClearTime, false);
        plusOneDayLabel = new a_2(1007683578, DebugPreviewLambdas.PlusOneDay, false);
        plusOneHourLabel = new a_2(-1209837957, DebugPreviewLambdas.PlusOneHour, false);
        plusOneMinuteLabel = new a_2(867607804, DebugPreviewLambdas.PlusOneMinute, false);
        sentimentActions = new a_2(1498947994, DebugActionsContent.DEBUG_ACTIONS_SENTIMENT, false);
        clearScoreLabel = new a_2(424175226, DebugPreviewLambdas.ClearScore, false);
        plusOneLabel = new a_2(-1184777679, DebugPreviewLambdas.PlusOne, false);
        plusFiveLabel = new a_2(-1919193998, DebugPreviewLambdas.PlusFive, false);
        plusTenLabel = new a_2(1641356979, DebugPreviewLambdas.PlusTen, false);
        noLabel = new a_2(309138274, DebugPreviewLambdas.NoButton, false);
        yesLabel = new a_2(-2116813095, DebugPreviewLambdas.YesButton, false);
        mockKeyActions = new a_2(-1662772653, DebugActionsContent.DEBUG_ACTIONS_MOCK_KEY, false);
        appReviewActions = new a_2(-1526076463, DebugActionsContent.DEBUG_ACTIONS_APP_REVIEW, false);
        hintsActions = new a_2(-1870022853, DebugActionsContent.DEBUG_ACTIONS_HINTS, false);
        // Built but never stored.
        new a_2(-1953419745, DebugPreviewLambdas.ScreenContentAlt, false);
    }
}
