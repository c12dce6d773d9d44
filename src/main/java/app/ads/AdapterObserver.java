/*
 * Turns change notices from a wrapped list adapter into notices for a list with ad rows mixed in,
 * or refreshes a search screen's loading indicator. For kind 0, the insert and remove callbacks
 * read the AdPositionIndex held by the adapter's placement manager. They update the manager's
 * placed count and may post its refresh task. Then, depending on the adapter's insert strategy,
 * they either shift the index's item and ad positions and send a range notice with ad-adjusted
 * positions, or fall back to a full refresh. For other kinds, most callbacks fall through to
 * onChanged.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchSuggestBinding;
import com.ralvolia.feature.search2.ui.main.SearchActivity;

/**
 * One observer serves owners picked by kind: 0 is a NativeAdAdapter (kind 1 is dropped, see onChanged) and anything
 * else is a SearchActivity. A mismatched owner fails its cast.
 */
public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final Object owner;
    public final int kind;

    public AdapterObserver(Object owner,int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        switch (kind){
            case 0:
                NativeAdAdapter adapter = ((NativeAdAdapter)owner);
                // Update your management logic
                AdPlacementManager placementPositioner = adapter.placementPositioner;

                int adapterCount = adapter.originalAdapter.getItemCount();
                // placedCount becomes the ad-adjusted index just past the last item:
                // getAdjustedPosition adds the number of ad entries whose adPositions value is at
                // or below the last item index.
                placementPositioner.placedCount = placementPositioner.placementData.getAdjustedPosition(adapterCount);
                if (placementPositioner.needsRefresh && !placementPositioner.isPaused) {
                    // The flag is set before posting, so these callbacks will not post refreshTask
                    // again while isPaused stays true.
                    placementPositioner.isPaused = true;
                    placementPositioner.handler.post(placementPositioner.refreshTask);
                }
              adapter.notifyDataSetChanged();
                break;
            // Kind 1 was RecyclerView's own ConcatAdapter observer (package-private NestedAdapterWrapper);
            // no project code creates it, and the real ConcatAdapter runs its own.
            default:
                // Any kind other than 0 lands here, so the owner must be a SearchActivity or the
                // cast throws.
                SearchActivity activity = (SearchActivity)owner;
                SearchSuggestBinding searchSuggestBinding = activity.getBinding();
                if (searchSuggestBinding != null) {
                    View progressBar = searchSuggestBinding.progressBar;
                    if (progressBar != null) {
                        // The progress bar shows only while the history list is empty and is
                        // hidden as soon as it has any item.
                        boolean isEmpty = activity.getHistoryAdapter().getItems().size() == 0;
                        progressBar.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                    }
                }
        }
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemRangeCount) {
        switch (kind){
            case 0:
                NativeAdAdapter adapter = (NativeAdAdapter)owner;
                // Update adapter and then update management logic
                AdPlacementManager manager = adapter.placementPositioner;
                // This is computed before any entry is shifted, so it is the wrapped-list index of
                // positionStart as it stood before the insert; the notice below uses it.
                int before = manager.placementData.countAdsBefore(positionStart);

                int adapterCount = adapter.originalAdapter.getItemCount();
                manager.placedCount = manager.placementData.getAdjustedPosition(adapterCount);
                if (manager.needsRefresh && !manager.isPaused) {
                    manager.isPaused = true;
                    manager.handler.post(manager.refreshTask);
                }

                boolean empty = false;
                // adapterCount already includes the new items, so inserting 2 items at index 5
                // into 5 items gives 5 + 2 >= 7, which counts as inserting at the end.
                if (positionStart + itemRangeCount >= adapterCount) {
                    empty = true;
                }

                if(NativeAdAdapter.Strategy.KEEP_ADS_FIXED == adapter.insertStrategy || (NativeAdAdapter.Strategy.INSERT_AT_END == adapter.insertStrategy && empty)) {
                    adapter.notifyDataSetChanged();
                }
                else{
                    // Each pass moves up by one every item and ad entry at or after positionStart;
                    // lowerBound includes entries equal to it. Entries only grow, so every pass
                    // finds the same ones, and the total shift is itemRangeCount. Example: an ad
                    // at 4 with 2 items inserted at 3 becomes 5, then 6. The local names are
                    // swapped: adOffsets holds adPositions and adViews holds originalPositions, so
                    // the inner loop bumps both adPositions and adOffsets.
                    for(int i=0;i<itemRangeCount;i++) {
                        AdPositionIndex adPositionIndex = manager.placementData;
                        final int currentAdOffser = adPositionIndex.count;
                      final int  startShift = positionStart;
                      final int[] adOffsets = adPositionIndex.adPositions;
                      final int[] adViews = adPositionIndex.originalPositions;
                      for (int i1 = AdPositionIndex.lowerBound(adPositionIndex.count, startShift, adViews); i1 < currentAdOffser; i1++) {
                        adViews[i1]++;
                        adPositionIndex.positions[i1]++;
                      }
                      int currentAdCount = adPositionIndex.adCount;
                      for (int i2 = AdPositionIndex.lowerBound(adPositionIndex.adCount, startShift, adOffsets); i2 < currentAdCount; i2++) {
                        adOffsets[i2]++;
                        adPositionIndex.adOffsets[i2]++;
                      }
                    }
                    // Notify with original position adjusted for ads
                    adapter.notifyItemRangeInserted(before,itemRangeCount);
                }
               return;
            default:
                onChanged();
        }

    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemRangeCount) {
        switch (kind){
            case 0:
                NativeAdAdapter adapter = (NativeAdAdapter)owner;
                // Update adapter and calculate how many ads to remove
                AdPlacementManager adPlacementManager = adapter.placementPositioner;
                // This is taken before the shift and is the wrapped index where the removed span
                // begins.
                int before = adPlacementManager.placementData.countAdsBefore(positionStart);

                int adapterCount = adapter.originalAdapter.getItemCount();
                adPlacementManager.placedCount = adPlacementManager.placementData.getAdjustedPosition(adapterCount);
                if (adPlacementManager.needsRefresh && !adPlacementManager.isPaused) {
                    adPlacementManager.isPaused = true;
                    adPlacementManager.handler.post(adPlacementManager.refreshTask);
                }
                boolean empty = false;
                if (positionStart + itemRangeCount >= adapterCount) {
                    empty = true;
                }
                if(NativeAdAdapter.Strategy.KEEP_ADS_FIXED == adapter.insertStrategy || (NativeAdAdapter.Strategy.INSERT_AT_END == adapter.insertStrategy && empty)) {
                    adapter.notifyDataSetChanged();
                } else{

                    // Update positions after the removed range
                    int count = itemRangeCount;
                    // Adding the removed count back gives the item count before removal, so
                    // totalBefore measures the old list end.
                    int currentCount = adapterCount + count;
                    int totalBefore = adPlacementManager.placementData.getAdjustedPosition(currentCount);
                    for(int i=0;i<count;i++) {
                        AdPositionIndex adPositionIndex = adPlacementManager.placementData;
                       final int currentAdOffser = adPositionIndex.count;
                       final int startShift = positionStart;
                       final int[] adOffsets = adPositionIndex.adPositions;
                       final int[] adViews = adPositionIndex.originalPositions;
                       // Only entries strictly after positionStart move, and upperBound is looked
                       // up again on each pass, so entries inside the removed span stop once they
                       // reach positionStart. Example: removing 2 items at 3 moves an entry at 4
                       // to 3 on the first pass and leaves it there; an entry at 7 ends at 5.
                       for (int i1 = AdPositionIndex.upperBound(adPositionIndex.count, startShift, adViews); i1 < currentAdOffser; i1++) {
                        adViews[i1]--;
                        adPositionIndex.positions[i1]--;
                      }
                      int currentAdCount = adPositionIndex.adCount;
                      for (int i2 = AdPositionIndex.upperBound(adPositionIndex.adCount, startShift, adOffsets); i2 < currentAdCount; i2++) {
                        adOffsets[i2]--;
                        adPositionIndex.adOffsets[i2]--;
                      }
                    }
                    int curTotalAfter = adPlacementManager.placementData.getAdjustedPosition(adapterCount);
                    // Both totals are the item count plus the number of ad entries at or before
                    // the last item, so subtracting itemRangeCount leaves only the drop in that ad
                    // count. The notice widens the removed range by that many rows and moves its
                    // start back by the same amount.
                    int adsRemoved = totalBefore - curTotalAfter - itemRangeCount;

                    adapter.notifyItemRangeRemoved(before - adsRemoved,itemRangeCount+adsRemoved);
                }
                break;
            default:
                onChanged();
        }

    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemRangeCount) {
        switch (kind) {
            case 0:
                NativeAdAdapter adapter = (NativeAdAdapter)owner;
                AdPositionIndex placementData = adapter.placementPositioner.placementData;
                // first and last are the wrapped indexes of the first and last changed items, and
                // the notice spans everything between them, ad rows included. Example: with one ad
                // at adPositions 3, changing items 2 to 4 gives first 2 and last 4 + 1 = 5, so 4
                // rows are reported.
                int last = placementData.countAdsBefore(itemRangeCount + positionStart - 1);
                int first = placementData.countAdsBefore(positionStart);
                adapter.notifyItemRangeChanged(first, last - first + 1);
                return;
            default:
                onChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        switch (kind) {
            case 2:
                // Kind 2 falls to the default branch of onChanged, which refreshes the search
                // progress bar.
                onChanged();
                return;
            default:
                // The base observer forwards to the two-argument version, so kind 0 gets the
                // ad-adjusted range there and the payload is dropped.
                super.onItemRangeChanged(i, i2, obj);
        }

    }

    @Override
    public void onItemRangeMoved(int i, int i2, int i3) {
        switch (kind){
            case 0:
                ( (NativeAdAdapter)owner).notifyDataSetChanged();
       return;
            default:
                // Other kinds ignore moves, so the progress bar is not refreshed after a move.
                return;
        }


    }

    @Override
    public void onStateRestorationPolicyChanged() {
        switch (kind){
            default:
                super.onStateRestorationPolicyChanged();
        }

    }
}
