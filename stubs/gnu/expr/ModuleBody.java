package gnu.expr;

import gnu.mapping.CallContext;

/** Stand-in for Kawa's ModuleBody: a module whose procedures apply1 and match1 pick by selector. */
public class ModuleBody {
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw new IllegalArgumentException("no procedure with selector " + method.selector);
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return -1;
  }
}
