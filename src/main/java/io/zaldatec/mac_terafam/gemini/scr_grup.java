/*
 * Holds the group screen's list view, a global list of group ids and the constants its frame
 * reads. Constructing it resets the shared form environment and registers both. DataReceived lets
 * a fresh scr_grup$frame0 handle each record by its 1-based position.
 */
package io.zaldatec.mac_terafam.gemini;

import com.google.appinventor.components.runtime.ListView;
import com.google.youngandroid.runtime;

import gnu.lists.LList;

import java.util.ArrayList;
import java.util.List;

/** The group screen: its list view, its global list of group ids, and the constants scr_grup$frame0 reads. A record is id^name^info^photo. */
public class scr_grup {
   static final Object Lit90 = 1, Lit190 = 2, Lit31 = 3, Lit74 = 4;
   static final Object Lit4 = "ListView1", Lit188 = "AddItem", Lit18 = "g$grup_ids", Lit184 = "data", Lit185 = "number", Lit189 = "rec";
   static final Object Lit186 = LList.list2("list", "number"), Lit191 = Lit186, Lit192 = Lit186, Lit193 = Lit186, Lit195 = Lit186;
   /**
    * Lit194 has three text entries, like AddItem's parameters, and Lit196 has the list-then-any
    * shape of yail-list-add-to-list!.
    */
   static final Object Lit187 = LList.list2("text", "text"), Lit194 = LList.list3("text", "text", "text"), Lit196 = LList.list2("list", "any");
   public final ListView ListView1 = new ListView();

   public scr_grup() {
      runtime.setThisForm();
      runtime.addToCurrentFormEnvironment(Lit4, ListView1);
      // This must be a growable list, because yail-list-add-to-list! calls add on it. The ids land
      // in it as text, such as "7".
      runtime.addToCurrentFormEnvironment(Lit18, new ArrayList<Object>());
   }

   /** Called by the host when the group records arrive. */
   public void DataReceived(Object data) throws Throwable {
      scr_grup$frame0 frame = new scr_grup$frame0();
      frame.$data = data;
      for (int i = 1; i <= ((List<?>) data).size(); i++) frame.addItemsForFn.apply1(i);
   }
}
