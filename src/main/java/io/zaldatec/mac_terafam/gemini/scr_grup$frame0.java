/*
 * Holds per-call state for a one-argument procedure that takes a list index. match1 and apply1
 * route selector 1 to addItemsFor. addItemsFor reads the item at that index from $data, splits it
 * on "^", and stores the parts in the shared field $rec before reading fields from it. $data must
 * be set on the frame before the procedure runs.
 */
package io.zaldatec.mac_terafam.gemini;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class scr_grup$frame0 extends ModuleBody
{
  Object $rec;
  /**
   * Selector 1 is the value that match1 and apply1 test to dispatch to addItemsFor.
   */
  final ModuleMethod addItemsForFn = new ModuleMethod(this, 1, null, 4097);
  Object $data;

  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext)
  {
    int i;
    // On a selector match, the argument and procedure are stored in the call context with pc 1,
    // and 0 is returned as the match result; any other selector is left to ModuleBody.
    if (moduleMethod.selector == 1) {
      callContext.value1 = object; callContext.proc = moduleMethod; callContext.pc = 1; i = 0;
    }
    else i = super.match1(moduleMethod, object, callContext);
    return i;
  }

  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    // Only selector 1 runs addItemsFor; any other selector goes to the superclass.
    return moduleMethod.selector == 1 ? addItemsFor(object) : super.apply1(moduleMethod, object);
  }

  // Splits the selected data entry on "^", passes its fields to the component method
  // and adds one of them to the global list.
  Object addItemsFor(Object number)
  {
    Object dataValue;
    
    // A Package value marks an unbound variable, so reading it reports an "Unbound Variable"
    // runtime error instead of using the value.
    if ($data instanceof Package)
      dataValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(scr_grup.Lit184), " is not bound in the current context" }), "Unbound Variable");
    else {
      dataValue = $data;
    }
    Object numberValue;
    if (number instanceof Package)
      numberValue = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(scr_grup.Lit185), " is not bound in the current context" }), "Unbound Variable");
    else {
      numberValue = number;
    }
    Object entry = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(dataValue, numberValue), scr_grup.Lit186, "select list item");
    // $rec must be assigned before the reads below. For example, an entry "a^b^c" becomes a
    // three-element list.
    $rec = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(entry, "^"), scr_grup.Lit187, "split");
    
    Object rec1;
    // Each read of $rec repeats the unbound check, because $rec is a field shared on the frame.
    if ($rec instanceof Package)
      rec1 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(scr_grup.Lit189), " is not bound in the current context" }), "Unbound Variable");
    else {
      rec1 = $rec;
    }
    Object field1 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(rec1, scr_grup.Lit190), scr_grup.Lit191, "select list item");
    
    Object rec2;
    if ($rec instanceof Package)
      rec2 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(scr_grup.Lit189), " is not bound in the current context" }), "Unbound Variable");
    else {
      rec2 = $rec;
    }
    Object field2 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(rec2, scr_grup.Lit31), scr_grup.Lit192, "select list item");
    
    Object rec3;
    if ($rec instanceof Package)
      rec3 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(scr_grup.Lit189), " is not bound in the current context" }), "Unbound Variable");
    else {
      rec3 = $rec;
    }
    Object field3 = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(rec3, scr_grup.Lit74), scr_grup.Lit193, "select list item");
    
    // All three fields are read before the component method is called, and they are passed in that
    // order.
    runtime.callComponentMethod(scr_grup.Lit4, scr_grup.Lit188, LList.list3(field1, field2, field3), scr_grup.Lit194);
    
    // If the global is missing, the runtime's null value is used.
    Object globalList = runtime.lookupGlobalVarInCurrentFormEnvironment(scr_grup.Lit18, runtime.$Stthe$Mnnull$Mnvalue$St);
    
    Object rec4;
    if ($rec instanceof Package)
      rec4 = runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(scr_grup.Lit189), " is not bound in the current context" }), "Unbound Variable");
    else {
      rec4 = $rec;
    }
    Object grupId = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(rec4, scr_grup.Lit90), scr_grup.Lit195, "select list item");
    // The result of appending grupId to the global list is what addItemsFor returns.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(globalList, grupId), scr_grup.Lit196, "add items to list");
  }
}
