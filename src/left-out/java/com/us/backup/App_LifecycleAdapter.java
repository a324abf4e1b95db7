/*
 * Runs App.onMoveToForeground when an owner's lifecycle reaches ON_START and ignores every other
 * event and any-event dispatch; a supplied CallLogger's calledMethods map lets that call happen
 * only once per logger.
 */
package com.us.backup;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import calls.CallLogger;
import lifecycle.Owner;

import java.util.Map;

public class App_LifecycleAdapter implements GeneratedAdapter {
  public final App app;

  public App_LifecycleAdapter(App app) {
    this.app = app;
  }

  @Override
  public void callMethods(Owner owner, Lifecycle.Event event, boolean onAny, CallLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Each method is called at most once per logger; bit 1 marks it as already called.
        Integer mask = (Integer) ((Map) logger.calledMethods).get("onMoveToForeground");
        int previous;
        if (mask != null) {
          previous = mask;
        } else {
          previous = 0;
        }
        boolean alreadyCalled = (previous & 1) != 0;
        ((Map) logger.calledMethods).put("onMoveToForeground", previous | 1);
        if (alreadyCalled) {
          return;
        }
      }
      app.onMoveToForeground();
    }
  }
}
