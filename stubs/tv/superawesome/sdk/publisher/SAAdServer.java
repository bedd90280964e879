// Stand-in for SuperAwesome's ad server (no class of the SDK): the placements it serves an ad for. The start and the
// tests register them; a load for any other placement gets no ad (adEmpty).
package tv.superawesome.sdk.publisher;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SAAdServer
{
    private static final Set<Integer> placements = ConcurrentHashMap.newKeySet();

    private SAAdServer() {}

    public static void serve(int placementId)
    {
        placements.add(placementId);
    }

    static boolean serves(int placementId)
    {
        return placements.contains(placementId);
    }
}
