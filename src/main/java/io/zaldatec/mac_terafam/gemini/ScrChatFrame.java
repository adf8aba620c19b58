/*
 * Shows one entry from a list of '^'-separated records: select takes the entry at an index in
 * data, splits it into the shared rec field, and branches on the kind field. Text records are
 * passed to method Lit263 of component Lit114 as six arguments ending in a boolean. Any other kind
 * returns either FALSE or an empty Values. apply1 and match1 route calls made through selectFn to
 * select, so data must already hold the list when that procedure is invoked.
 */
package io.zaldatec.mac_terafam.gemini;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class ScrChatFrame extends ModuleBody {
   /**
    * The list of raw '^'-separated strings that select indexes into; this class reads it but never
    * assigns it.
    */
   Object data;
   /**
    * Holds the split fields of the most recently selected entry; each select call overwrites it
    * and re-reads it before every field lookup.
    */
   Object rec;
   /**
    * Wraps select as a procedure with selector 1; 4097 packs a minimum and a maximum of one
    * argument in Kawa's arity encoding.
    */
   final ModuleMethod selectFn = new ModuleMethod(this, 1, null, 4097);

   /**
    * Returns the component call's result for "teks" records, FALSE for "gambar" records and
    * Values.empty for anything else.
    */
   Object select(Object index) {
      Object list;
      // A Package value is treated as unbound, so it raises the runtime's "Unbound Variable" error
      // instead of being used as the list.
      if (this.data instanceof Package) {
         list = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit253), " is not bound in the current context"}), "Unbound Variable");
      } else {
         list = this.data;
      }

      if (index instanceof Package) {
         index = runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit254), " is not bound in the current context"}), "Unbound Variable");
      }

      // Each entry is a '^'-separated record
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(list, index), scr_chat.Lit255, "select list item");
      // For example, "a^b^c" splits into three fields, and the Lit constants below pick positions
      // out of that result.
      this.rec = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(item, "^"), scr_chat.Lit256, "split");

      Object record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
      Object kind = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit258), scr_chat.Lit259, "select list item");
      // Only a result that is exactly Boolean.FALSE counts as false, so only a kind equal to
      // "teks" takes this branch.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(kind, "teks"), scr_chat.Lit260, "=") != Boolean.FALSE) {
         record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
         Object sender = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit126), scr_chat.Lit261, "select list item");
         // Records whose sender field equals "sender" get a blank leading slot in place of one
         // field, so this branch reads three fields instead of four.
         if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(sender, "sender"), scr_chat.Lit262, "=") != Boolean.FALSE) {
            Pair args = LList.list1("");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object first = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit264), scr_chat.Lit265, "select list item");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object second = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit47), scr_chat.Lit266, "select list item");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object third = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit69), scr_chat.Lit267, "select list item");
            // chain4 appends after the initial "", and chain1 then adds TRUE, giving the six
            // arguments "", "", first, second, third, TRUE.
            LList.chain1(LList.chain4(args, "", first, second, third), Boolean.TRUE);
            return runtime.callComponentMethod(scr_chat.Lit114, scr_chat.Lit263, args, scr_chat.Lit268);
         } else {
            // This branch starts with the same single "" that the sender branch uses.
            Pair args = LList.list1("");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object first = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit25), scr_chat.Lit269, "select list item");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object second = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit264), scr_chat.Lit270, "select list item");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object third = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit47), scr_chat.Lit271, "select list item");
            record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
            Object fourth = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit69), scr_chat.Lit272, "select list item");
            // The result is "", first, second, third, fourth, FALSE, which keeps the six-argument
            // shape of the sender branch but ends with the opposite flag.
            LList.chain1(LList.chain4(args, first, second, third, fourth), Boolean.FALSE);
            return runtime.callComponentMethod(scr_chat.Lit114, scr_chat.Lit263, args, scr_chat.Lit273);
         }
      } else {
         record = this.rec instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(new Object[]{"The variable ", runtime.getDisplayRepresentation(scr_chat.Lit257), " is not bound in the current context"}), "Unbound Variable") : this.rec;
         // The kind field is looked up again from rec, not reused from the earlier lookup.
         kind = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(record, scr_chat.Lit258), scr_chat.Lit274, "select list item");
         // Neither result here calls the component; "gambar" yields FALSE, and every other kind
         // yields an empty multiple value.
         return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(kind, "gambar"), scr_chat.Lit275, "=") != Boolean.FALSE ? Boolean.FALSE : Values.empty;
      }
   }

   public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
      // Selector 1 is the only one handled here; any other selector is passed to ModuleBody.
      return moduleMethod.selector == 1 ? this.select(arg1) : super.apply1(moduleMethod, arg1);
   }

   public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
      if (moduleMethod.selector == 1) {
         // Storing the argument, the procedure and pc 1 lets the later call reach select with
         // arg1; returning 0 reports a successful match.
         callContext.value1 = arg1;
         callContext.proc = moduleMethod;
         callContext.pc = 1;
         return 0;
      } else {
         return super.match1(moduleMethod, arg1, callContext);
      }
   }
}
