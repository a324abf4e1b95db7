/*
 * Picks out the messages held in an SmsBackupHolder that belong to one conversation and posts them
 * as a list. Both the message address and the conversation address go through
 * DialogUtils.normalizeAddress before they are compared, so two spellings match when that helper
 * returns equal strings for them. invokeSuspend finishes without suspending and posts exactly one
 * list, which is empty when nothing matches. Matches keep the order of the holder's list.
 */
package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import app.util.DialogUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.us.backup.model.Conversation;
import com.us.backup.model.Sms;
import com.us.backup.model.SmsBackupHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.us.backup.repo.SmsRepo$getAllConversationSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsGetAllConversationSmsCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Source of every candidate message; it is only read, never changed.
    public final SmsBackupHolder holder;
    public final MutableLiveData<List<Sms>> result;
    public final Conversation conversation;

    public SmsGetAllConversationSmsCoroutine(SmsBackupHolder smsBackupHolder, MutableLiveData<List<Sms>> mutableLiveData, Conversation conversation, Continuation<? super SmsGetAllConversationSmsCoroutine> coroutine) {
        super(2, (Continuation) coroutine);
        this.holder = smsBackupHolder;
        this.result = mutableLiveData;
        this.conversation = conversation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> coroutine) {
        // Carries the holder, the result holder and the conversation over to the new instance; the
        // scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new SmsGetAllConversationSmsCoroutine(this.holder, this.result, this.conversation, (Continuation) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsGetAllConversationSmsCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // A new list is built on each run, so the posted value is separate from the holder's own
        // list.
        ArrayList<Sms> arrayList = new ArrayList<>();
        Iterable listSms = this.holder.getListSms();
        Conversation conversation = this.conversation;
        Iterator it = listSms.iterator();
        // Keep the messages whose address matches the conversation's address
        while (it.hasNext()) {
            Sms sms = (Sms) it.next();
            // The conversation address is normalized again for each message. Example: messages
            // with addresses A, B, A checked against conversation A keep the first and third.
            // equals is called on the normalized message address, so a null result there would
            // throw NullPointerException, and this method does not catch it.
            if (DialogUtils.normalizeAddress(sms.getAdress()).equals(DialogUtils.normalizeAddress(conversation.getPlainAdress()))) {
                arrayList.add(sms);
            }
        }
        // postValue allows this to run off the main thread; observers get the list on the main
        // thread.
        this.result.postValue(arrayList);
        return Unit.INSTANCE;
    }
}
