/*
 * Plain JUnit checks of which ids CappingList.getList returns to be left out after add(id, type)
 * calls, under several constructor flags and the two numeric limits. The cases cover an id that
 * repeats in a row, ids loaded most often per type or overall, and a list that is disabled.
 */
package com.seltevel.ads.capping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class CappingListTest
{
    @Test
    public void theLastIdIsLeftOutOnceItCameInARowOftenEnough()
    {
        // With a limit of 2, one add of 1 leaves nothing out and a second add in a row leaves 1
        // out. Adding 2 breaks the run, and the following single add of 1 does not bring it back.
        CappingList<Integer> list = new CappingList<>(true, true, false, true, 2, 9);
        list.add(1, 0);
        assertEquals(Collections.emptyList(), list.getList(0));
        list.add(1, 0);
        assertEquals(Arrays.asList(1), list.getList(0));
        list.add(2, 0);
        assertEquals(Collections.emptyList(), list.getList(0));
        list.add(1, 0);
        assertEquals(Collections.emptyList(), list.getList(0));

        // With the fourth flag false the run is counted across types: 5 is added for type 1 and 7
        // for type 0, and asking for type 0 with a limit of 1 leaves out only the last id, 7.
        CappingList<Integer> overall = new CappingList<>(true, true, false, false, 1, 9);
        overall.add(5, 1);
        overall.add(7, 0);
        assertEquals(Arrays.asList(7), overall.getList(0));
    }

    @Test
    public void idsLoadedTheMostTimesAreLeftOutByTypeOrOverall()
    {
        // Per-type counts are a:1 and b:2 for type 0, and a:1 for type 1, so type 0 gives b and
        // type 1 gives nothing. Overall counts are a:2 and b:2, so both are left out when per-type
        // capping is off.
        CappingList<String> list = new CappingList<>(true, false, true, true, 1, 2);
        list.add("a", 0);
        list.add("a", 1);
        list.add("b", 0);
        list.add("b", 0);
        assertEquals(Arrays.asList("b"), list.getList(0));
        assertEquals(Collections.emptyList(), list.getList(1));
        list.capped_by_ad_type = false;
        assertEquals(Arrays.asList("a", "b"), list.getList(4));
        list.capped_by_ad_type = true;
        // Under per-type capping, a type that was never added gives null, not an empty list.
        assertNull(list.getList(4));
    }

    @Test
    public void aDisabledListLeavesNothingOut()
    {
        CappingList<Integer> list = new CappingList<>(false, true, true, true, 1, 1);
        list.add(1, 0);
        // With the first flag false, getList gives null even after an add.
        assertNull(list.getList(0));
    }
}
