/*
 * Holds three captured objects and a kind, and serves two roles. As a listener, it forwards an
 * event with the captured values to one of two static helpers. As a task continuation, it saves a
 * freshly fetched messaging token, announces the token when it has changed and passes it on.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import broadcast.IntentProcessor;
import firebase.AppInstance;
import text.Strings;

public final class r_2 implements p_2.a_2, SuccessContinuation {
  public final int c;
  public final Object d;
  public final Object e;
  public final Object f;

  public r_2(Object first, Object second, Object third, int kind) {
    // Kind 0 selects helper F; every other value selects J.
    c = kind;
    d = first;
    e = second;
    f = third;
  }

  @Override
  public final void invoke(Object obj) {
    switch (c) {
      case 0:
        a_2.F((b_2.a_2) d, (com.applovin.exoplayer2.v_2) e, (h_2) f, (b_2) obj);
        return;
      default:
        a_2.J((b_2.a_2) d, (j_2) e, (m_2) f, (b_2) obj);
        return;
    }
  }

  @Override
  public final Task then(Object obj) {
    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) d;
    String str = (String) this.e;
    com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3) this.f;
    String token = (String) obj;
    com.google.firebase.messaging.a_2 store = FirebaseMessaging.c(firebaseMessaging.d);
    String subtype = firebaseMessaging.d();
    String appVersion = firebaseMessaging.k.a();
    // The write happens under the store's lock and uses commit, which writes synchronously, so the
    // token is saved before any new-token intent is sent; if encoding returns null, nothing is
    // stored.
    synchronized (store) {
      String encoded = com.google.firebase.messaging.a_2.a_3.a(token, appVersion, System.currentTimeMillis());
      if (encoded != null) {
        SharedPreferences.Editor edit = store.a.edit();
        edit.putString(store.a(subtype, str), encoded);
        edit.commit();
      }
    }

    // A new-token intent is sent only when no token was cached or the cached one differs, and only
    // for the default app; an unchanged token sends nothing.
    if (cachedToken == null || !token.equals(cachedToken.a)) {
      AppInstance app = firebaseMessaging.a;
      app.ensureNotDeleted();
      if ("[DEFAULT]".equals(app.name)) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          StringBuilder builder = Strings.newBuilder("Invoking onNewToken for app: ");
          AppInstance currentApp = firebaseMessaging.a;
          currentApp.ensureNotDeleted();
          builder.append(currentApp.name);
          Log.d("FirebaseMessaging", builder.toString());
        }
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        intent.putExtra("token", token);
        new IntentProcessor(firebaseMessaging.d).process(intent);
      }
    }

    // The result is an already completed task that holds the same token.
    return Tasks.forResult(token);
  }
}
