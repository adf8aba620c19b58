package gnu.lists;

import java.util.AbstractList;

/** Stand-in for Kawa's LList: a chain of Pairs ending in Empty, readable as a java.util.List. */
public class LList extends AbstractList<Object> {
  public static final LList Empty = new LList();

  /**
   * Reading past the end fails here with a ClassCastException on Empty, where Kawa raises
   * IndexOutOfBoundsException.
   */
  public Object get(int i) {
    Pair p = (Pair) this;
    for (; i > 0; i--) p = (Pair) p.cdr;
    return p.car;
  }

  public int size() {
    int n = 0;
    for (Object l = this; l instanceof Pair; l = ((Pair) l).cdr) n++;
    return n;
  }

  public static Pair list1(Object a) {
    return new Pair(a, Empty);
  }

  public static Pair list2(Object a, Object b) {
    return new Pair(a, list1(b));
  }

  public static Pair list3(Object a, Object b, Object c) {
    return new Pair(a, list2(b, c));
  }

  /** Links a new pair holding a after p and returns it. */
  public static Pair chain1(Pair p, Object a) {
    return (Pair) (p.cdr = list1(a));
  }

  public static Pair chain4(Pair p, Object a, Object b, Object c, Object d) {
    return chain1(chain1(chain1(chain1(p, a), b), c), d);
  }
}
