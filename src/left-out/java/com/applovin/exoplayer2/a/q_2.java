/*
 * Bundles many unrelated one-method callbacks into one class that holds a single target object,
 * and each callback casts that target to the type it needs before acting on it. An instance
 * therefore works only for the callback that matches the object given to the constructor, and
 * calling any other callback throws ClassCastException at the cast. Most callbacks just forward
 * their arguments to the target or to a static helper. A few do the work here, such as starting an
 * activity, deleting call-log backups or changing accessibility importance.
 */
package com.applovin.exoplayer2.a;

import all.backup.restore.R;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.us.backup.ui.MainMenu;
import com.us.backup.ui.calllogs.CallLogsActivity;
import com.us.backup.ui.sms.SmsActivity;
import com.yandex.mobile.ads.exo.offline.e_2;
import com.yandex.mobile.ads.impl.wg;

import actions.ActionRunner;
import ads.AdsController;
import app.archive.ChangeObserver;
import crashlytics.NativeComponent;
import crashlytics.NativeComponentProxy;
import deferred.DeferredValue;
import deferred.ValueProvider;
import dialogbase.DialogHolder;
import dialogs.ConfirmDialogs;
import functions.UnaryFunction;
import app.backup.repo.BackupFilesRepo;
import app.backup.repo.CallLogDeleteAllBackupsCoroutine;
import app.util.DialogUtils;
import utils.PathPicker;
import viewmodel.CallLogViewModel;

/** Shared implementation of several single-method callbacks around the object {@code c}. */
public final class q_2
    implements p_2.a_2,
    com.applovin.exoplayer2.h.s_2.a_2,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    DeferredValue.Handler,
    ActionRunner.OnCompletedListener,
    PathPicker.OnPathSelectedListener,
    ConfirmDialogs.ConfirmCallback,
    wg.a_2,
    AppLovinSdk.SdkInitializationListener {
  /**
   * Target shared by every callback; its runtime type decides which callback may be called.
   */
  public final Object c;

  public q_2(Object target) {
    c = target;
  }

  @Override
  public final void a(long first, long second, long third) {
    // Passes the three values unchanged and in order, with the target as the first argument.
    e_2.a((e_2) c, first, second, third);
  }

  @Override
  public final void onTokenAvailable(ValueProvider provider) {
    NativeComponentProxy proxy = (NativeComponentProxy) c;
    // Level 3 is Log.DEBUG, so the message appears only when debug logging is on for that tag; the
    // component is set either way.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    proxy.component.set((NativeComponent) provider.get());
  }

  @Override
  public final void onClick(DialogHolder holder) {
    CallLogsActivity callLogsActivity = (CallLogsActivity) c;
    ((ConfirmDialogs) holder).dismiss();
    String str = callLogsActivity.getString(R.string.deleting_backups);
    // The progress dialog is shown after the confirm dialog is dismissed and before deletion
    // starts, and it is kept on the activity so that other code can reach it.
    callLogsActivity.progressHud = DialogUtils.showProgress(callLogsActivity, str);
    CallLogViewModel callLogViewModel = callLogsActivity.viewModel4;
    // Deletion starts only when the activity already has its view model; otherwise only the
    // progress dialog appears.
    if (callLogViewModel != null) {
      BackupFilesRepo callLogsRepo = callLogViewModel.repository;
      MutableLiveData mutableLiveData = new MutableLiveData<>();
      // The repository serves as the coroutine scope; with an empty context and DEFAULT start, the
      // job is scheduled at once in that scope and reports into the new LiveData.
      kotlinx.coroutines.BuildersKt.launch(callLogsRepo, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CallLogDeleteAllBackupsCoroutine(callLogsRepo, mutableLiveData, null));
      // Observing after the launch loses no result, because LiveData gives a new observer the
      // latest value once the activity is started; the observer ends with the activity's
      // lifecycle.
      mutableLiveData.observe(callLogsActivity, new ChangeObserver(callLogsActivity, 2));
    }
  }

  @Override
  public final void onCompleted() {
    Context mainMenu = (MainMenu) c;
    mainMenu.startActivity(new Intent(mainMenu, SmsActivity.class));
  }

  @Override
  public final com.applovin.exoplayer2.h.s_2 createProgressiveMediaExtractor() {
    return com.applovin.exoplayer2.h.u_2.a_2.b((l_2) c);
  }

  public final void onPathSelected(String path) {
    UnaryFunction callback = (UnaryFunction) c;
    callback.invoke(path);
  }

  @Override
  public final void invoke(Object obj) {
    a_2.q((b_2.a_2) c, (b_2) obj);
  }

  @Override
  public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
    AdsController adsController = (AdsController) c;
    adsController.getLogger().log("AppLovin onInitialization complete called");
  }

  @Override
  public final void onTouchExplorationStateChanged(boolean enabled) {
    com.google.android.material.textfield.p_2 delegate = (com.google.android.material.textfield.p_2) c;
    AutoCompleteTextView autoCompleteTextView = delegate.e;
    // Nothing changes when there is no text field or when the check on it returns true.
    if (autoCompleteTextView == null || com.google.android.material.textfield.q_2.a(autoCompleteTextView)) {
      return;
    }
    // Touch exploration on gives 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) and off gives 1 (YES), so the
    // view is hidden from accessibility services only while touch exploration is enabled.
    ViewCompat.setImportantForAccessibility(delegate.d, enabled ? 2 : 1);
  }
}
