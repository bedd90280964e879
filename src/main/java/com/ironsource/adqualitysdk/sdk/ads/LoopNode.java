/*
 * Runs a for-style loop node in the resolver tree. Init runs once, then the node checks condition,
 * runs body and then step, repeating until the condition is false or the body result is failed or
 * flagged. All parts are resolved with the same EventLogger and ActivityTracker2. equals and
 * hashCode compare the four parts, and toString prints them between fixed StringFog texts.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

// for-style loop: init; condition; step; body
public final class LoopNode
  extends BaseResolver
{
  /**
   * init and step may be null and are then skipped. condition and body are used without null
   * checks, so both must be set.
   */
  public final ResultSource init;
  public final ResultSource condition;
  public final ResultSource step;
  public final BaseResolver body;
  
  public LoopNode(ResultSource paramResultSource1, ResultSource paramResultSource2, ResultSource paramResultSource3, BaseResolver paramBaseResolver)
  {
    init = paramResultSource1;
    condition = paramResultSource2;
    step = paramResultSource3;
    body = paramBaseResolver;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    // The cast below throws ClassCastException if super.equals ever accepts an object that is not
    // a LoopNode.
    if (!super.equals(paramObject)) {
      return false;
    }
    LoopNode localLoopNode = (LoopNode)paramObject;
    if (init != null ? !init.equals(localLoopNode.init) : localLoopNode.init != null) {
      return false;
    }
    if (condition != null ? !condition.equals(localLoopNode.condition) : localLoopNode.condition != null) {
      return false;
    }
    if (step != null ? !step.equals(localLoopNode.step) : localLoopNode.step != null) {
      return false;
    }
    if (body != null) {
      return body.equals(localLoopNode.body);
    }
    return localLoopNode.body == null;
  }
  
  @Override
  public final int hashCode()
  {
    // Combines the four parts with multiplier 31, using 0 for null parts. Example: init hash 2
    // with all other parts null gives 62, then 1922, then 59582. State checked only by
    // super.equals is left out, which keeps hashes equal for equal nodes.
    int i = (init != null ? init.hashCode() : 0) * 31;
    int j = (i + (condition != null ? condition.hashCode() : 0)) * 31;
    int k = (j + (step != null ? step.hashCode() : 0)) * 31;
    return k + (body != null ? body.hashCode() : 0);
  }
  
  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    // A null init or step is omitted from the text, while a null condition or body prints as null.
    localStringBuilder.append(StringFog.decrypt("", ""));
    if (init != null) {
      localStringBuilder.append(init);
    }
    localStringBuilder.append(StringFog.decrypt("", ""));
    localStringBuilder.append(condition);
    localStringBuilder.append(StringFog.decrypt("", ""));
    if (step != null) {
      localStringBuilder.append(step);
    }
    localStringBuilder.append(StringFog.decrypt("", ""));
    localStringBuilder.append(body);
    return localStringBuilder.toString();
  }
  
  @Override
  public final ResultValue resolve(EventLogger paramEventLogger, ActivityTracker2 paramActivityTracker2)
  {
    if (init != null) {
      init.resolveChain(paramEventLogger, paramActivityTracker2);
    }
    // The condition is resolved again before every iteration, including the first. If it is false
    // at once, the body never runs.
    while (condition.resolveChain(paramEventLogger, paramActivityTracker2).asBoolean())
    {
      ResultValue localResultValue = body.resolveChain(paramEventLogger, paramActivityTracker2);
      // A failed body stops the loop. The method still returns an empty ResultValue, so the
      // failure is not passed to the caller.
      if (localResultValue.failed) {
        break;
      }
      // A flagged body result is returned as-is and immediately, without running step.
      if (localResultValue.flagged) {
        return localResultValue;
      }
      // Step runs only after a body result that was neither failed nor flagged.
      if (step != null) {
        step.resolveChain(paramEventLogger, paramActivityTracker2);
      }
    }
    // Normal completion and failure both return a ResultValue holding null.
    return new ResultValue(null);
  }
  
  @Override
  public final int count(EventLogger paramEventLogger)
  {
    // Always reports 0, whatever the logger.
    return 0;
  }
  
  @Override
  public final int size()
  {
    // Size is the body's size alone; init, condition and step add nothing.
    return body.size();
  }
}
