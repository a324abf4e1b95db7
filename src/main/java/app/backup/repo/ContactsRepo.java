/*
 * Gathers the contact-side collaborators that the contact coroutine jobs use through their this$0
 * field: a ContextHolder, a WakeLockManager, the ContactsCleaner that DeleteAllContacts calls, the
 * preferences object giving the backup folder, and the files LiveData that the listing job fills.
 * FACTORY creates the repo from a Context, and it acts as a CoroutineScope on the default
 * dispatcher.
 */
package app.backup.repo;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.FileInfo;

import java.util.List;

import app.util.WakeLockManager;
import app.backup.ContactsCleaner;
import app.backup.ContextHolder;
import app.util.PreferenceManager;
import app.util.SingletonHolder;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ContactsRepo implements CoroutineScope {
    public static final ContactsRepoFactory FACTORY = new ContactsRepoFactory();
    public final Context context;
    public WakeLockManager cacheStore;
    public ContextHolder prefsStore;
    public ContactsCleaner backupStore;
    public final PreferenceManager pathProvider;
    /**
     * Fed by LoadContactFiles, which posts a fresh list on each run; it holds no value until the
     * first run.
     */
    public final MutableLiveData<List<FileInfo>> files;

    public ContactsRepo(Context context) {
        this.context = context;
        this.prefsStore = ContextHolder.FACTORY.getOrCreate(context);
        this.cacheStore = WakeLockManager.Companion.getOrCreate(context);
        this.backupStore = ContactsCleaner.FACTORY.getOrCreate(context);
        this.pathProvider = PreferenceManager.factory.getOrCreate(context);
        this.files = new MutableLiveData<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Holds only the default dispatcher, so launched jobs run off the main thread and no Job
        // ties them to this repo.
        return kotlinx.coroutines.Dispatchers.getDefault();
    }

    public static final class ContactsRepoFactory extends SingletonHolder<ContactsRepo, Context> {

        public ContactsRepoFactory() {
            super(ContactsRepoConstructorRef.INSTANCE);
        }

        public static final class ContactsRepoConstructorRef extends FunctionReferenceImpl implements Function1 {
            public static final ContactsRepoConstructorRef INSTANCE = new ContactsRepoConstructorRef();

            public ContactsRepoConstructorRef() {
                // Describes the constructor reference: arity 1, the owner class, and the JVM
                // descriptor of the Context constructor.
                super(1, ContactsRepo.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
            }

            @Override
            public final Object invoke(Object value) {
                Context context = (Context) value;
                return new ContactsRepo(context);
            }
        }
    }
}
