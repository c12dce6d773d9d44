package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.V_2;

import app.adsession.AdSession;
import app.ui.binding.SearchSuggestBinding;
import com.ralvolia.core.admob.adapter.AdMobNativeAdapter$Strategy;
import com.ralvolia.feature.search2.ui.main.SearchActivity;

/**
 * One observer serves three owners picked by kind: 0 is a NativeAdAdapter, 1 is a V_2 and anything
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
                // Recompute the placed total from the wrapped adapter's current count.
                placementPositioner.placedCount = placementPositioner.placementData.getAdjustedPosition(adapterCount);
                // Setting isPaused before posting keeps later notifications from posting the
                // refresh again while the flag stays set.
                if (placementPositioner.needsRefresh && !placementPositioner.isPaused) {
                    placementPositioner.isPaused = true;
                    placementPositioner.handler.post(placementPositioner.refreshTask);
                }
              adapter.notifyDataSetChanged();
                break;
            case 1:
                V_2 subAdapter = (V_2)owner;
                // Resync the cached count before forwarding, since the list may have changed size.
                subAdapter.e = subAdapter.c.getItemCount();
                AdSession adSession = subAdapter.d;
                androidx.recyclerview.widget.h_2 wrapper = (androidx.recyclerview.widget.h_2)adSession.delegate;
                wrapper.notifyDataSetChanged();
                adSession.updateRestorationPolicy();
                return;
            default:
                SearchActivity activity = (SearchActivity)owner;
                SearchSuggestBinding searchSuggestBinding = activity.binding;
                if (searchSuggestBinding != null) {
                    View progressBar = searchSuggestBinding.progressBar;
                    if (progressBar != null) {
                        // The progress bar shows only while the suggestion list is empty. With a
                        // null binding or bar, nothing happens.
                        boolean isEmpty = activity.suggestionsAdapter.items.size() == 0;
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
                // Taken before the shift below, so it maps positionStart using the old ad layout.
                int before = manager.placementData.countAdsBefore(positionStart);

                int adapterCount = adapter.originalAdapter.getItemCount();
                manager.placedCount = manager.placementData.getAdjustedPosition(adapterCount);
                if (manager.needsRefresh && !manager.isPaused) {
                    manager.isPaused = true;
                    manager.handler.post(manager.refreshTask);
                }

                boolean empty = false;
                // Named empty, but true when the inserted range reaches the end of the wrapped
                // list.
                if (positionStart + itemRangeCount >= adapterCount) {
                    empty = true;
                }

                // KEEP_ADS_FIXED always, and INSERT_AT_END for inserts at the tail, fall back to a
                // full refresh.
                if(AdMobNativeAdapter$Strategy.KEEP_ADS_FIXED == adapter.insertStrategy || (AdMobNativeAdapter$Strategy.INSERT_AT_END == adapter.insertStrategy && empty)) {
                    adapter.notifyDataSetChanged();
                }
                else{
                    // Shifts by one per inserted item. Despite the local names, adOffsets is
                    // adPositions and adViews is originalPositions.
                    for(int i=0;i<itemRangeCount;i++) {
                        AdPositionIndex adPositionIndex = manager.placementData;
                        final int currentAdOffser = adPositionIndex.count;
                      final int  startShift = positionStart;
                      final int[] adOffsets = adPositionIndex.adPositions;
                      final int[] adViews = adPositionIndex.originalPositions;
                      // lowerBound means an entry exactly at positionStart moves as well.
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
            case 1:
                V_2 subAdapter = (V_2)owner;
                // The count is updated first, so the emptiness check below sees the new size.
                subAdapter.e += itemRangeCount;
                AdSession adSession = subAdapter.d;
                // Adds the wrapper offset to turn a sub-adapter position into a wrapper position.
                int offset = adSession.getWrapperOffset(subAdapter);

                androidx.recyclerview.widget.h_2 wrapper = (androidx.recyclerview.widget.h_2)adSession.delegate;
                wrapper.notifyItemRangeInserted(positionStart + offset,itemRangeCount);
                // no longer empty && adapter prevents state restoration while empty
                if (subAdapter.e > 0 && subAdapter.c.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
                    adSession.updateRestorationPolicy();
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
                if(AdMobNativeAdapter$Strategy.KEEP_ADS_FIXED == adapter.insertStrategy || (AdMobNativeAdapter$Strategy.INSERT_AT_END == adapter.insertStrategy && empty)) {
                    adapter.notifyDataSetChanged();
                } else{

                    // Update positions after the removed range
                    int count = itemRangeCount;
                    // The wrapped count before removal, used to measure the adjusted size before
                    // the shift.
                    int currentCount = adapterCount + count;
                    int totalBefore = adPlacementManager.placementData.getAdjustedPosition(currentCount);
                    for(int i=0;i<count;i++) {
                        AdPositionIndex adPositionIndex = adPlacementManager.placementData;
                       final int currentAdOffser = adPositionIndex.count;
                       final int startShift = positionStart;
                       final int[] adOffsets = adPositionIndex.adPositions;
                       final int[] adViews = adPositionIndex.originalPositions;
                       // upperBound keeps an entry exactly at positionStart in place; only later
                       // entries move down.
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
                    // Extra adjusted slots that vanished beyond the items themselves. With 10
                    // items, an ad at 3 and 2 removed at 0: 11 - 9 - 2 = 0.
                    int adsRemoved = totalBefore - curTotalAfter - itemRangeCount;

                    // The removal start moves back, and the count grows, by those extra slots.
                    adapter.notifyItemRangeRemoved(before - adsRemoved,itemRangeCount+adsRemoved);
                }
                break;
            case 1:
                V_2 subAdapter = (V_2)owner;
                subAdapter.e -= itemRangeCount;
                AdSession adSession = subAdapter.d;
                int offset = adSession.getWrapperOffset(subAdapter);

                androidx.recyclerview.widget.h_2 wrapper = (androidx.recyclerview.widget.h_2)adSession.delegate;

                wrapper.notifyItemRangeRemoved(positionStart + offset,itemRangeCount);
                // Becoming empty under PREVENT_WHEN_EMPTY can change the wrapper's restoration
                // policy.
                if (subAdapter.e < 1 && subAdapter.c.getStateRestorationPolicy() == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY) {
                    adSession.updateRestorationPolicy();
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
                // Maps both ends to adjusted positions so any ads between them are included. With
                // an ad at 2, items 1..3 give first 1 and count 4.
                int last = placementData.countAdsBefore(itemRangeCount + positionStart - 1);
                int first = placementData.countAdsBefore(positionStart);
                adapter.notifyItemRangeChanged(first, last - first + 1);
                return;
            case 1:
                V_2 subAdapter = (V_2)owner;
                AdSession adSession = subAdapter.d;
                int offset = adSession.getWrapperOffset(subAdapter);

                androidx.recyclerview.widget.h_2 wrapper = (androidx.recyclerview.widget.h_2)adSession.delegate;

                wrapper.notifyItemRangeChanged(positionStart + offset, itemRangeCount, null);
                return;
            default:
                onChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2, Object obj) {
        switch (kind) {
            // Kind 0 takes the default branch, which per RecyclerView forwards to the two-argument
            // overload and drops the payload.
            case 2:
                onChanged();
                return;
            case 1:
                V_2 subAdapter = (V_2)owner;
                AdSession adSession = subAdapter.d;
                int offset = adSession.getWrapperOffset(subAdapter);

                androidx.recyclerview.widget.h_2 wrapper = (androidx.recyclerview.widget.h_2)adSession.delegate;

                wrapper.notifyItemRangeChanged(i+offset,i2,obj);
                return;
            default:
                super.onItemRangeChanged(i, i2, obj);
        }

    }

    @Override
    public void onItemRangeMoved(int i, int i2, int i3) {
        switch (kind){
            // Moves are not mapped through ad offsets; a full refresh is used instead.
            case 0:
                ( (NativeAdAdapter)owner).notifyDataSetChanged();
       return;
            case 1:
                V_2 subAdapter = (V_2)owner;
                AdSession adSession = subAdapter.d;
                int offset = adSession.getWrapperOffset(subAdapter);

                androidx.recyclerview.widget.h_2 wrapper = (androidx.recyclerview.widget.h_2)adSession.delegate;

                // Both ends shift by the same wrapper offset.
                wrapper.notifyItemMoved(i+offset,i2+offset);
                return;
            default:
                // Moves do not change the suggestion count, so the progress bar is left alone.
                return;
        }


    }

    @Override
    public void onStateRestorationPolicyChanged() {
        switch (kind){
            // Lets the session recompute its policy from all sub-adapters.
            case 1:
                ( (V_2)owner).d.updateRestorationPolicy();
                break;
            default:
                super.onStateRestorationPolicyChanged();
        }

    }
}
