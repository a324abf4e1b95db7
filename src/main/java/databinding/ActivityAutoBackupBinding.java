/*
 * Binds the views of the auto-backup screen's layout to typed final fields under a single
 * LinearLayout root. inflate builds the view tree, optionally adds it to a parent, and then hands
 * the tree to bind. bind looks up every required child by id in a fixed order, throws on the first
 * one it cannot find, and only then calls the constructor. The constructor also fills a second set
 * of fields that refer to the same widget objects as the first set, so a read or change through
 * either name reaches one view. The binding holds nothing beyond these references, which are set
 * once at construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import all.backup.restore.R;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of R.layout.activity_auto_backup. */
public final class ActivityAutoBackupBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind, cast to LinearLayout; a root of any other type fails
     * with a ClassCastException inside bind.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnAutoBackup;
    @NonNull
    public final MaterialButton btnCancel;
    /**
     * Typed as a plain TextView, so only TextView calls are available on it.
     */
    @NonNull
    public final TextView btnStartBackupDate;
    @NonNull
    public final CardView cardApps;
    @NonNull
    public final CardView cardCalendar;
    @NonNull
    public final CardView cardCallLogs;
    @NonNull
    public final CardView cardContacts;
    /**
     * Unlike the other card fields, this one is a LinearLayout rather than a CardView.
     */
    @NonNull
    public final LinearLayout cardPath;
    @NonNull
    public final CardView cardSms;
    @NonNull
    public final Chip chipDrive;
    @NonNull
    public final ChipGroup chipGroupTarget;
    @NonNull
    public final Spinner spnrCycle;
    @NonNull
    public final TextView storageHeader;
    @NonNull
    public final CheckBox switchApps;
    @NonNull
    public final CheckBox switchCalendar;
    @NonNull
    public final CheckBox switchCallLogs;
    @NonNull
    public final CheckBox switchContacts;
    @NonNull
    public final CheckBox switchSms;
    @NonNull
    public final CheckBox switchWifiOnly;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvPath;

    /** The same views under the names the Java-generation listeners use. */
    @NonNull
    public final CheckBox calendarCheck;
    @NonNull
    public final CheckBox contactsSwitch;
    @NonNull
    public final CheckBox smsCheck;
    /**
     * scheduleText and saveButton are both btnAutoBackup, so a click listener set through one
     * replaces any listener set through the other.
     */
    @NonNull
    public final MaterialButton scheduleText;
    @NonNull
    public final MaterialButton saveButton;
    /**
     * Refers to the cancel button (btnCancel), not to a separate layout.
     */
    @NonNull
    public final MaterialButton savedLayout;
    /**
     * Refers to the Wi-Fi-only CheckBox (switchWifiOnly).
     */
    @NonNull
    public final CheckBox optionsLayout;
    @NonNull
    public final CheckBox appsSwitch;
    /**
     * contactsToggle, contactsSwitch and switchContacts all name the same CheckBox.
     */
    @NonNull
    public final CheckBox contactsToggle;
    @NonNull
    public final CheckBox checkboxCalendars;
    @NonNull
    public final CheckBox smsSwitch;
    @NonNull
    public final CheckBox callLogsSwitch;
    /**
     * Typed as a Chip (chipDrive), so checked state is read through the chip's own API.
     */
    @NonNull
    public final Chip checkboxDrive;
    @NonNull
    public final Spinner cycleSpinner;
    /**
     * Refers to tvPath, so text written here as a status replaces the shown path.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Takes only the 22 primary views. Each alias field is copied from one of these parameters, so
     * the aliases can never differ from the views they mirror.
     */
    public ActivityAutoBackupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAutoBackup, @NonNull MaterialButton btnCancel, @NonNull TextView btnStartBackupDate, @NonNull CardView cardApps, @NonNull CardView cardCalendar, @NonNull CardView cardCallLogs, @NonNull CardView cardContacts, @NonNull LinearLayout cardPath, @NonNull CardView cardSms, @NonNull Chip chipDrive, @NonNull ChipGroup chipGroupTarget, @NonNull Spinner spnrCycle, @NonNull TextView storageHeader, @NonNull CheckBox switchApps, @NonNull CheckBox switchCalendar, @NonNull CheckBox switchCallLogs, @NonNull CheckBox switchContacts, @NonNull CheckBox switchSms, @NonNull CheckBox switchWifiOnly, @NonNull Toolbar toolbar, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.btnAutoBackup = btnAutoBackup;
        this.btnCancel = btnCancel;
        this.btnStartBackupDate = btnStartBackupDate;
        this.cardApps = cardApps;
        this.cardCalendar = cardCalendar;
        this.cardCallLogs = cardCallLogs;
        this.cardContacts = cardContacts;
        this.cardPath = cardPath;
        this.cardSms = cardSms;
        this.chipDrive = chipDrive;
        this.chipGroupTarget = chipGroupTarget;
        this.spnrCycle = spnrCycle;
        this.storageHeader = storageHeader;
        this.switchApps = switchApps;
        this.switchCalendar = switchCalendar;
        this.switchCallLogs = switchCallLogs;
        this.switchContacts = switchContacts;
        this.switchSms = switchSms;
        this.switchWifiOnly = switchWifiOnly;
        this.toolbar = toolbar;
        this.tvPath = tvPath;
        // All fields are final, so each alias must be assigned exactly once here. Any new alias
        // needs its own assignment from an existing parameter.
        this.scheduleText = btnAutoBackup;
        this.saveButton = btnAutoBackup;
        this.savedLayout = btnCancel;
        this.optionsLayout = switchWifiOnly;
        this.appsSwitch = switchApps;
        this.contactsToggle = switchContacts;
        this.checkboxCalendars = switchCalendar;
        this.smsSwitch = switchSms;
        this.callLogsSwitch = switchCallLogs;
        this.checkboxDrive = chipDrive;
        this.cycleSpinner = spnrCycle;
        this.statusText = tvPath;
        this.calendarCheck = switchCalendar;
        this.contactsSwitch = switchContacts;
        this.smsCheck = switchSms;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAutoBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false. The parent only supplies layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_auto_backup, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run after any attach, so the child views are resolved within the final tree.
        return bind(root);
    }

    @NonNull
    public static ActivityAutoBackupBinding bind(@NonNull View rootView) {
        // Lookups go beneath the given root in a fixed sequence. When several ids are absent, the
        // exception names the first missing one in this order.
        MaterialButton btnAutoBackup = ViewBindings.findChildViewById(rootView, R.id.btnAutoBackup);
        if (btnAutoBackup == null) {
            throw missing(rootView, R.id.btnAutoBackup);
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel == null) {
            throw missing(rootView, R.id.btnCancel);
        }
        TextView btnStartBackupDate = ViewBindings.findChildViewById(rootView, R.id.btnStartBackupDate);
        if (btnStartBackupDate == null) {
            throw missing(rootView, R.id.btnStartBackupDate);
        }
        CardView cardApps = ViewBindings.findChildViewById(rootView, R.id.cardApps);
        if (cardApps == null) {
            throw missing(rootView, R.id.cardApps);
        }
        CardView cardCalendar = ViewBindings.findChildViewById(rootView, R.id.cardCalendar);
        if (cardCalendar == null) {
            throw missing(rootView, R.id.cardCalendar);
        }
        CardView cardCallLogs = ViewBindings.findChildViewById(rootView, R.id.cardCallLogs);
        if (cardCallLogs == null) {
            throw missing(rootView, R.id.cardCallLogs);
        }
        CardView cardContacts = ViewBindings.findChildViewById(rootView, R.id.cardContacts);
        if (cardContacts == null) {
            throw missing(rootView, R.id.cardContacts);
        }
        LinearLayout cardPath = ViewBindings.findChildViewById(rootView, R.id.cardPath);
        if (cardPath == null) {
            throw missing(rootView, R.id.cardPath);
        }
        CardView cardSms = ViewBindings.findChildViewById(rootView, R.id.cardSms);
        if (cardSms == null) {
            throw missing(rootView, R.id.cardSms);
        }
        Chip chipDrive = ViewBindings.findChildViewById(rootView, R.id.chipDrive);
        if (chipDrive == null) {
            throw missing(rootView, R.id.chipDrive);
        }
        ChipGroup chipGroupTarget = ViewBindings.findChildViewById(rootView, R.id.chipGroupTarget);
        if (chipGroupTarget == null) {
            throw missing(rootView, R.id.chipGroupTarget);
        }
        Spinner spnrCycle = ViewBindings.findChildViewById(rootView, R.id.spnrCycle);
        if (spnrCycle == null) {
            throw missing(rootView, R.id.spnrCycle);
        }
        TextView storageHeader = ViewBindings.findChildViewById(rootView, R.id.storageHeader);
        if (storageHeader == null) {
            throw missing(rootView, R.id.storageHeader);
        }
        CheckBox switchApps = ViewBindings.findChildViewById(rootView, R.id.switchApps);
        if (switchApps == null) {
            throw missing(rootView, R.id.switchApps);
        }
        CheckBox switchCalendar = ViewBindings.findChildViewById(rootView, R.id.switchCalendar);
        if (switchCalendar == null) {
            throw missing(rootView, R.id.switchCalendar);
        }
        CheckBox switchCallLogs = ViewBindings.findChildViewById(rootView, R.id.switchCallLogs);
        if (switchCallLogs == null) {
            throw missing(rootView, R.id.switchCallLogs);
        }
        CheckBox switchContacts = ViewBindings.findChildViewById(rootView, R.id.switchContacts);
        if (switchContacts == null) {
            throw missing(rootView, R.id.switchContacts);
        }
        CheckBox switchSms = ViewBindings.findChildViewById(rootView, R.id.switchSms);
        if (switchSms == null) {
            throw missing(rootView, R.id.switchSms);
        }
        CheckBox switchWifiOnly = ViewBindings.findChildViewById(rootView, R.id.switchWifiOnly);
        if (switchWifiOnly == null) {
            throw missing(rootView, R.id.switchWifiOnly);
        }
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tvPath);
        if (tvPath == null) {
            throw missing(rootView, R.id.tvPath);
        }
        // Only reached when every lookup succeeded, so the constructor never receives a null view
        // from this path.
        return new ActivityAutoBackupBinding((LinearLayout) rootView, btnAutoBackup, btnCancel, btnStartBackupDate, cardApps, cardCalendar, cardCallLogs, cardContacts, cardPath, cardSms, chipDrive, chipGroupTarget, spnrCycle, storageHeader, switchApps, switchCalendar, switchCallLogs, switchContacts, switchSms, switchWifiOnly, toolbar, tvPath);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw missing(...) and
     * the compiler sees that branch end. getResourceName turns the numeric id into its full
     * resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
