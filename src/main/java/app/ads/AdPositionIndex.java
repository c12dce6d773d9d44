package app.ads;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Two parallel tables: open placements (originalPositions/positions, first count entries) and
 * placed ads (adPositions/adOffsets/adViews, first adCount entries). Each must stay sorted
 * ascending for the searches below.
 */
public final class AdPositionIndex {
    private static final int MAX_ORIGINAL = 200;
    private static final int MAX_ADS = 200;
    
    // Sorted arrays for fast lookups
    public final int[] originalPositions = new int[MAX_ORIGINAL];  // Original position in list
    public final int[] positions = new int[MAX_ORIGINAL];          // Position with ad offset
    public int count = 0;
    
    // Ad positions and view arrays
    public final int[] adPositions = new int[MAX_ADS];
    public final int[] adOffsets = new int[MAX_ADS];
    public final TemplateView[] adViews = new TemplateView[MAX_ADS];
    public int adCount = 0;
    
    public AdPositionIndex(int[] placements) {
        // Placements beyond 200 are dropped. They are copied unsorted, so the caller must pass
        // them in ascending order.
        count = Math.min(placements.length, MAX_ORIGINAL);
        // Initialize sorted arrays
        System.arraycopy(placements, 0, positions, 0, count);
        System.arraycopy(placements, 0, originalPositions, 0, count);
    }
    
    // Finds index where value occurs in array, returns negative insertion point if not found
    public static int binarySearch(int length, int key, int[] array) {
        // A length of 0 returns -1, meaning insertion point 0.
        int lo = 0, hi = length - 1;
        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final int val = array[mid];
            if (val < key) lo = mid + 1;
            else if (val > key) hi = mid - 1;
            else return mid;
        }
        // Encodes the insertion point as a negative; key 5 in [2,4,8] gives ~2 = -3.
        return ~lo;
    }
    
    /**
     * First index whose value is not below key; [3,5,5,7] with key 5 gives 1.
     */
    public static int lowerBound(int length, int key, int[] array) {
        final int pos = binarySearch(length, key, array);
        if (pos < 0) return ~pos;
        final int v = array[pos];
        int i = pos;
        while (i >= 0 && array[i] == v) i--;
        return i + 1;
    }

    /**
     * Index just past the last entry equal to key; [3,5,5,7] with key 5 gives 3, and key 4 gives
     * 1.
     */
    public static int upperBound(int length, int key, int[] array) {
        final int pos = binarySearch(length, key, array);
        if (pos < 0) return ~pos;
        final int v = array[pos];
        int i = pos;
        while (i < length && array[i] == v) i++;
        return i;
    }

    // Removes ads in the given range, updating offset mappings
    public final int removeAdsInRange(int start, int end) {
        // Temporary arrays for removed ads
        final int[] removedPos = new int[adCount];
        final int[] removedOffsets = new int[adCount];
        int removeCount = 0;
        
        // Single pass through arrays
        for (int read = 0; read < adCount; read++) {
            final int pos = adPositions[read];
            final int offset = adOffsets[read];
            final TemplateView view = adViews[read];

            // If ad is in range, move to temporary arrays
            if (offset >= start && offset < end) {
                removedPos[removeCount] = pos;
                // Each earlier removal shifts this one down; in-range offsets 4 and 5 are stored
                // as 4 and 4.
                removedOffsets[removeCount] = offset - removeCount; // Adjust for shifting
                view.destroyNativeAdView();
                adViews[read] = null;
                removeCount++;
            }
            // Otherwise, compact the array if needed
            else if (removeCount > 0) {
                // Surviving ads slide left over the removed slots, keeping their order.
                final int write = read - removeCount;
                adPositions[write] = pos;
                adOffsets[write] = offset - removeCount; // Adjust for shifting
                adViews[write] = view;
            }
        }
        
        // With nothing removed, the placement table is left untouched.
        if (removeCount == 0) return 0;

        // The removed ads go back in as one block at the first removed offset, and later entries
        // move down by the number removed.
        int insertPos = lowerBound(count, removedOffsets[0], positions);
        
        // Shift existing entries forward
        for (int i = count - 1; i >= insertPos; i--) {
            originalPositions[i + removeCount] = originalPositions[i];
            positions[i + removeCount] = positions[i] - removeCount;
        }
        
        // Insert removed ads
        for (int i = 0; i < removeCount; i++) {
            originalPositions[insertPos + i] = removedPos[i];
            positions[insertPos + i] = removedOffsets[i];
        }
        
        count += removeCount;
        adCount -= removeCount;
        
        return removeCount;
    }

    public final int getAdjustedPosition(int originalPos) {
       if(originalPos == 0) return 0;
       // Position 0 always maps to 0. Otherwise, with an ad at 2, original 5 gives 1 + 4 + 1 = 6.
       return countAdsBefore(originalPos - 1) + 1;
    }

    // Returns the given original position shifted by the number of ad positions up to it
    public final int countAdsBefore(int originalPos) {
        // Ads at or below originalPos count, not only those strictly before it; ads at [2,6] with
        // original 4 give 1 + 4 = 5.
        return upperBound(adCount, originalPos, adPositions) + originalPos;
    }

    public final TemplateView getAdView(int position) {
        // Returns null when no ad sits at this adjusted position.
        final int idx = binarySearch(adCount, position, adOffsets);
        return idx >= 0 ? adViews[idx] : null;
    }
}
