/*
 * Turns a list of caret-separated records into chat messages. The constructor resets the shared
 * form environment and registers ChatView1 by name. DataReceived then gives the whole list to a
 * fresh ScrChatFrame, which handles one record per 1-based position.
 */
package io.zaldatec.mac_terafam.gemini;

import com.google.appinventor.components.runtime.ChatView;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.lists.Pair;

import java.util.List;

/** The chat screen: its chat view, and the constants ScrChatFrame reads. A record is kind^sender^name^text^time^status. */
public class scr_chat {
   static final Object Lit258 = 1, Lit126 = 2, Lit25 = 3, Lit264 = 4, Lit47 = 5, Lit69 = 6;
   static final Object Lit114 = "ChatView1", Lit263 = "AddMessage", Lit253 = "data", Lit254 = "index", Lit257 = "rec";
   static final Object Lit255 = LList.list2("list", "number"), Lit259 = Lit255, Lit261 = Lit255, Lit265 = Lit255, Lit266 = Lit255, Lit267 = Lit255, Lit269 = Lit255, Lit270 = Lit255, Lit271 = Lit255, Lit272 = Lit255, Lit274 = Lit255;
   static final Object Lit256 = LList.list2("text", "text"), Lit260 = LList.list2("any", "any"), Lit262 = Lit260, Lit275 = Lit260;
   static final Pair Lit268 = LList.list1("text"), Lit273 = Lit268;
   static {
      // Grows Lit268 in place to text, text, text, text, text, boolean: six types, matching
      // AddMessage's parameters. Lit273 is the same Pair, so it sees all six.
      LList.chain1(LList.chain4(Lit268, "text", "text", "text", "text"), "boolean");
   }
   public final ChatView ChatView1 = new ChatView();

   public scr_chat() {
      // This clears every name an earlier screen registered, so it must run before the
      // registration below.
      runtime.setThisForm();
      runtime.addToCurrentFormEnvironment(Lit114, ChatView1);
   }

   /** Called by the host when the chat records arrive. */
   public void DataReceived(Object data) throws Throwable {
      ScrChatFrame frame = new ScrChatFrame();
      frame.data = data;
      // Positions run from 1 to size, as yail-list-get-item counts. An error on one record stops
      // the loop, and earlier records' messages stay added.
      for (int i = 1; i <= ((List<?>) data).size(); i++) frame.selectFn.apply1(i);
   }
}
