package kawa.lib;

/** Stand-in for Kawa's kawa.lib.strings: only string-append. */
public class strings {
  public static CharSequence stringAppend(Object[] args) {
    StringBuilder s = new StringBuilder();
    for (Object a : args) s.append(a);
    return s.toString();
  }
}
