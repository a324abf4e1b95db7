/*
 * Select-all checkbox listener shared by two fragments, with type choosing which one: 0 casts the
 * fragment to ArchivedCallLogsFragment, and any other value casts it to ArchivedSmsFragment.
 * Either way it selects or clears every row in that fragment's adapter to match the box, then
 * recounts the button labels.
 */
package calllog.ui;

import android.widget.CompoundButton;

import app.backup.adapter.FileCheckableAdapter;

import base.BaseFragment;

import app.backup.install.ArchivedSmsFragment;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
   public final int type;
   public final BaseFragment fragment;

   public CheckedChangeHandler(BaseFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      // The type has to match the fragment's class, or the cast throws ClassCastException.
      switch(this.type) {
      case 0: {
         ArchivedCallLogsFragment callLogsFragment = (ArchivedCallLogsFragment)this.fragment;
         int mode = ArchivedCallLogsFragment.DEFAULT_MODE;
         f.b_2.x(callLogsFragment, "this$0");
         FileCheckableAdapter adapter = callLogsFragment.adapter;
         if(adapter != null) {
            adapter.selectAll(checked);
         }
         callLogsFragment.updateButtons();
         return;
      }
      default: {
         ArchivedSmsFragment smsFragment = (ArchivedSmsFragment)this.fragment;
         int mode = ArchivedSmsFragment.DEFAULT_MODE;
         f.b_2.x(smsFragment, "this$0");
         FileCheckableAdapter adapter = smsFragment.adapter;
         if(adapter != null) {
            adapter.selectAll(checked);
         }
         smsFragment.updateButtons();
         return;
      }
      }
   }
}
