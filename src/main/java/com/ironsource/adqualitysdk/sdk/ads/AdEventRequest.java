/*
 * Request type whose constructor fills two of its four base arguments from fixed values, and which
 * can make adjusted copies of itself.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public class AdEventRequest extends BaseRequest {
   public AdEventRequest(String name, String extensions) {
      super(name, StringFog.decrypt("", ""), extensions, StringFog.decrypt("", ""));
   }

   public AdEventRequest withName(String value) {
      // The argument becomes the copy's extensions, the second constructor argument, while the
      // name stays the same; the prefixEnabled and active flags carry over.
      AdEventRequest copy = new AdEventRequest(this.name, value);
      copy.prefixEnabled = this.prefixEnabled;
      copy.active = this.active;
      return copy;
   }
}
