package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class BlockStatement extends TypedTask {
   public final BaseResolver[] elements;

  public BlockStatement(ArrayList elements, byte lineno) {
    super(lineno);
    this.elements = new BaseResolver[elements.size()];
    elements.toArray(this.elements);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!super.equals(other)) return false;
    BlockStatement that = (BlockStatement) other;
    return Arrays.equals(this.elements, that.elements);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(this.elements);
  }

  @Override
  public final String toString() {
    StringBuilder str = (new StringBuilder()).append(StringFog.decrypt("", ""));
    for (BaseResolver item : elements) {
      for (int i = 0; i < type; i++) str.append("  ");
      str.append(item.toString()).append("\n");
    }
    for (int i = 0; i < type - 1; i++) str.append("  ");
    str.append(StringFog.decrypt("", ""));
    return str.toString();
  }

  @Override
  public final ResultValue evaluate(Environment environment, AdEventManager eventSink) {
    ResultValue result = new ResultValue(null);
    Environment scoped = new Environment(new HashMap(), environment, false);
    int save = environment.position;
    environment.position = 0;
    for (BaseResolver statement : elements) {
      result = statement.resolveChain(scoped, eventSink);
      if (result.flagged || result.failed || result.cached) {
        environment.position = save;
        return result;
      }
      environment.position++;
    }
    environment.position = save;
    return result;
  }

  @Override
  public final int encodedSize() {
    int size = 2;
    for (BaseResolver statement : elements) {
      size += statement.encodedSize();
    }
    return size;
  }

  @Override
  public final int encodedSizeAt(Environment environment) {
    int size = 1;
    for (int i = 0; i < environment.position; i++) {
      size += this.elements[i].encodedSize();
    }
    return size;
  }
}
