package gnu.expr;

import gnu.mapping.CallContext;

/** Stand-in for Kawa's ModuleMethod: procedure number selector of a module. */
public class ModuleMethod {
  final ModuleBody module;
  public final int selector;

  /**
   * The name and numArgs arguments are ignored here, while Kawa's ModuleMethod keeps both.
   */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
  }

  /** As in Kawa: the module's match1 fills a CallContext, then its apply1 runs on what is there. */
  public Object apply1(Object arg1) throws Throwable {
    CallContext ctx = new CallContext();
    if (module.match1(this, arg1, ctx) != 0) throw new IllegalArgumentException("no procedure with selector " + selector);
    return ctx.proc.module.apply1(ctx.proc, ctx.value1);
  }
}
