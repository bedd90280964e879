// Stand-in for androidx.core.math.MathUtils (androidx core, an AAR not on Maven Central): the clamp that the code calls.
package androidx.core.math;

public final class MathUtils
{
    private MathUtils() {}

    public static int clamp(int value, int min, int max)
    {
        return value < min ? min : Math.min(value, max);
    }
}
