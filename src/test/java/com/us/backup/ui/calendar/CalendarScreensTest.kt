/*
 * Runs the calendar screens under Robolectric against a backup file that setUp writes into a
 * temporary folder, which the app's preferences name as its backup folder. setUp first clears the
 * cached instances of the app's singleton holders and the view-model factory, so nothing made with
 * an earlier test's Application survives. Each test then opens an activity and uses idleUntil to
 * run the main looper while loading finishes. It then checks adapters, the recorded service start,
 * or rows in CalendarStubProvider.
 */
package com.us.backup.ui.calendar

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.backup.CalendarEventDeleter
import app.backup.CalendarEventReader
import app.backup.CalendarEventWriter
import app.backup.repo.CalenderEventsRepo
import app.backup.ui.ArchivedEventsFragment
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import com.us.backup.model.CalEvent
import com.us.backup.model.CalEventsBackupHolder
import com.us.backup.model.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.provider.CalendarContract
import com.us.backup.model.BackupActionType
import com.us.backup.model.BackupNode
import com.us.backup.model.BackupType
import stubs.provider.CalendarStubProvider
import java.io.File

/** From the screens: the Local tab lists a calendar backup, and EventDetailsActivity shows its events with search. */
@RunWith(RobolectricTestRunner::class)
class CalendarScreensTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var app: Application

    /**
     * Star projections hide the holder's type arguments, so the receiver is cast to Any? types to
     * write both fields. Clearing instance makes the next lookup build a new object with creator.
     */
    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        val holder = this as SingletonHolder<Any?, Any?>
        holder.instance = null
        holder.creator = creator as Function1<Any?, Any?>
    }

    /**
     * Only id, title and start vary. The two Long pairs after the title each span start to start +
     * 1000, so Dentist at 1,000,000 covers 1,000,000 to 1,001,000.
     */
    private fun event(id: Int, title: String, start: Long) = CalEvent(1, id, "me@example.com", title, null, "desc $title", null,
        start, start + 1000, start, start + 1000, null, null, null, null, null, null, "me", "LOCAL", "UTC", "0", "0", "0", null)

    /**
     * Runs up to 300 rounds of draining the main looper with a 10 ms sleep between them, about 3 s
     * plus looper time. It returns quietly on timeout, so the assertion after each call reports
     * the failure.
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The view-model factory keeps the first test's Application in a static field.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Each holder gets its constructor reference back and no cached instance, so the reader,
        // writer, deleter and repo are rebuilt on first use with this test's Application.
        PreferenceManager.factory.reset(PreferenceManagerCreator.INSTANCE)
        CalendarEventReader.FACTORY.reset(CalendarEventReader.Factory.CtorRef.INSTANCE)
        CalendarEventWriter.FACTORY.reset(CalendarEventWriter.Factory.CtorRef.INSTANCE)
        CalendarEventDeleter.FACTORY.reset(CalendarEventDeleter.Factory.CtorRef.INSTANCE)
        CalenderEventsRepo.FACTORY.reset(CalenderEventsRepo.CalendarEventsRepoFactory.CalendarEventsRepoConstructorRef.INSTANCE)
        // Uses commit, not apply, so the folder is stored before any activity reads preferences.
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().putString("BackupFolder", folder.root.absolutePath).commit()
        // Writes two events, Dentist at 1,000,000 and Birthday at 5,000,000. The counts of 2, the
        // search for Birthday and the restore-window test all depend on these.
        File(folder.root, "Calendar_1.callevent").writeText(
            CalEventsBackupHolder(listOf(event(1, "Dentist", 1_000_000), event(2, "Birthday", 5_000_000))).toGson())
    }

    @Test
    fun eventDetailsListsAndSearchesTheEventsOfABackup() {
        val intent = Intent(app, EventDetailsActivity::class.java).putExtra("FILE_INFO", FileInfo("Calendar_1.callevent", ""))
        val activity = Robolectric.buildActivity(EventDetailsActivity::class.java, intent).setup().get()
        idleUntil { activity.adapter?.itemCount == 2 }
        assertEquals(2, activity.adapter?.itemCount)
        // The title is the file name followed by the event count in parentheses.
        assertEquals("Calendar_1.callevent (2)", activity.getBinding().titleText.text.toString())
        // The lowercase query "birth" keeps Birthday and drops Dentist, so matching ignores case.
        // The filtered list arrives only after more looper work, hence the second wait.
        activity.onQueryTextChange("birth")
        idleUntil { activity.adapter?.itemCount == 1 }
        assertEquals("Birthday", activity.adapter?.currentList?.single()?.title)
    }

    @Test
    fun calendarScreenListsLocalBackups() {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // The activity's layout root is the first child of android.R.id.content, so the generated
        // binding is bound to it to reach the tabs and the pager.
        val binder = bindings.CalendarBinding.bind(activity.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals(3, binder.tabs.tabCount)
        // Page 1 is the Local tab. The pager is measured and laid out by hand at 1080 by 1920
        // because no window does it here, which lets it attach that page's fragment.
        binder.content.viewPager.currentItem = 1
        binder.content.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binder.content.viewPager.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the pager has attached none or more than one ArchivedEventsFragment.
        val local = activity.supportFragmentManager.fragments.filterIsInstance<ArchivedEventsFragment>().single()
        idleUntil { local.adapter?.itemCount == 1 }
        assertEquals("Calendar_1.callevent", local.adapter?.currentList?.single()?.fileName)
    }

    @Test
    fun backupStartsTheServiceWithACalendarsNode() {
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // Robolectric records the service intent instead of running it, so the test reads the
        // BackupNode extra from the recorded intent.
        activity.runAction(BackupActionType.LOCAL)
        val node = shadowOf(activity).nextStartedService.getSerializableExtra("BACKUP_NODE") as BackupNode
        assertEquals(BackupType.CALENDARS, node.backupType)
        assertEquals(BackupActionType.LOCAL, node.backupActionType)
    }

    @Test
    fun restoreFromTheScreenInsertsTheEventsOfTheBackup() {
        // Registers CalendarStubProvider under the calendar authority, so the restore's inserts
        // and the count query both reach it.
        Robolectric.setupContentProvider(CalendarStubProvider::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(CalendarActivity::class.java).setup().get()
        // openFile starts a restore of the backup's two events. The restore finishes only after
        // looper work, hence the wait on the row count.
        activity.openFile(FileInfo("Calendar_1.callevent", ""))
        fun count() = app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, null)!!.use { it.count }
        idleUntil { count() == 2 }
        assertEquals(2, count())
    }

    /** Restore skips a backed-up event whose title is already in its window, though another event there starts first. */
    @Test
    fun restoreSkipsAnEventListedSecondInItsWindow() {
        Robolectric.setupContentProvider(CalendarStubProvider::class.java, CalendarContract.AUTHORITY)
        // Meeting starts at 900,000 and Dentist at 1,000,000, both ending at 1,500,000. The
        // backed-up Dentist at 1,000,000 therefore falls inside this window, behind Meeting.
        for ((title, start) in listOf("Meeting" to 900_000L, "Dentist" to 1_000_000L)) {
            app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, android.content.ContentValues().apply {
                put("calendar_id", 1); put("title", title); put("dtstart", start); put("dtend", 1_500_000L) })
        }
        // Collects titles in dtstart order until moveToNext returns false.
        fun titles() = app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, "dtstart")!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("title")) else null }.toList() }
        Robolectric.buildActivity(CalendarActivity::class.java).setup().get().openFile(FileInfo("Calendar_1.callevent", ""))
        // Birthday arriving marks the restore as done.
        idleUntil { "Birthday" in titles() }
        // Dentist appears only once, so the backup's copy was skipped. Birthday at 5,000,000,
        // outside the window, was inserted.
        assertEquals(listOf("Meeting", "Dentist", "Birthday"), titles())
    }
}
