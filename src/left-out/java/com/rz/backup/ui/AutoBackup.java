/*
 * Builds the automatic-backup settings screen: it binds its views, attaches listeners from the
 * autobackup package, and fills the form from stored preferences. When no auto-backup JSON is
 * stored, it starts fresh with only APPS chosen and a start date one step ahead. Otherwise it
 * restores the start time, the cycle and the saved node types, keeping each non-APPS type only
 * when both of its strings return 0 from h0.a_2.a. Chosen types collect in selectedTypes through
 * addBackupType, which drops duplicates. calendar and startTime hold the start date that
 * updateStartDateText shows and that seeds the date picker. onResume and the settings-screen
 * result both call autoEnableCategories, which re-checks APPS and every category whose checks
 * pass.
 */
package com.rz.backup.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import all.backup.restore.R;

import autobackup.AppsCardClickListener;
import autobackup.AutoBackupClickListener;
import autobackup.BackupListType;
import autobackup.CalendarCardClickListener;
import autobackup.CallLogsCardClickListener;
import autobackup.CancelClickListener;
import autobackup.ContactsCardClickListener;
import autobackup.DateSetListener;
import autobackup.DriveChipCheckedListener;
import autobackup.DriveChipClickListener;
import autobackup.PathCardClickListener;
import autobackup.SmsCardClickListener;
import autobackup.StartDateClickListener;
import autobackup.WifiOnlyCheckedListener;

import base.BaseDetailActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.rz.backup.model.BackupNode;
import com.rz.backup.model.BackupType;

import databinding.ActivityAutoBackupBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import utils.AppUtils;
import utils.StringUtils;

