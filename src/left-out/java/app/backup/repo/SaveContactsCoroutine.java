/*
 * Saves a ContactsBackupHolder to a named file: the holder is serialised with its toGson method
 * and written through DialogUtils.writeFile, and the boolean that call returns is posted to a
 * LiveData. The constructor captures repository, file name, holder and result. create copies them
 * into a fresh instance, and invoke runs its body without suspending. The load coroutines read
 * files written this way back through DialogUtils.readFile and parseContacts.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import com.us.backup.model.ContactsBackupHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.util.DialogUtils;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$saveContactToLocalStorage$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class SaveContactsCoroutine extends SuspendLambda implements Function2 {

  public final String fileName;
  // The holder is serialised only when the body runs, so changes made to it before that point are
  // included in the file.
  public final ContactsBackupHolder holder;
  public final ContactsRepo repo;
  public final MutableLiveData<Boolean> result;

  public SaveContactsCoroutine(ContactsRepo contactsRepo, String fileName, ContactsBackupHolder contactsBackupHolder,
    MutableLiveData<Boolean> mutableLiveData, Continuation<? super SaveContactsCoroutine> continuation) {
    super(2, (Continuation<Object>) continuation);
    this.repo = contactsRepo;
    this.fileName = fileName;
    this.holder = contactsBackupHolder;
    this.result = mutableLiveData;
  }

  @NotNull
  @Override
  public final Continuation<Unit> create(@Nullable Object value,
    @NotNull Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new SaveContactsCoroutine(this.repo, this.fileName, this.holder, this.result,
      (Continuation) continuation);
  }

  @Nullable
  @Override
  public final Object invoke(Object scope, Object completion) {
    SaveContactsCoroutine coroutine = (SaveContactsCoroutine) (Object) create(scope, (Continuation<?>) completion);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NotNull Object value) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    aa.p_2.h0(value);
    // There is no try block here, unlike the load coroutines. An exception from toGson or
    // writeFile escapes and no result is posted, while a false return is posted as is.
    boolean writeFile = DialogUtils.writeFile(this.repo.context, this.fileName, this.holder.toGson());
    this.result.postValue(Boolean.valueOf(writeFile));
    return Unit.INSTANCE;
  }
}
