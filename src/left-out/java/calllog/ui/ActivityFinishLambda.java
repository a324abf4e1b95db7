/*
 * Zero-argument callback that RestoreProgressObserver passes to DialogUtils.showDialog after a
 * successful restore. Invoking it calls AdsPermissionHelper.showInterstitialAd2 on the held
 * CallLogsActivity and returns j_2.a.
 */
package calllog.ui;

import com.us.backup.ui.calllogs.CallLogsActivity;

import jb.j_2;

import app.function.a_2;

import ub.k_2;

import app.util.AdsPermissionHelper;

public final class ActivityFinishLambda extends k_2 implements a_2 {
   public final CallLogsActivity activity;

   public ActivityFinishLambda(CallLogsActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      AdsPermissionHelper.showInterstitialAd2(this.activity);
      return j_2.a;
   }
}
