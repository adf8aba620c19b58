/*
 * Command-line driver for the two screens. The first argument picks the chat screen when it is
 * exactly "chat", and the group screen for anything else. The remaining arguments become the
 * record list. Each entry the screen's view collected is printed on its own line, and for groups
 * the global id list is printed last. A YAIL runtime error ends the run with its message on stderr
 * and exit status 1.
 */
package io.zaldatec.mac_terafam.gemini;

import com.google.youngandroid.runtime;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Does the host's part for one screen: `chat REC...` or `grup REC...` hands the records over and prints what the screen shows. */
public class Host {
   public static void main(String[] args) throws Throwable {
      // At least one argument is needed, because with none subList(1, 0) throws before the try and
      // so bypasses the exit-status handling.
      List<String> records = Arrays.asList(args).subList(1, args.length);
      try {
         if (args[0].equals("chat")) {
            scr_chat screen = new scr_chat();
            screen.DataReceived(records);
            screen.ChatView1.messages.forEach(Host::print);
         } else {
            scr_grup screen = new scr_grup();
            screen.DataReceived(records);
            screen.ListView1.items.forEach(Host::print);
            print((List<?>) runtime.lookupGlobalVarInCurrentFormEnvironment(scr_grup.Lit18, null));
         }
      } catch (runtime.YailRuntimeError e) {
         System.err.println(e.getMessage());
         System.exit(1);
      }
   }

   static void print(List<?> values) {
      // Strings are quoted and everything else goes through String.valueOf, so a message prints as
      // ("", "Budi", "hai", "10:03", "dibaca", false).
      System.out.println(values.stream().map(v -> v instanceof String ? "\"" + v + "\"" : String.valueOf(v)).collect(Collectors.joining(", ", "(", ")")));
   }
}
