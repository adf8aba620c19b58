package com.google.youngandroid;

import gnu.expr.ModuleMethod;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

/** Stand-in for App Inventor's YAIL runtime: the primitives and form environment the screens call. A YAIL list is a java.util.List. */
public class runtime {
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod(null, 1, "yail-list-get-item", 8194);
  public static final ModuleMethod string$Mnsplit = new ModuleMethod(null, 2, "string-split", 8194);
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod(null, 3, "yail-equal?", 8194);
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod(null, 4, "yail-list-add-to-list!", 8194);
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  static final Map<Object, Object> env = new HashMap<>();

  public static class YailRuntimeError extends RuntimeException {
    public final Object errorType;

    YailRuntimeError(Object message, Object errorType) {
      super(String.valueOf(message));
      this.errorType = errorType;
    }
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(message, errorType);
  }

  public static Object getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  public static void setThisForm() {
    env.clear();
  }

  /** Registers a component or a global variable of the current form. */
  public static void addToCurrentFormEnvironment(Object name, Object value) {
    env.put(name, value);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Object name, Object otherwise) {
    return env.getOrDefault(name, otherwise);
  }

  static List<Object> coerce(Object args, Object argTypes, Object name) {
    List<Object> out = new ArrayList<>();
    for (Object v : (List<?>) args) {
      Object type = ((List<?>) argTypes).get(out.size());
      // Any java.util.List passes as list unchanged here, while App Inventor's runtime works with
      // YailList objects.
      if (type.equals("any") || type.equals("list") && v instanceof List || type.equals("boolean") && v instanceof Boolean || type.equals("number") && v instanceof Number) out.add(v);
      else if (type.equals("text") && v != null) out.add(getDisplayRepresentation(v));
      else signalRuntimeError(name + ": cannot use " + getDisplayRepresentation(v) + " as " + type, "Bad arguments to " + name);
    }
    return out;
  }

  @SuppressWarnings("unchecked")
  public static Object callYailPrimitive(ModuleMethod prim, Object args, Object argTypes, String name) {
    List<Object> a = coerce(args, argTypes, name);
    Object x = a.get(0), y = a.get(1);
    switch (prim.selector) {
      case 1:
        List<?> list = (List<?>) x;
        int i = ((Number) y).intValue();
        return i >= 1 && i <= list.size() ? list.get(i - 1) : signalRuntimeError("Select list item: index " + i + " is outside a list of length " + list.size(), "Invalid list index");
      case 2:
        return new ArrayList<Object>(Arrays.asList(((String) x).split(Pattern.quote((String) y), -1)));
      case 3:
        return Boolean.valueOf(Objects.equals(x, y));
      default:
        ((List<Object>) x).add(y);
        return $Stthe$Mnnull$Mnvalue$St;
    }
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object argTypes) {
    Object c = env.get(component);
    if (c == null) return signalRuntimeError("Unknown component " + component, "Unknown component");
    List<Object> a = coerce(args, argTypes, method);
    for (Method m : c.getClass().getMethods())
      if (m.getName().equals(method) && m.getParameterCount() == a.size())
        try {
          return m.invoke(c, a.toArray());
        } catch (ReflectiveOperationException e) {
          throw new RuntimeException(e);
        }
    return signalRuntimeError("Unknown method " + method + " of " + component, "Unknown method");
  }
}
