package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the chat screen's on-screen chat view: it keeps each message it is given, in order. */
public class ChatView {
  public final List<List<Object>> messages = new ArrayList<>();

  public void AddMessage(String avatar, String name, String text, String time, String status, boolean mine) {
    messages.add(Arrays.asList(avatar, name, text, time, status, mine));
  }
}
