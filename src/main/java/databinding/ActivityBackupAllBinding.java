/*
 * Binds the views of the backup-all screen's layout to typed final fields under a single
 * LinearLayout root. inflate builds the tree, optionally attaches it, and delegates to bind. bind
 * resolves each required child by id, stops at the first one missing with a NullPointerException
 * naming that id, and then calls the constructor. contentLayout is not looked up at all: bind
 * passes the root view in its place. Three extra fields mirror existing checkboxes under other
 * names.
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
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of R.layout.activity_backup_all. */
public final class ActivityBackupAllBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout; a differently typed root throws a
     * ClassCastException during bind.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnBackupAll;
    @NonNull
    public final CardView cardApps;
    @NonNull
    public final CardView cardCalendar;
    @NonNull
    public final CardView cardCallLogs;
    @NonNull
    public final CardView cardContacts;
    /**
     * A LinearLayout, unlike the CardView types of the other card fields.
     */
    @NonNull
    public final LinearLayout cardPath;
    @NonNull
    public final CardView cardSms;
    @NonNull
    public final Chip chipDrive;
    @NonNull
    public final ChipGroup chipGroupTarget;
    /**
     * Always the same object as rootView, because bind passes the root for this parameter instead
     * of searching for a child.
     */
    @NonNull
    public final LinearLayout contentLayout;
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
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvPath;

    /** The same views under the names the Java-generation listeners use. */
    @NonNull
    public final CheckBox appsCheck;
    /**
     * appsCheck, contactsCheck and smsCheck are the same CheckBox objects as switchApps,
     * switchContacts and switchSms, so checked state and listeners are shared between each pair.
     */
    @NonNull
    public final CheckBox contactsCheck;
    @NonNull
    public final CheckBox smsCheck;

    /**
     * The last three fields are copied from parameters rather than passed separately, so they can
     * never point at different views than their primaries.
     */
    public ActivityBackupAllBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBackupAll, @NonNull CardView cardApps, @NonNull CardView cardCalendar, @NonNull CardView cardCallLogs, @NonNull CardView cardContacts, @NonNull LinearLayout cardPath, @NonNull CardView cardSms, @NonNull Chip chipDrive, @NonNull ChipGroup chipGroupTarget, @NonNull LinearLayout contentLayout, @NonNull TextView storageHeader, @NonNull CheckBox switchApps, @NonNull CheckBox switchCalendar, @NonNull CheckBox switchCallLogs, @NonNull CheckBox switchContacts, @NonNull CheckBox switchSms, @NonNull Toolbar toolbar, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.btnBackupAll = btnBackupAll;
        this.cardApps = cardApps;
        this.cardCalendar = cardCalendar;
        this.cardCallLogs = cardCallLogs;
        this.cardContacts = cardContacts;
        this.cardPath = cardPath;
        this.cardSms = cardSms;
        this.chipDrive = chipDrive;
        this.chipGroupTarget = chipGroupTarget;
        this.contentLayout = contentLayout;
        this.storageHeader = storageHeader;
        this.switchApps = switchApps;
        this.switchCalendar = switchCalendar;
        this.switchCallLogs = switchCallLogs;
        this.switchContacts = switchContacts;
        this.switchSms = switchSms;
        this.toolbar = toolbar;
        this.tvPath = tvPath;
        // Every field is final, so each alias is assigned exactly once here, from its primary
        // parameter.
        this.appsCheck = switchApps;
        this.contactsCheck = switchContacts;
        this.smsCheck = switchSms;
    }

    /**
     * The covariant return gives callers the LinearLayout root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackupAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. A true attachToParent
        // with a null parent then fails in addView.
        View root = inflater.inflate(R.layout.activity_backup_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, against the final tree.
        return bind(root);
    }

    @NonNull
    public static ActivityBackupAllBinding bind(@NonNull View rootView) {
        // The order of these lookups decides which id is named when more than one is absent: the
        // first missing one in this sequence wins.
        MaterialButton btnBackupAll = ViewBindings.findChildViewById(rootView, R.id.btnBackupAll);
        if (btnBackupAll == null) {
            throw missing(rootView, R.id.btnBackupAll);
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
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw missing(rootView, R.id.toolbar);
        }
        TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tvPath);
        if (tvPath == null) {
            throw missing(rootView, R.id.tvPath);
        }
        // rootView is cast twice, once for rootView and once for contentLayout. Both casts fail
        // together if the root is not a LinearLayout.
        return new ActivityBackupAllBinding((LinearLayout) rootView, btnBackupAll, cardApps, cardCalendar, cardCallLogs, cardContacts, cardPath, cardSms, chipDrive, chipGroupTarget, (LinearLayout) rootView, storageHeader, switchApps, switchCalendar, switchCallLogs, switchContacts, switchSms, toolbar, tvPath);
    }

    /**
     * Builds the exception for the caller to throw, which keeps each branch a single throw
     * statement. getResourceName turns the int id into a readable resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
