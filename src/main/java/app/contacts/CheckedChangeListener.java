/*
 * Relays a checked-state change to the owning fragment, passing the new state to its adapter's
 * selectAll and then calling updateButtons.
 */
package app.contacts;

import android.widget.CompoundButton;

import app.list.ContactsAdapter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final ArchivedContactsFragment owner;

   public CheckedChangeListener(ArchivedContactsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      ArchivedContactsFragment owner = this.owner;
      int flag = ArchivedContactsFragment.DEFAULT_FLAG;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
      ContactsAdapter adapter = owner.adapter;
      // With no adapter the selection step is skipped, but updateButtons still runs.
      if (adapter != null) {
         adapter.selectAll(isChecked);
      }

      owner.updateButtons();
   }
}
