package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the group screen's on-screen list view: it keeps each item it is given, in order. */
public class ListView {
  public final List<List<Object>> items = new ArrayList<>();

  public void AddItem(String mainText, String detailText, String image) {
    items.add(Arrays.asList(mainText, detailText, image));
  }
}
