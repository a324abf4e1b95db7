/*
 * One-argument callback that casts its argument to String and writes it into the fragment's path
 * label. The fragment's binding must already exist.
 */
package calllog.ui;

import jb.j_2;

import app.function.l_2;

import ub.k_2;

public final class HeaderTextLambda extends k_2 implements l_2 {
   public final BackupCallLogsFragment fragment;

   public HeaderTextLambda(BackupCallLogsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      String text = (String)value;
      f.b_2.x(text, "it");
      this.fragment.getBinding().tvPath.setText(text);
      return j_2.a;
   }
}
