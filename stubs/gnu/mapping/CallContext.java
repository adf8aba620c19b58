package gnu.mapping;

import gnu.expr.ModuleMethod;

/** Stand-in for Kawa's CallContext: what match1 leaves for apply1. */
public class CallContext {
  public Object value1;
  public ModuleMethod proc;
  public int pc;
}
