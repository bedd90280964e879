package com.ironsource.adqualitysdk.sdk.ads;

import java.math.BigDecimal;

public abstract class CompareExpression extends TwoStepRequest {
  public CompareExpression(AbstractResolver left, AbstractResolver right) {
    super(left, right);
  }

  @Override
  public final ResultValue resolve(EventLogger environment, AdEventManager eventSink) {
    Object left = first.resolveChain(environment, eventSink).value;
    Object right = second.resolveChain(environment, eventSink).value;
    try {
      BigDecimal decLeft = new BigDecimal(left.toString());
      BigDecimal decRight = new BigDecimal(right.toString());
      return new ResultValue(compareInts(decLeft.compareTo(decRight)));
    } catch (Exception e) {
      if ((left instanceof String) && (right instanceof String)) {
        return new ResultValue(compareStrings((String) left, (String) right));
      } else {
        return new ResultValue(compareObjects(left, right));
      }
    }
  }

  public abstract boolean compareInts(int cmp);

  public abstract boolean compareStrings(String left, String right);

  public abstract boolean compareObjects(Object left, Object right);
}
