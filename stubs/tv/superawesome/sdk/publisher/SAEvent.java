// Stand-in for the SuperAwesome (AwesomeAds) SDK's ad events, reported to an SAInterface with the placement's id.
package tv.superawesome.sdk.publisher;

public enum SAEvent
{
    adLoaded,
    adEmpty,
    adFailedToLoad,
    adAlreadyLoaded,
    adShown,
    adFailedToShow,
    adClicked,
    adEnded,
    adClosed
}
