// Stand-in for the SuperAwesome (AwesomeAds) SDK's listener of a format's ad events.
package tv.superawesome.sdk.publisher;

public interface SAInterface
{
    void onEvent(int placementId, SAEvent event);
}
