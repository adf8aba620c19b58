/*
 * Checks the group screen: each record becomes a list item plus an id in the global list, and a
 * record that fails stops the run.
 */
package io.zaldatec.mac_terafam.gemini;

import static org.junit.Assert.*;

import com.google.youngandroid.runtime;
import java.util.Arrays;
import org.junit.Test;

public class ScrGrupTest {
   @Test
   public void listsGroups() throws Throwable {
      scr_grup screen = new scr_grup();
      screen.DataReceived(Arrays.asList("7^Keluarga^^kel.png", "9^Kantor^Rekan kerja^kantor.png"));
      assertEquals(Arrays.asList(Arrays.asList("Keluarga", "", "kel.png"), Arrays.asList("Kantor", "Rekan kerja", "kantor.png")), screen.ListView1.items);
      assertEquals(Arrays.asList("7", "9"), runtime.lookupGlobalVarInCurrentFormEnvironment(scr_grup.Lit18, null));
   }

   @Test
   public void recordWithMissingFieldAddsNothing() throws Throwable {
      scr_grup screen = new scr_grup();
      try {
         // The second record has three fields, so reading its fourth fails after the first record
         // was fully handled.
         screen.DataReceived(Arrays.asList("7^Keluarga^Grup^kel.png", "9^Kantor^Rekan kerja"));
         fail();
      } catch (runtime.YailRuntimeError e) {
         assertEquals("Select list item: index 4 is outside a list of length 3", e.getMessage());
      }
      // The failing record left neither an item nor an id behind.
      assertEquals(Arrays.asList(Arrays.asList("Keluarga", "Grup", "kel.png")), screen.ListView1.items);
      assertEquals(Arrays.asList("7"), runtime.lookupGlobalVarInCurrentFormEnvironment(scr_grup.Lit18, null));
   }
}
