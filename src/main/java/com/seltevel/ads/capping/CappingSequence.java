package com.seltevel.ads.capping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class CappingSequence<T> {
    private final HashMap<Integer,ArrayList<T>> itemsByType;
    public CappingSequence() {
        itemsByType = new HashMap<>();
    }

    public void add(T dataId,int adType) {
        if(itemsByType.containsKey(adType))
            Objects.requireNonNull(itemsByType.get(adType)).add(dataId);
        else{
            ArrayList<T> items = new ArrayList<>();
            items.add(dataId);
            itemsByType.put(adType,items);
        }
    }
    public ArrayList<T> getAll(){
        ArrayList<T> all = new ArrayList<>();
        for (ArrayList<T> i:itemsByType.values()) {
            all.addAll(i);
        }
        return all;
    }
    public ArrayList<T> getAllForType(int adType){
        return itemsByType.containsKey(adType)? itemsByType.get(adType) : new ArrayList<>();
    }
}
