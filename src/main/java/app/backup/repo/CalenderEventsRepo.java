/*
 * Holds the calendar-side collaborators that the calendar coroutine jobs reach through their
 * this$0 field: event reader, writer and deleter stores, the preferences object that supplies the
 * backup folder, and a LiveData for file lists. Instances come from FACTORY, a SingletonHolder
 * given a constructor reference. The repo also serves as a CoroutineScope on the default
 * dispatcher, which is where those jobs are launched.
 */
package app.backup.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;

import java.util.List;

import app.backup.CalendarEventDeleter;
import app.backup.CalendarEventReader;
import app.backup.CalendarEventWriter;
import app.util.PreferenceManager;
import app.util.SingletonHolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class CalenderEventsRepo implements CoroutineScope {
    public static final CalendarEventsRepoFactory FACTORY = new CalendarEventsRepoFactory();
    public final Context context;
    public CalendarEventReader calendarStore;
    public CalendarEventWriter eventStore;
    public CalendarEventDeleter backupStore;
    /**
     * The delete jobs read getBackupFolder from this each time they run.
     */
    public final PreferenceManager pathProvider;
    /**
     * Holds no value until a job posts one.
     */
    public final MutableLiveData<List<FileInfo>> files;

    public CalenderEventsRepo(Context context) {
        this.context = context;
        this.calendarStore = CalendarEventReader.FACTORY.getOrCreate(context);
        this.eventStore = CalendarEventWriter.FACTORY.getOrCreate(context);
        this.backupStore = CalendarEventDeleter.FACTORY.getOrCreate(context);
        this.pathProvider = PreferenceManager.factory.getOrCreate(context);
        this.files = new MutableLiveData<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context holds only the dispatcher and no Job, so work launched here runs on the
        // shared background pool and cannot be cancelled through this scope.
        return kotlinx.coroutines.Dispatchers.getDefault();
    }

    // calendar
    /** The repo of this app, as BackupServiceBase gets it. */
    public static CalenderEventsRepo get(Context context) {
        return FACTORY.getOrCreate(context);
    }

    /** Reads the device's events and posts them, for CalendarObserver to save. */
    public final void fetchEvents(MutableLiveData<Object> result) {
        // run() is called directly here, instead of the job being launched in this repo's
        // coroutine scope.
        new app.backup.jobs.CalEventsFetchJob(this, (MutableLiveData) result).run();
    }

    public static final class CalendarEventsRepoFactory extends SingletonHolder<CalenderEventsRepo, Context> {

        public CalendarEventsRepoFactory() {
            super(CalendarEventsRepoConstructorRef.INSTANCE);
        }

        public static final class CalendarEventsRepoConstructorRef extends FunctionReferenceImpl implements Function1 {
            public static final CalendarEventsRepoConstructorRef INSTANCE = new CalendarEventsRepoConstructorRef();

            public CalendarEventsRepoConstructorRef() {
                // Arity 1, the owner class, and the JVM descriptor of the constructor that takes a
                // Context.
                super(1, CalenderEventsRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object value) {
                Context context = (Context) value;
                return new CalenderEventsRepo(context);
            }
        }
    }
}
