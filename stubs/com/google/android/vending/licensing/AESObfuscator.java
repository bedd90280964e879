// Stand-in for Google Play Licensing (the License Verification Library): holds what the real obfuscator keys its
// cache with; the stand-in's licence server keeps no cache.
package com.google.android.vending.licensing;

public class AESObfuscator
{
    public AESObfuscator(byte[] salt, String applicationId, String deviceId)
    {
    }
}
