/*
 * Drives the calendar repository, the jobs and SmsViewModel.convertFile against
 * CalendarStubProvider, which is registered under CalendarContract.AUTHORITY. setUp adds one
 * calendar and three events. backUp reads the events through the repo and saves them with
 * CalEventsSaveJob under a name from DialogUtils.calendarFileName. It returns that name, so the
 * tests go on to load or restore the same file. LiveData results are read after idling the main
 * looper, and restores are polled until their progress is no longer WORKING.
 */
package com.us.backup.ui.calendar

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import androidx.lifecycle.MutableLiveData
import app.backup.CalendarEventDeleter
import app.backup.CalendarEventReader
import app.backup.CalendarEventWriter
import app.backup.jobs.CalEventsLoadJob
import app.backup.jobs.CalEventsSaveJob
import app.backup.jobs.CalendarDeleteAllEventsTask
import app.backup.repo.CalenderEventsRepo
import app.util.DialogUtils
import app.util.PreferenceManager
import app.util.PreferenceManagerCreator
import app.util.SingletonHolder
import com.us.backup.model.CalEvent
import com.us.backup.model.CalEventsBackupHolder
import com.us.backup.model.ProgressType
import com.us.backup.model.ProgressUpdate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.provider.CalendarStubProvider
import viewmodel.SmsViewModel
import java.io.File

/**
 * The calendar jobs on the stand-in provider: read (leaving out Google-organized events) and
 * save, read a backup file, restore (skipping a title already in its window), delete.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var app: Application
    private lateinit var repo: CalenderEventsRepo

    /** The app's singletons outlive a Robolectric test's Application: rebuild them for this one. */
    @Suppress("UNCHECKED_CAST")
    private fun SingletonHolder<*, *>.reset(creator: Function1<*, *>) {
        val holder = this as SingletonHolder<Any?, Any?>
        holder.instance = null
        holder.creator = creator as Function1<Any?, Any?>
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The view-model factory keeps the first test's Application in a static field.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Each holder gets its constructor reference back, so its next object is built against
        // this test's Application and provider.
        PreferenceManager.factory.reset(PreferenceManagerCreator.INSTANCE)
        CalendarEventReader.FACTORY.reset(CalendarEventReader.Factory.CtorRef.INSTANCE)
        CalendarEventWriter.FACTORY.reset(CalendarEventWriter.Factory.CtorRef.INSTANCE)
        CalendarEventDeleter.FACTORY.reset(CalendarEventDeleter.Factory.CtorRef.INSTANCE)
        CalenderEventsRepo.FACTORY.reset(CalenderEventsRepo.CalendarEventsRepoFactory.CalendarEventsRepoConstructorRef.INSTANCE)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // Calendar queries and inserts under the calendar authority resolve to
        // CalendarStubProvider.
        Robolectric.setupContentProvider(CalendarStubProvider::class.java, CalendarContract.AUTHORITY)
        app.getSharedPreferences("SHARED_PRIVATE", 0).edit().putString("BackupFolder", folder.root.absolutePath).commit()
        // addEvent puts every event in calendar 1, which is expected to be this calendar; its
        // owner account matches Dentist's organizer.
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, "me")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "me@example.com")
        })
        // Times are in milliseconds and no two windows overlap; titles() sorts by start, so the
        // order is Dentist, Team call, Birthday.
        addEvent("Dentist", "me@example.com", 1_000_000, 2_000_000)
        // The group.calendar.google.com organizer is the case the backup leaves out.
        addEvent("Team call", "team@group.calendar.google.com", 3_000_000, 4_000_000)
        // Made without an organizer: the provider gives it the calendar's owner account.
        addEvent("Birthday", null, 5_000_000, 6_000_000)
        repo = CalenderEventsRepo.get(app)
    }

    private fun addEvent(title: String, organizer: String?, start: Long, end: Long) {
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, 1)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.ORGANIZER, organizer)
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, end)
        })
    }

    /**
     * Titles sorted by dtstart; use closes the cursor, and the sequence ends at the first false
     * from moveToNext.
     */
    private fun titles(): List<String> =
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, "dtstart")!!.use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("title")) else null }.toList()
        }

    /**
     * Idling first runs any posted value updates, so value is current.
     */
    private fun <T> value(data: MutableLiveData<T>): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return data.value
    }

    /** Waits for a restore started on the repo's background dispatcher to post its end. */
    private fun awaitEnd(progress: MutableLiveData<ProgressUpdate>): ProgressUpdate? {
        repeat(500) {
            val update = value(progress)
            if (update != null && update.progressType != ProgressType.WORKING) return update
            Thread.sleep(10)
        }
        return value(progress)
    }

    @Suppress("UNCHECKED_CAST")
    private fun backUp(): String {
        val events = MutableLiveData<Any>()
        repo.fetchEvents(events)
        // fetchEvents fills an untyped LiveData with a list of CalEvent, hence the cast.
        val list = value(events) as List<CalEvent>
        val fileName = DialogUtils.calendarFileName()
        val saved = MutableLiveData<Boolean>()
        // run() executes on the calling thread; saved is expected to be true once the file is
        // written.
        CalEventsSaveJob(repo, fileName, CalEventsBackupHolder(list), saved).run()
        assertEquals(true, value(saved))
        return fileName
    }

    @Test
    fun backupLeavesOutGoogleOrganizedEvents() {
        val fileName = backUp()
        assertTrue(File(folder.root, fileName).exists())
        assertTrue(fileName.endsWith(".callevent"))
        val loaded = MutableLiveData<CalEventsBackupHolder?>()
        CalEventsLoadJob(repo, fileName, loaded).run()
        // Team call was left out at backup time, so only two titles come back.
        assertEquals(listOf("Dentist", "Birthday"), value(loaded)!!.listCalEvents.map { it.title })
    }

    @Test
    fun restoreSkipsTitlesAlreadyInTheirWindow() {
        val fileName = backUp()
        val viewModel = SmsViewModel(app)
        // Every backed-up title already sits in its window, so the first restore adds nothing and
        // the provider still holds three events.
        assertEquals(ProgressType.SUCCESS, awaitEnd(viewModel.convertFile(fileName))?.progressType)
        assertEquals(listOf("Dentist", "Team call", "Birthday"), titles())

        val done = MutableLiveData<Boolean>()
        // Run inside runBlocking so the delete finishes before the checks.
        runBlocking { CalendarDeleteAllEventsTask(repo, done).run() }
        assertEquals(true, value(done))
        // Only the Google-organized event is expected to remain after deleting all events.
        assertEquals(listOf("Team call"), titles())

        // With Dentist and Birthday gone from their windows, the second restore puts both back,
        // giving the original three in start order.
        assertEquals(ProgressType.SUCCESS, awaitEnd(viewModel.convertFile(fileName))?.progressType)
        assertEquals(listOf("Dentist", "Team call", "Birthday"), titles())
    }
}
