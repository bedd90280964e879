/*
 * Records each add in order twice: once in one list covering all ad types and once in a list for
 * its own ad type. getList reads the tail of either list to find repeated ids.
 */
package com.seltevel.ads.capping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class CappingSequence<T> {
    private final HashMap<Integer,ArrayList<T>> itemsByType;
    private final ArrayList<T> allItems;
    public CappingSequence() {
        itemsByType = new HashMap<>();
        allItems = new ArrayList<>();
    }

    public void add(T dataId,int adType) {
        allItems.add(dataId);
        if(itemsByType.containsKey(adType))
            Objects.requireNonNull(itemsByType.get(adType)).add(dataId);
        else{
            ArrayList<T> items = new ArrayList<>();
            items.add(dataId);
            itemsByType.put(adType,items);
        }
    }
    public ArrayList<T> getAll(){
        return new ArrayList<>(allItems);
    }
    public ArrayList<T> getAllForType(int adType){
        // An unknown type yields a fresh empty list; a known type yields the stored list itself,
        // whereas getAll returns a copy.
        return itemsByType.containsKey(adType)? itemsByType.get(adType) : new ArrayList<>();
    }
}