public final class AutoBackup extends BaseDetailActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Start of the backup in epoch milliseconds. onCreate copies it from calendar after either
     * branch, and updateStartDateText renders this field rather than calendar.
     */
    public long startTime;

    /**
     * Holds the chosen start date and seeds the date picker's initial selection. It is read
     * through getCalendar, which fails until onCreate assigns it.
     */
    public Calendar calendar;

    /**
     * The same permission strings that autoEnableCategories and the restore loop in onCreate test
     * in pairs, passed together as one array to s.c_2.j.
     */
    public final List<String> permissions = s.c_2.j(new String[]{"android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS",

            "android.permission.READ_SMS", "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG",

            "android.permission.WRITE_CALL_LOG", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"});

    /**
     * Backup categories the user has selected. addBackupType keeps it free of duplicates, and
     * within this class entries are only added, never removed.
     */
    public final ArrayList<BackupType> selectedTypes = new ArrayList();
    /**
     * Launcher registered in the constructor, whose result callback re-runs autoEnableCategories;
     * showPermissionRationale passes it the app-settings intent.
     */
    public final f.c_2<Intent> settingsLauncher;

    /**
     * Built in onCreate from calendar, with the picker's minimum date set one step after the
     * current time; in this class it is assigned only there.
     */
    public DatePickerDialog datePickerDialog;

    /**
     * Set once in onCreate before setContentView. Every view access goes through getBinding, so
     * any method that touches views, including getAdContainer, works only after that point.
     */
    public ActivityAutoBackupBinding binding;

    /**
     * Registration happens during construction because registerForActivityResult must be called
     * before the activity is started; registering later, for example from a click handler, would
     * fail.
     */
    public AutoBackup() {

        f.c_2<Intent> launcher = registerForActivityResult(new g.c_2(), new f.b_2() {
            @Override
            public void a(Object obj) {

                c0.d_2.f((f.a_2) obj, "result");

                AutoBackup activity = AutoBackup.this;

                // Whatever the result holds, returning to this screen re-runs
                // autoEnableCategories, so categories whose checks now pass get switched on.
                activity.autoEnableCategories();
            }

        });

        c0.d_2.e(launcher, "registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {\n            result: ActivityResult ->\n        autoEnableCategories()\n    }");

        this.settingsLauncher = launcher;
    }

    @Override
    public TextView getTextView() {

        return null;
    }

    /**
     * Returns the ad frame from the binding, so it fails through getBinding if called before
     * onCreate has bound the views.
     */
    @Override
    public FrameLayout getAdContainer() {

        FrameLayout frameLayout = getBinding().adView;

        return frameLayout;
    }

    @Override
    public View getExtraView() {

        return null;
    }

    /**
     * Returns the bound views. If binding is still null, c0.d_2.l is called with the field name;
     * should that call return, throw null raises a NullPointerException, so this method never
     * returns null.
     */
    public final ActivityAutoBackupBinding getBinding() {

        ActivityAutoBackupBinding activityAutoBackupBinding = this.binding;

        if (activityAutoBackupBinding != null) {

            return activityAutoBackupBinding;
        }

        c0.d_2.l("binding");

        throw null;
    }

    /**
     * Looks up each required view, builds the binding only when all of them are found, then sets
     * up the toolbar, listeners, stored path, start date and date picker.
     */
    @Override
    public void onCreate(Bundle bundle) {

        TextView btnStartBackupDate;

        Chip chipDrive;

        CheckBox switchApps;

        super.onCreate(bundle);

        // Inflated with no parent and attachToRoot false; setContentView attaches it later.
        View root = getLayoutInflater().inflate(R.layout.activity_auto_backup, (ViewGroup) null, false);

        // id always names the view currently being looked up. If a lookup returns null, the nested
        // ifs fall through to the end, where id supplies the resource name for the error. Example:
        // a layout without chipDrive leaves id equal to R.id.chipDrive, and the message names that
        // view.
        int id = R.id.adView;

        FrameLayout adView = (FrameLayout) h.a_2.a(root, R.id.adView);

        if (adView != null) {

            id = R.id.btnAutoBackup;

            MaterialButton btnAutoBackup = (MaterialButton) h.a_2.a(root, R.id.btnAutoBackup);

            if (btnAutoBackup != null) {

                id = R.id.btnCancel;

                MaterialButton btnCancel = (MaterialButton) h.a_2.a(root, R.id.btnCancel);

                if (btnCancel != null) {

                    id = R.id.btnStartBackupDate;

                    btnStartBackupDate = (TextView) h.a_2.a(root, R.id.btnStartBackupDate);

                    if (btnStartBackupDate != null) {

                        id = R.id.cardApps;

                        CardView cardApps = (CardView) h.a_2.a(root, R.id.cardApps);

                        if (cardApps != null) {

                            id = R.id.cardCalendar;

                            CardView cardCalendar = (CardView) h.a_2.a(root, R.id.cardCalendar);

                            if (cardCalendar != null) {

                                id = R.id.cardCallLogs;

                                CardView cardCallLogs = (CardView) h.a_2.a(root, R.id.cardCallLogs);

                                if (cardCallLogs != null) {

                                    id = R.id.cardContacts;

                                    CardView cardContacts = (CardView) h.a_2.a(root, R.id.cardContacts);

                                    if (cardContacts != null) {

                                        id = R.id.cardPath;

                                        LinearLayout cardPath = (LinearLayout) h.a_2.a(root, R.id.cardPath);

                                        if (cardPath != null) {

                                            id = R.id.cardSms;

                                            CardView cardSms = (CardView) h.a_2.a(root, R.id.cardSms);

                                            if (cardSms != null) {

                                                id = R.id.chipDrive;

                                                chipDrive = (Chip) h.a_2.a(root, R.id.chipDrive);

                                                if (chipDrive != null) {

                                                    id = R.id.chipGroupTarget;

                                                    ChipGroup chipGroupTarget = (ChipGroup) h.a_2.a(root, R.id.chipGroupTarget);

                                                    if (chipGroupTarget != null) {

                                                        id = R.id.chipStorage;

                                                        Chip chipStorage = (Chip) h.a_2.a(root, R.id.chipStorage);

                                                        if (chipStorage != null) {

                                                            id = R.id.spnrCycle;

                                                            Spinner spnrCycle = (Spinner) h.a_2.a(root, R.id.spnrCycle);

                                                            if (spnrCycle != null) {

                                                                id = R.id.storageHeader;

                                                                TextView storageHeader = (TextView) h.a_2.a(root, R.id.storageHeader);

                                                                if (storageHeader != null) {

                                                                    id = R.id.switchApps;

                                                                    switchApps = (CheckBox) h.a_2.a(root, R.id.switchApps);

                                                                    if (switchApps != null) {

                                                                        id = R.id.switchCalendar;

                                                                        CheckBox switchCalendar = (CheckBox) h.a_2.a(root, R.id.switchCalendar);

                                                                        if (switchCalendar != null) {

                                                                            id = R.id.switchCallLogs;

                                                                            CheckBox switchCallLogs = (CheckBox) h.a_2.a(root, R.id.switchCallLogs);

                                                                            if (switchCallLogs != null) {

                                                                                id = R.id.switchContacts;

                                                                                CheckBox switchContacts = (CheckBox) h.a_2.a(root, R.id.switchContacts);

                                                                                if (switchContacts != null) {

                                                                                    id = R.id.switchSms;

                                                                                    CheckBox switchSms = (CheckBox) h.a_2.a(root, R.id.switchSms);

                                                                                    if (switchSms != null) {

                                                                                        id = R.id.switchWifiOnly;

                                                                                        CheckBox switchWifiOnly = (CheckBox) h.a_2.a(root, R.id.switchWifiOnly);

                                                                                        if (switchWifiOnly != null) {

                                                                                            id = R.id.toolbar;

                                                                                            Toolbar toolbar = (Toolbar) h.a_2.a(root, R.id.toolbar);

                                                                                            if (toolbar != null) {

                                                                                                id = R.id.tvPath;

                                                                                                TextView tvPath = (TextView) h.a_2.a(root, R.id.tvPath);

                                                                                                if (tvPath != null) {
                                                                                                    // Reached only when all 23 lookups succeed. The root
                                                                                                    // is cast to LinearLayout, so a layout with any
                                                                                                    // other root type throws ClassCastException here.
                                                                                                    ActivityAutoBackupBinding activityAutoBackupBinding = new ActivityAutoBackupBinding((LinearLayout) root,
                                                                                                            adView,
                                                                                                            btnAutoBackup,
                                                                                                            btnCancel,
                                                                                                            btnStartBackupDate,
                                                                                                            cardApps,
                                                                                                            cardCalendar,
                                                                                                            cardCallLogs,
                                                                                                            cardContacts,
                                                                                                            cardPath,
                                                                                                            cardSms,
                                                                                                            chipDrive,
                                                                                                            chipGroupTarget,
                                                                                                            chipStorage,
                                                                                                            spnrCycle,
                                                                                                            storageHeader,
                                                                                                            switchApps,
                                                                                                            switchCalendar,
                                                                                                            switchCallLogs,
                                                                                                            switchContacts,
                                                                                                            switchSms,
                                                                                                            switchWifiOnly,
                                                                                                            toolbar,
                                                                                                            tvPath);
                                                                        c0.d_2.f(activityAutoBackupBinding, "<set-?>");

                                                                        // Must be assigned before any getBinding call below,
                                                                        // including the one that supplies setContentView's
                                                                        // argument.
                                                                        this.binding = activityAutoBackupBinding;

                                                                        setContentView(getBinding().rootView);

                                                                        // m(true) is called on whatever action bar exists
                                                                        // before the toolbar is installed, then again after
                                                                        // setSupportActionBar so the toolbar's bar receives
                                                                        // the same call.
                                                                        i.a_2 supportActionBar = getSupportActionBar();
                                                                        if (supportActionBar != null) {
                                                                            supportActionBar.m(true);
                                                                        }

                                                                        setSupportActionBar(getBinding().toolbar);
                                                                        i.a_2 toolbarActionBar = getSupportActionBar();
                                                                        if (toolbarActionBar != null) {
                                                                            toolbarActionBar.m(true);
                                                                        }

                                                                        // The stored Wi-Fi-only flag is applied before the
                                                                        // listener is attached, so this initial setChecked
                                                                        // does not reach WifiOnlyCheckedListener.
                                                                        getBinding().switchWifiOnly.setChecked(getPrefs().isWifiOnly());

                                                                        getBinding().switchWifiOnly.setOnCheckedChangeListener(new WifiOnlyCheckedListener(this));

                                                                        getBinding().btnCancel.setOnClickListener(new CancelClickListener(this));

                                                                        getBinding().btnAutoBackup.setOnClickListener(new AutoBackupClickListener(this));

                                                                        getBinding().chipDrive.setOnClickListener(new DriveChipClickListener(this));

                                                                        getBinding().chipDrive.setOnCheckedChangeListener(new DriveChipCheckedListener(this));

                                                                        getBinding().cardApps.setOnClickListener(new AppsCardClickListener(this));

                                                                        getBinding().cardContacts.setOnClickListener(new ContactsCardClickListener(this));

                                                                        getBinding().cardSms.setOnClickListener(new SmsCardClickListener(this));

                                                                        getBinding().cardCallLogs.setOnClickListener(new CallLogsCardClickListener(this));

                                                                        getBinding().cardCalendar.setOnClickListener(new CalendarCardClickListener(this));

                                                                        // Underline the storage header (Paint.UNDERLINE_TEXT_FLAG)
                                                                        TextView storageHeaderView = getBinding().storageHeader;

                                                                        storageHeaderView.setPaintFlags(storageHeaderView.getPaintFlags() | 8);

                                                                        getBinding().cardPath.setOnClickListener(new PathCardClickListener(this));

                                                                        // Shows the backup path from preferences, as
                                                                        // formatted by AppUtils.formatLabel for this
                                                                        // activity.
                                                                        getBinding().tvPath.setText(AppUtils.formatLabel(getPrefs().getBackupPath(), this));

                                                                        Calendar calendar = Calendar.getInstance();

                                                                        c0.d_2.e(calendar, "getInstance()");

                                                                        c0.d_2.f(calendar, "<set-?>");

                                                                        // Starts at the current time; one of the branches
                                                                        // below then advances it or replaces it.
                                                                        this.calendar = calendar;
                                                                        String nodesJson = getPrefs().getAutoBackupJson();

                                                                        // The ternary yields 1 for null or empty text, so
                                                                        // the fresh-setup branch runs exactly when no JSON
                                                                        // is stored.
                                                                        if ((nodesJson == null || nodesJson.length() == 0 ? 1 : 0) != 0) {

                                                                            // Fresh setup advances the start by the same
                                                                            // one-step add that minCal gets below, and
                                                                            // preselects only APPS. The main button keeps its
                                                                            // layout label and the cancel button its layout
                                                                            // visibility.
                                                                            getCalendar().add(5, 1);

                                                                            getBinding().switchApps.setChecked(true);

                                                                            addBackupType(BackupType.APPS);
                                                                        } else {

                                                                            // Restore the saved auto backup configuration
                                                                            long savedStartTime = getPrefs().preferences.getLong("BACKUP_START_TIME", 0L);

                                                                            // A missing key yields 0, which puts the calendar at
                                                                            // the epoch start.
                                                                            getCalendar().setTimeInMillis(savedStartTime);

                                                                            // The saved cycle is used directly as the spinner
                                                                            // position; a missing key gives 0, which selects the
                                                                            // first entry.
                                                                            int cycle = getPrefs().preferences.getInt("BACKUP_CYCLE", 0);

                                                                            getBinding().spnrCycle.setSelection(cycle);

                                                                            // An existing configuration relabels the main button
                                                                            // with R.string.update and makes the cancel button
                                                                            // visible.
                                                                            getBinding().btnAutoBackup.setText(getString(R.string.update));
                                                                            getBinding().btnCancel.setVisibility(View.VISIBLE);

                                                                            // The parse result is cast to a list of BackupNode.
                                                                            // When it is null, no switch is checked here, and
                                                                            // only the date and cycle are restored.
                                                                            Iterable<BackupNode> iterable = (ArrayList<BackupNode>) new u9.c_2().c(nodesJson, new BackupListType().b);

                                                                            if (iterable != null) {

                                                                                for (BackupNode backupNode : iterable) {

                                                                                    BackupType backupType = backupNode.getBackupType();

                                                                                    // Each saved type is selected again only if both of
                                                                                    // its strings return 0 from h0.a_2.a. APPS needs no
                                                                                    // check, and any other type falls to default and is
                                                                                    // ignored.
                                                                                    switch (backupType) {

                                                                                        case APPS:

                                                                                            getBinding().switchApps.setChecked(true);

                                                                                            addBackupType(BackupType.APPS);

                                                                                            break;

                                                                                        case CONTACTS:

                                                                                            if (h0.a_2.a(this,

                                                                                                    "android.permission.WRITE_CONTACTS") == 0 && h0.a_2.a(this, "android.permission.READ_CONTACTS") == 0) {

                                                                                                getBinding().switchContacts.setChecked(true);

                                                                                                addBackupType(BackupType.CONTACTS);
                                                                                            }

                                                                                            break;

                                                                                        case SMS:

                                                                                            // SMS pairs READ_SMS with READ_CONTACTS rather than
                                                                                            // with a second SMS string, the same pairing
                                                                                            // autoEnableCategories uses.
                                                                                            if (h0.a_2.a(this, "android.permission.READ_SMS") == 0 && h0.a_2.a(this, "android.permission.READ_CONTACTS") == 0) {

                                                                                                getBinding().switchSms.setChecked(true);

                                                                                                addBackupType(BackupType.SMS);
                                                                                            }

                                                                                            break;

                                                                                        case CALL_LOGS:

                                                                                            if (h0.a_2.a(this, "android.permission.READ_CALL_LOG") == 0 && h0.a_2.a(this, "android.permission.WRITE_CALL_LOG") == 0) {

                                                                                                getBinding().switchCallLogs.setChecked(true);

                                                                                                addBackupType(BackupType.CALL_LOGS);
                                                                                            }

                                                                                            break;

                                                                                        case CALENDARS:

                                                                                            if (h0.a_2.a(this, "android.permission.READ_CALENDAR") == 0 && h0.a_2.a(this, "android.permission.WRITE_CALENDAR") == 0) {

                                                                                                getBinding().switchCalendar.setChecked(true);

                                                                                                addBackupType(BackupType.CALENDARS);
                                                                                            }

                                                                                            break;

                                                                                        default:

                                                                                            break;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Copied after both branches, so startTime holds
                                                                        // either the advanced default or the restored value;
                                                                        // a restored 0 stays 0.
                                                                        this.startTime = getCalendar().getTimeInMillis();

                                                                        // Relies on startTime being set just above, since
                                                                        // the label is built from that field.
                                                                        updateStartDateText();

                                                                        getBinding().btnStartBackupDate.setOnClickListener(new StartDateClickListener(this));

                                                                        Calendar startCalendar = getCalendar();

                                                                        // The three calendar values fill the dialog's year,
                                                                        // month and day parameters, so the picker opens on
                                                                        // the start date. The dialog is built here but not
                                                                        // shown.
                                                                        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(this), startCalendar.get(1), startCalendar.get(2), startCalendar.get(5));

                                                                        this.datePickerDialog = datePickerDialog;

                                                                        Calendar minCal = Calendar.getInstance();

                                                                        // The minimum date is one step after now, using the
                                                                        // same add as the fresh-setup default.
                                                                        minCal.add(5, 1);

                                                                        DatePicker datePicker = null;

                                                                        if (datePickerDialog != null) {

                                                                            datePicker = datePickerDialog.getDatePicker();
                                                                        }

                                                                        if (datePicker != null) {

                                                                            // Dates before minCal cannot be picked in the
                                                                            // dialog.
                                                                            datePicker.setMinDate(minCal.getTimeInMillis());
                                                                        }

                                                                        return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. id then holds that view's ID, so the message
        // names the first missing view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        c0.d_2.f(item, "item");

        // Any item id other than 16908332 goes to the superclass; that id closes the screen and
        // reports the event as handled.
        if (item.getItemId() != 16908332) {

            return super.onOptionsItemSelected(item);
        }

        finish();

        return true;
    }

    @Override
    public void onResume() {

        super.onResume();

        // When r4.a_2.a returns non-null for the application context, the Drive chip is checked
        // and the Wi-Fi-only switch is shown; otherwise both stay as they were.
        // DriveChipCheckedListener is already attached, so it fires if the chip's state changes.
        if (r4.a_2.a(getApplicationContext()) != null) {

            getBinding().chipDrive.setChecked(true);

            getBinding().switchWifiOnly.setVisibility(View.VISIBLE);
        }

        // Runs on every resume, after onCreate has restored the saved types. The switches
        // therefore end up checked for APPS and for every category whose checks pass, whatever
        // subset was saved.
        autoEnableCategories();
    }

    /**
     * Checks APPS unconditionally, and each other category when both of its strings return 0 from
     * h0.a_2.a. It only checks switches and adds types, never unchecking or removing, so repeated
     * calls from onResume and the settings callback change nothing further.
     */
    public final void autoEnableCategories() {

        getBinding().switchApps.setChecked(true);

        addBackupType(BackupType.APPS);

        // Contacts needs both the write and the read string; if either check fails, the switch is
        // left as it was.
        if (h0.a_2.a(this, "android.permission.WRITE_CONTACTS") == 0 && h0.a_2.a(this, "android.permission.READ_CONTACTS") == 0) {

            getBinding().switchContacts.setChecked(true);

            addBackupType(BackupType.CONTACTS);
        }

        if (h0.a_2.a(this, "android.permission.READ_SMS") == 0 && h0.a_2.a(this, "android.permission.READ_CONTACTS") == 0) {

            getBinding().switchSms.setChecked(true);

            addBackupType(BackupType.SMS);
        }

        if (h0.a_2.a(this, "android.permission.READ_CALL_LOG") == 0 && h0.a_2.a(this, "android.permission.WRITE_CALL_LOG") == 0) {

            getBinding().switchCallLogs.setChecked(true);

            addBackupType(BackupType.CALL_LOGS);
        }

        if (h0.a_2.a(this, "android.permission.READ_CALENDAR") == 0 && h0.a_2.a(this, "android.permission.WRITE_CALENDAR") == 0) {

            getBinding().switchCalendar.setChecked(true);

            addBackupType(BackupType.CALENDARS);
        }
    }

    /**
     * Appends the type unless it is already present, so the list stays in order of first
     * selection. Example: [APPS] plus APPS stays [APPS]; adding SMS then gives [APPS, SMS].
     */
    public final void addBackupType(BackupType backupType) {

        c0.d_2.f(backupType, "backupType");

        if (!this.selectedTypes.contains(backupType)) {

            this.selectedTypes.add(backupType);
        }
    }

    /**
     * Same guard as getBinding: before onCreate assigns calendar, this fails instead of returning
     * null.
     */
    public final Calendar getCalendar() {

        Calendar calendar = this.calendar;

        if (calendar != null) {

            return calendar;
        }

        c0.d_2.l("calendar");

        throw null;
    }

    /**
     * Shows a dialog titled with R.string.permission_required. Its message is built from
     * R.string.permission_rational and the app name.
     */
    public final void showPermissionRationale() {

        String title = getString(R.string.permission_required);

        c0.d_2.e(title, "getString(R.string.permission_required)");

        String rationale = getString(R.string.permission_rational);

        c0.d_2.e(rationale, "getString(R.string.permission_rational)");

        // Opens this app's system settings page so the user can grant permissions
        final class OpenSettingsAction extends pb.j_2 implements ob.a_2 {
            OpenSettingsAction() {
                super(0);
            }

            @Override
            public Object a() {

                AutoBackup backup = AutoBackup.this;

                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

                // The package-scheme URI carrying this app's package name tells the settings
                // screen which app's details to show.
                intent.setData(Uri.fromParts("package", backup.getPackageName(), null));

                // Passed to settingsLauncher instead of startActivity; that launcher is the one
                // whose registered callback re-runs autoEnableCategories.
                backup.settingsLauncher.a(intent, null);

                return gb.g_2.a;
            }
        }

        // The single format argument is the app name string from the imported R class.
        Object[] formatArgs = new Object[1];

        formatArgs[0] = this.getString(com.karumi.dexter.R.string.app_name);

        String message = StringUtils.format(formatArgs, 1, rationale, "java.lang.String.format(format, *args)");

        // OpenSettingsAction goes to AppUtils.showDialog as the dialog's action object; this
        // method does not launch settings itself.
        AppUtils.showDialog(this, title, message, new OpenSettingsAction());
    }

    /**
     * Renders startTime, not calendar, into the start-date label, so callers must update startTime
     * before calling.
     */
    public final void updateStartDateText() {

        // startTime is boxed to a Long and formatted by AppUtils.DATE_FORMAT.
        String dateText = AppUtils.DATE_FORMAT.format(Long.valueOf(this.startTime));

        c0.d_2.e(dateText, "dateFormat.format(this)");

        TextView textView = getBinding().btnStartBackupDate;

        String template = getString(R.string.start_backup_from_);

        c0.d_2.e(template, "getString(R.string.start_backup_from_)");

        // The template from R.string.start_backup_from_ receives a single argument, the formatted
        // date.
        String text = String.format(template, Arrays.copyOf(new Object[]{dateText}, 1));

        c0.d_2.e(text, "java.lang.String.format(format, *args)");

        textView.setText(text);
    }

}
