/*
 * Manages one named block of recommendation items on a home page: it starts requests through a
 * native unit, tracks a fetch state, retries failures and turns absolute list positions into
 * positions within the unit. fetchContent() clears the unit's cached items, resets state and hands
 * the unit to the data provider. fetchContent(boolean, callback) sends the request, moving the
 * shared state from INIT to PENDING_REQUEST and then to COMPLETED or FAILURE, and
 * shouldPositionBeSwapped reads that same state. The native unit and start position are set from
 * outside, and clear() detaches the native unit, listeners and provider after dropping the unit's
 * cached items.
 */
package com.cyratra.android.homepage;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.listeners.TBLHomePageListener;
import com.cyratra.android.listeners.TBLNativeListener;
import com.cyratra.android.tblnative.TBLNativeUnit;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback;
import com.cyratra.android.tblnative.TBLRecommendationsResponse;
import com.cyratra.android.tblnative.TBLRequestData;
import com.cyratra.android.utils.TBLLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class TBLHomePageUnit {

    private static final String TAG = "TBLHomePageUnit";
    /**
     * Source of cached items and of the retry limit; clear() sets it to null, which is why the
     * failure callback checks it first.
     */
    private TBLHomePageDataProvider mTBLHomePageDataProvider;
    @Nullable
    private TBLHomePageListener mTBLHomePageListener;
    private final TBLPublisherInfo mTBLPublisherInfo;
    private final String mViewId;
    private String mTargetType;
    private String mUnifiedId;
    private final String mUnitName;
    private final int mReqCount;
    private TBLRequestData mTBLRequestData;
    /**
     * Absolute position where this unit's items begin; stays null until setStartPositionIndex is
     * called, and getHomePageItem refuses lookups while it is null.
     */
    private Integer mStartPositionIndex = null;
    @Nullable
    private TBLNativeUnit mTBLNativeUnit;
    private TBLNativeListener mTBLNativeListener;
    /**
     * Failures since the last reset, compared with the provider's limit before each retry and
     * zeroed only by resetUnitToDefault.
     */
    private final AtomicInteger mNumberOfRetryAttempts = new AtomicInteger(0);
    private String mLastRequestId;
    private final AtomicInteger mFetchingStatus;
    private final HomePageEventsHelper mHomePageEventsHelper;
    /**
     * Limits duplication events to one per successful fetch; reset to false each time
     * recommendations arrive.
     */
    private boolean mDuplicationWasSend;
    /**
     * Time of the last fetchContent() call that was let through, used to allow a long-pending
     * request to be started over.
     */
    private long mLastFetchContentTimestamp;
    /**
     * 40 * 1000 = 40,000 ms, the time a pending request is given before fetchContent() may start
     * the unit over.
     */
    private final long MAX_INTERVAL_BETWEEN_FETCH_CONTENT_IN_MILLISECONDS = 40 * 1000;

    public TBLHomePageUnit(TBLHomePageDataProvider tblHomePageDataProvider, TBLPublisherInfo tblPublisherInfo,
                    HomePageEventsHelper homePageEventsHelper, String unitName, int reqCount, String viewId) {
        mTBLHomePageDataProvider = tblHomePageDataProvider;
        mTBLPublisherInfo = tblPublisherInfo;
        mUnitName = unitName;
        mReqCount = reqCount;
        mViewId = viewId;
        // Starts in INIT so the first fetchContent(boolean, callback) is allowed to proceed.
        mFetchingStatus = new AtomicInteger(FETCHING_STATE.INIT);
        mHomePageEventsHelper = homePageEventsHelper;
    }

    /**
     * Starts the unit over unless a recent request is still pending: items are cleared and state
     * reset before the provider is asked to download, so the provider sees the unit in INIT with
     * zero retries and no cached request data.
     */
    public void fetchContent() {
        if (isAlreadyFetching()) {
            return;
        }
        clearingTBLHomePageItemsOfThisUnitOnTBLHomePageDataProvider();
        resetUnitToDefault();
        mTBLHomePageDataProvider.downloadDataForUnit(this);
    }

    /**
     * Fetch recommendations for this unit.
     * <p>
     * The request is canceled when the request count is not positive or the unit is not in INIT state.
     * On failure the fetch is retried while the data provider's retry limit is not reached.
     */
    public void fetchContent(final boolean shouldSendAvailable, final TBLHomePageRecommendationRequestCallback tblRecommendationRequestCallback) {
        TBLLogger.d(TAG, String.format("Fetching recommendation for unitName \"%s\" with recCount of %s",
                mUnitName, mReqCount));

        // A non-positive count cancels every call, and the state check also cancels while a
        // request is pending, completed or failed, so a new request needs the state back at INIT,
        // as set by resetUnitToDefault or the retry path.
        if (mReqCount <= 0 || mFetchingStatus.get() != FETCHING_STATE.INIT) {
            TBLLogger.d(TAG, String.format("Fetching recommendation for unitName %s canceled because request count is %s or the state %s is not supporting of fetching",
                    mUnitName, mReqCount, getFetchStateAsString(mFetchingStatus.get())));

            if (tblRecommendationRequestCallback != null) {
                tblRecommendationRequestCallback.onRequestCanceled();
            }
            return;
        }

        // Marked pending before sending, so a repeat call made before the response arrives is
        // cancelled by the check above.
        mFetchingStatus.set(FETCHING_STATE.PENDING_REQUEST);

        // Request data is built once and reused by retries, since only resetUnitToDefault clears
        // it; the available flag is set to the opposite of shouldSendAvailable, and target type
        // and unified id are added only when non-empty.
        if (mTBLRequestData == null) {
            mTBLRequestData = new TBLRequestData()
                    .setAvailable(!shouldSendAvailable)
                    .setRecCount(mReqCount)
                    .setViewId(mViewId)
                    .setShouldExecuteFirstBatchOnly();
            if (!TextUtils.isEmpty(mTargetType)) {
                mTBLRequestData.setTargetType(mTargetType);
            }
            if (!TextUtils.isEmpty(mUnifiedId)) {
                mTBLRequestData.setUserUnifiedId(mUnifiedId);
            }
        }

        // Without a native unit only a log line is written and the state stays PENDING_REQUEST;
        // isAlreadyFetching lets fetchContent() start over once 40 seconds have passed.
        if (mTBLNativeUnit != null) {
            mTBLNativeUnit.setRequestData(mTBLRequestData);
            mTBLNativeUnit.fetchRecommendations(new TBLRecommendationRequestCallback() {
                @Override
                public void onRecommendationsFetched(TBLRecommendationsResponse tblRecommendationsResponse) {
                    // The duplication event is re-armed and the request id stored before the
                    // caller's callback runs, so getRequestId() already returns the new id inside
                    // that callback.
                    mDuplicationWasSend = false;
                    mFetchingStatus.set(FETCHING_STATE.COMPLETED);
                    // Checked again because clear() may null the native unit while the request is
                    // in flight.
                    if (mTBLNativeUnit != null) {
                        String requestId = extractRequestIdFromResponse(tblRecommendationsResponse, mTBLNativeUnit.getPlacementName());
                        setRequestId(requestId);
                    }
                    tblRecommendationRequestCallback.onRecommendationsFetched(tblRecommendationsResponse);
                    if (mTBLNativeUnit != null) {
                        mHomePageEventsHelper.sendEventWhenLessRecommendationsAreReceived(tblRecommendationsResponse,
                                mTBLPublisherInfo, mTBLNativeUnit.getPlacementName(), mLastRequestId, mViewId,
                                mReqCount);
                    }
                }

                @Override
                public void onRecommendationsFailed(Throwable throwable) {
                    // The caller is told of every failure, including those that are then retried.
                    tblRecommendationRequestCallback.onRecommendationsFailed(throwable);
                    // getAndAdd returns the count before incrementing: with a limit of 2, failures
                    // at counts 0 and 1 retry and the third failure, at count 2, ends in FAILURE,
                    // giving one request plus two retries. State returns to INIT because the
                    // retried call cancels in any other state.
                    if (mTBLHomePageDataProvider != null && mNumberOfRetryAttempts.getAndAdd(1) < mTBLHomePageDataProvider.getMaxFetchingRetryAttempts()) {
                        mFetchingStatus.set(FETCHING_STATE.INIT);
                        TBLLogger.d(TAG, String.format("Retry fetch recommendation, attempt number #%s,for unitName %s",mNumberOfRetryAttempts,mUnitName));
                        fetchContent(shouldSendAvailable, tblRecommendationRequestCallback);
                    } else {
                        // FAILURE blocks further requests until fetchContent() resets the unit;
                        // the provider and listener are told by unit name.
                        mFetchingStatus.set(FETCHING_STATE.FAILURE);
                        if (mTBLHomePageDataProvider != null) {
                            mTBLHomePageDataProvider.notifyFailedToRetrieveNewData(mUnitName);
                        }
                        if(mTBLHomePageListener != null) {
                            mTBLHomePageListener.onHomePageError("FAILED_TO_RETRIEVE_RECOMMENDATION",mUnitName);
                        }
                    }
                }
            });
        } else {
            TBLLogger.d(TAG, String.format("Tried to fetchContent but TBLHomePageUnit doesn't have TBLNativeUnit. Unit name = %s", mUnitName));
        }
    }

    /**
     * Returns an empty string when the response has no placement under this name, and that empty
     * string becomes the stored request id.
     */
    private String extractRequestIdFromResponse(final TBLRecommendationsResponse recommendationsResponse, String placementName) {
        TBLPlacement tblPlacement = recommendationsResponse.getPlacementsMap().get(placementName);
        if (tblPlacement == null) return "";
        return tblPlacement.getRequestId();
    }

    /**
     * Used only for log text; values outside the four states print UNKNOWN.
     */
    private String getFetchStateAsString(int fetchingState) {
        switch (fetchingState) {
            case FETCHING_STATE.INIT:
                return "INIT";
            case FETCHING_STATE.PENDING_REQUEST:
                return "PENDING_REQUEST";
            case FETCHING_STATE.COMPLETED:
                return "COMPLETED";
            case FETCHING_STATE.FAILURE:
                return "FAILURE";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Returns true, blocking fetchContent(), only while a request is PENDING_REQUEST and the last
     * allowed call was at most 40 seconds earlier. Each allowed call refreshes the timestamp; e.g.
     * with the last call at 10,000 ms, a call at 50,000 ms is blocked (difference exactly 40,000,
     * not greater) and one at 50,001 ms goes through.
     */
    private boolean isAlreadyFetching() {
        long currentTime = System.currentTimeMillis();
        TBLLogger.d(TAG, String.format("trying fetchContent of unit \"%s\" execute time %s",mUnitName,currentTime));
        if (mFetchingStatus.get() == FETCHING_STATE.PENDING_REQUEST){
            if (didPassEnoughTimeFromLastFetchContent(currentTime)) {
                mLastFetchContentTimestamp = currentTime;
            } else {
                TBLLogger.d(TAG, String.format("fetchContent of unit \"%s\" already in fetching mode", mUnitName));
                return true;
            }
        } else {
            mLastFetchContentTimestamp = currentTime;
        }
        TBLLogger.d(TAG, String.format("fetchContent of unit \"%s\" execute time %s",mUnitName,currentTime));
        return false;
    }

    private boolean didPassEnoughTimeFromLastFetchContent(long currentTime) {
        return currentTime - mLastFetchContentTimestamp > MAX_INTERVAL_BETWEEN_FETCH_CONTENT_IN_MILLISECONDS;
    }

    /**
     * Clears each cached item of this unit, then removes them from the provider's cache under the
     * unit name; nothing happens when there are none.
     */
    private void clearingTBLHomePageItemsOfThisUnitOnTBLHomePageDataProvider() {
        ArrayList<TBLHomePageItem> tblHomePageItemsToBeRemoved = mTBLHomePageDataProvider.getAllHomePageItemsForPageUnit(this);
        if (!tblHomePageItemsToBeRemoved.isEmpty()) {
            for (TBLHomePageItem tblHomePageItem:tblHomePageItemsToBeRemoved) {
                tblHomePageItem.clear();
            }
            mTBLHomePageDataProvider.clearHomePageItemsForUnitFromCache(this.mUnitName, tblHomePageItemsToBeRemoved);
        }

    }

    /**
     * Puts the unit back in the state that fetchContent(boolean, callback) accepts, and drops the
     * request data so the next request picks up the current target type and unified id.
     */
    private void resetUnitToDefault() {
        mNumberOfRetryAttempts.set(0);
        mTBLRequestData = null;
        mFetchingStatus.set(FETCHING_STATE.INIT);
    }

    /**
     * The provider is still needed to find and uncache this unit's items, so it is nulled only
     * after that step.
     */
    public void clear() {
        if (mTBLNativeUnit != null) {
            mTBLNativeUnit.clear();
            mTBLNativeUnit = null;
        }
        mTBLHomePageListener = null;
        ArrayList<TBLHomePageItem> tblHomePageItemsToBeRemoved = mTBLHomePageDataProvider.getAllHomePageItemsForPageUnit(this);
        for (TBLHomePageItem tblHomePageItem:tblHomePageItemsToBeRemoved) {
            tblHomePageItem.clear();
        }
        mTBLHomePageDataProvider.clearHomePageItemsForUnitFromCache(this.mUnitName, tblHomePageItemsToBeRemoved);
        mTBLHomePageDataProvider = null;
        mTBLNativeListener = null;

    }


    /**
     * Turns an absolute position into one within the unit, e.g. start index 5 and requested 7 give
     * 2, then attaches the current native and home page listeners to the item found. Without a
     * start index it reports an error to the listener and returns null.
     */
    @Nullable
    public TBLHomePageItem getHomePageItem(int requestedPosition) {
        TBLHomePageItem tblHomePageItem;
        if (mStartPositionIndex == null) {
            TBLLogger.d(TAG, "Can't retrieve HomePageItem because start position isn't set yet");
            if (mTBLHomePageListener != null) {
                mTBLHomePageListener.onHomePageError("SWAP_FAILED_DUE_TO_MISSING_START_POSITION_ON_UNIT",mUnitName);
            }
            return null;
        }
        TBLLogger.d(TAG, String.format("getHomePageItem unit \"%s\" absolutePosition is %s", mUnitName, requestedPosition));
        final int requestedPositionWithinUnit = requestedPosition - mStartPositionIndex;
        tblHomePageItem = mTBLHomePageDataProvider.getHomePageItem(requestedPositionWithinUnit, this);
        if (tblHomePageItem != null) {
            tblHomePageItem.setNativeListener(mTBLNativeListener);
            tblHomePageItem.setHomePageListener(mTBLHomePageListener);
        } else {
            TBLLogger.d(TAG, "Unable to set listener, tblHomePageItem is null");
        }

        return tblHomePageItem;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public String getViewId() {
        return mViewId;
    }

    @Nullable
    public TBLNativeUnit getTBLNativeUnit() {
        return mTBLNativeUnit;
    }

    public void setTBLNativeUnit(@Nullable TBLNativeUnit TBLNativeUnit) {
        this.mTBLNativeUnit = TBLNativeUnit;
    }

    public void setTBLHomePageListener(@Nullable TBLHomePageListener listener) {
        this.mTBLHomePageListener = listener;
    }

    /**
     * The listener is stored and passed on only when a native unit exists, so calling this before
     * setTBLNativeUnit drops it.
     */
    public void setTBLNativeListener(TBLNativeListener listener) {
        if (mTBLNativeUnit != null) {
            mTBLNativeListener = listener;
            mTBLNativeUnit.setTBLNativeListener(listener);
        }
    }

    public String getPublisherName() {
        return mTBLPublisherInfo.getPublisherName();
    }

    public void setUnifiedId(String unifiedId) {
        this.mUnifiedId = unifiedId;
    }

    public void setTargetType(String targetType) {
        this.mTargetType = targetType;
    }

    public void setStartPositionIndex(Integer homePageStartPositionIndex) {

        this.mStartPositionIndex = homePageStartPositionIndex;
    }

    public Integer getStartPositionIndex() {
        return mStartPositionIndex;
    }

    public String getRequestId() {
        return mLastRequestId;
    }

    private void setRequestId(String requestId) {
        this.mLastRequestId = requestId;
    }

    /**
     * Sends at most one duplication event per successful fetch, tagged with the latest request id
     * and the view id.
     */
    public void sendDuplicationEvent(String itemId) {
        if (!mDuplicationWasSend) {
            mDuplicationWasSend = true;
            mHomePageEventsHelper.sendDuplicationEvent(itemId, mLastRequestId, mViewId);
        }
    }

    /**
     * The config must first allow the position within the unit; then INIT and PENDING_REQUEST mean
     * swap, COMPLETED means swap only if an item exists there with its recommendation set, and
     * FAILURE means no swap. The start index is unboxed here, so it must already be set.
     */
    public boolean shouldPositionBeSwapped(TBLHomePageConfig config, int absolutePosition) {
        boolean shouldBeSwapped = false;
        int swapPosition = absolutePosition - mStartPositionIndex;
        if (!config.shouldWeSwapPosition(mUnitName, swapPosition)) {
            return false;
        }
        switch (mFetchingStatus.get()) {
            case FETCHING_STATE.INIT:
            case FETCHING_STATE.PENDING_REQUEST:
                shouldBeSwapped = true;
                break;
            case FETCHING_STATE.COMPLETED:
                TBLHomePageItem tblHomePageItem = mTBLHomePageDataProvider.getHomePageItem(swapPosition, this);
                if (tblHomePageItem != null && tblHomePageItem.isRecommendationSet()) {
                    shouldBeSwapped = true;
                }
                break;
        }

        return shouldBeSwapped;
    }

    /**
     * Int constants used as the fetch state; source retention keeps this annotation out of class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface FETCHING_STATE {

        /** Fetching request has not yet started, this may indicate that the value is not set yet */
        int INIT = 0;
        /** Fetching request was send, waiting for response */
        int PENDING_REQUEST = 1;
        /** Fetching request completed and items were delivered */
        int COMPLETED = 2;
        /** Fetching request was failed, items were not delivered */
        int FAILURE = 3;
    }
}
