/*
 * Keeps load counters for one id: a running total and a per-ad-type count. The per-type counts
 * live in an array indexed by ad type, which grows to fit the largest type seen.
 */
package com.seltevel.ads.capping;

import java.util.Arrays;

public class CappingData <T> {
    private final T dataId;
    private int totalLoaded = 0;
    private int[] array = new int[5];

    /**
     * Counts the first load, so a new entry starts with a total of 1.
     */
    public CappingData(T data_id ,int adType) {
        dataId = data_id;
        increment(adType);
    }
    public void increment(int adType) {
        ++totalLoaded;
        // read first: the lookup may grow the array
        int loadedAsType = getLoadedAsType(adType) + 1;
        array[adType] = loadedAsType;
    }
    public int getLoadedAsType(int adType) {
        // adType is used as an array index, so it must be non-negative.
        if(array.length <= adType)
            array = Arrays.copyOf(array,adType+1);
        return array[adType];
    }
    public T getDataId() {
        return dataId;
    }
    public int getTotalLoaded() {
        return totalLoaded;
    }
}
