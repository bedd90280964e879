package com.ironsource.adqualitysdk.sdk.i;

// Marker class: ClassAvailability and AdEventManager compare its name with the one it has in an unobfuscated build.
public final class Prode {
}
