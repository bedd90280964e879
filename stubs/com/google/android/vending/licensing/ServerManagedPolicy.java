// Stand-in for Google Play Licensing (the License Verification Library).
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy
{
    public ServerManagedPolicy(Context context, AESObfuscator obfuscator)
    {
    }
}
