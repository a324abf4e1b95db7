/*
 * Zero-argument callback that forwards its stored BackupActionType to the fragment's CallLogsHost
 * through startAction. It reads listener at invoke time, so once the fragment is detached it does
 * nothing and returns null instead of j_2.a.
 */
package calllog.ui;

import com.us.backup.model.BackupActionType;

import jb.j_2;

import app.function.a_2;

import ub.k_2;

public final class DispatchActionLambda extends k_2 implements a_2 {
   public final BackupCallLogsFragment fragment;
   public final BackupActionType actionType;

   public DispatchActionLambda(BackupCallLogsFragment fragment, BackupActionType actionType) {
      super(0);
      this.fragment = fragment;
      this.actionType = actionType;
   }

   @Override
   public final Object invoke() {
      CallLogsHost listener = this.fragment.listener;
      j_2 result;
      if(listener != null) {
         listener.startAction(this.actionType);
         result = j_2.a;
      } else {
         result = null;
      }

      return result;
   }
}
