package gnu.mapping;

/** Stand-in for Kawa's Values: only empty, meaning no value. */
public class Values {
  public static final Values empty = new Values();
}
