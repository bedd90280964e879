/*
 * Records loads of ids per ad type and decides which ids are capped. add appends to an ordered
 * sequence and bumps the id's counters. getList then combines two rules: ids loaded at least
 * max_loads times, and the id ending a run of at least in_a_row equal entries at the end of the
 * sequence. The configuration fields are public and are read on each getList call.
 */
package com.seltevel.ads.capping;

import java.util.ArrayList;
import java.util.Objects;

public class CappingList<T> {
    /**
     * One entry per distinct id, found by a linear search with Objects.equals.
     */
    private final ArrayList<CappingData<T>> items_list = new ArrayList<>();
    private final CappingSequence<T> capping_sequence = new CappingSequence<>();

    public Boolean capping_enabled = true;
    public Boolean in_a_row_capping_enabled = true;
    public Boolean max_per_session_capping_enabled = true;
    public Boolean capped_by_ad_type;
    public int in_a_row;
    public int max_loads;

    public CappingList(Boolean capping_enabled,
                       Boolean in_a_row_capping_enabled,
                       Boolean max_per_session_capping_enabled,
                       Boolean capped_by_ad_type,
                       int in_a_row,
                       int max_loads) {

        this.capping_enabled = capping_enabled;
        this.in_a_row_capping_enabled = in_a_row_capping_enabled;
        this.max_per_session_capping_enabled = max_per_session_capping_enabled;
        this.capped_by_ad_type = capped_by_ad_type;
        this.in_a_row = in_a_row;
        this.max_loads = max_loads;
    }
    public void add(T data_id,int adType) {
        capping_sequence.add(data_id,adType);
        for (CappingData i:items_list) {
            if(Objects.equals(i.getDataId(),data_id)) {
                i.increment(adType);
                return;
            }
        }
        items_list.add(new CappingData<T>(data_id,adType));
    }
    public ArrayList<T> getList(int adType) {
        if(!capping_enabled)
            return null;
        // With capping by ad type, only loads of that type form the sequence, so this returns null
        // when that type has no loads even if other types do.
        ArrayList<T> sequence = capped_by_ad_type? capping_sequence.getAllForType(adType): capping_sequence.getAll();
        if(sequence.isEmpty())
            return null;
        ArrayList<T> result = new ArrayList<>();
        try {
            if(max_per_session_capping_enabled) {
                if(capped_by_ad_type) {
                    for (CappingData i : items_list) {
                        // getLoadedAsType gives 0 for ids never loaded as this type. Capping's
                        // defaults and setters keep max_loads at 1 or more, so those ids are not
                        // capped here.
                        if(i.getLoadedAsType(adType) >= max_loads) {
                            result.add((T) i.getDataId());
                        }
                    }
                }
                else {
                    for (CappingData i : items_list) {
                        if(i.getTotalLoaded() >= max_loads) {
                            result.add((T) i.getDataId());
                        }
                    }
                }
            }
            if (in_a_row_capping_enabled) {
                T last = sequence.get(sequence.size() - 1);

                int inARow = 0;
                // Walks back from the last entry over at most in_a_row + 1 entries and stops at
                // the first differing id. For example, in_a_row 1 and sequence [3, 5, 5] checks
                // indexes 2 and 1, giving inARow 2.
                for (int i = sequence.size() - 1;
                     i >= sequence.size() - in_a_row - 1 && i >= 0;
                     --i) {
                    if (Objects.equals(last, sequence.get(i)))
                        ++inARow;
                    else
                        break;
                }

                // Skips the last id if the count rule already added it, so no id appears twice.
                boolean newItem = true;
                for (T i : result) {
                    if(Objects.equals(i,last)) {
                        newItem = false;
                        break;
                    }
                }
                if (inARow >= in_a_row && newItem) {
                    result.add(sequence.get(sequence.size() - 1));
                }
            }
            return result;
        }catch(Exception ignored) {
            return null;
        }
    }

}
