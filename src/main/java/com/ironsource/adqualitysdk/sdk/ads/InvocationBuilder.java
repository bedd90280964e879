/*
 * Fills a single reusable ScanSession with a filter, error info, argument list and index, then
 * returns it. Every call returns the same instance and overwrites it, so an earlier result changes
 * when build is called again.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.List;

public final class InvocationBuilder {
   public final ScanSession invocation = new ScanSession();

   public final ScanSession build(ValueFilter vf, ErrorInfo ei, List list, int i) {
      ScanSession iv = this.invocation;
      iv.config = vf;
      iv.cache = ei;
      ClassKey is = iv.state;
      is.args = list;
      is.index = i;
      // The target class is the filter's runtime class, so vf must not be null.
      is.targetClass = vf.getClass();
      ScanSession result = this.invocation;
      Class errorClass;
      if(ei != null) {
         errorClass = ErrorInfo.class;
      } else {
         errorClass = null;
      }

      result.state.errorClass = errorClass;
      return result;
   }
}
