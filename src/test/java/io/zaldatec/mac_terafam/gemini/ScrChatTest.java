/*
 * Checks the chat screen end to end through the runtime stubs: which records become messages, and
 * the errors raised for a short record and for data that is not a list.
 */
package io.zaldatec.mac_terafam.gemini;

import static org.junit.Assert.*;

import com.google.youngandroid.runtime;
import java.util.Arrays;
import org.junit.Test;

public class ScrChatTest {
   @Test
   public void showsTeksRecordsOnly() throws Throwable {
      scr_chat screen = new scr_chat();
      // Only the two teks records appear. "suara^budi" has two fields yet raises nothing, so the
      // kind is read before the other fields.
      screen.DataReceived(Arrays.asList("teks^sender^^halo^10:01^terkirim", "gambar^budi^Budi^a.jpg^10:02^dibaca", "teks^budi^Budi^hai^10:03^dibaca", "suara^budi"));
      assertEquals(Arrays.asList(Arrays.asList("", "", "halo", "10:01", "terkirim", true), Arrays.asList("", "Budi", "hai", "10:03", "dibaca", false)), screen.ChatView1.messages);
   }

   @Test
   public void errors() throws Throwable {
      try {
         // This record has five fields, so reading field 6 fails.
         new scr_chat().DataReceived(Arrays.asList("teks^budi^Budi^hai^10:03"));
         fail();
      } catch (runtime.YailRuntimeError e) {
         assertEquals("Select list item: index 6 is outside a list of length 5", e.getMessage());
      }
      ScrChatFrame frame = new ScrChatFrame();
      // A Package is not a list, and selectFn reports data as unbound.
      frame.data = String.class.getPackage();
      try {
         frame.selectFn.apply1(1);
         fail();
      } catch (runtime.YailRuntimeError e) {
         assertEquals("The variable data is not bound in the current context", e.getMessage());
         assertEquals("Unbound Variable", e.errorType);
      }
   }
}
