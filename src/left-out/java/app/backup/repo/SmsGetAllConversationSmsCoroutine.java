package app.backup.repo;

import androidx.lifecycle.MutableLiveData;

import app.util.DialogUtils;
import jb.j_2;
import coroutines.context.d_2;
import nb.a_2;
import ob.e_2;
import ob.i;

import com.us.backup.model.Conversation;
import com.us.backup.model.Sms;
import com.us.backup.model.SmsBackupHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Posts the holder's messages that belong to one conversation, in the holder's original order.
 */
@e_2(c = "com.us.backup.repo.SmsRepo$getAllConversationSms$1", f = "SmsRepo.kt", l = {}, m = "invokeSuspend")
public final class SmsGetAllConversationSmsCoroutine extends i implements tb.p_2 {
    public final SmsBackupHolder holder;
    public final MutableLiveData<List<Sms>> result;
    public final Conversation conversation;

    public SmsGetAllConversationSmsCoroutine(SmsBackupHolder smsBackupHolder, MutableLiveData<List<Sms>> mutableLiveData, Conversation conversation, d_2<? super SmsGetAllConversationSmsCoroutine> coroutine) {
        super(2, (d_2) coroutine);
        this.holder = smsBackupHolder;
        this.result = mutableLiveData;
        this.conversation = conversation;
    }

    @Override
    public final d_2<j_2> create(Object obj, d_2<?> coroutine) {
        return (d_2<j_2>) (d_2) new SmsGetAllConversationSmsCoroutine(this.holder, this.result, this.conversation, (d_2) coroutine);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmsGetAllConversationSmsCoroutine) (Object) create((dc.b0_2) scope, (d_2) continuation)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        aa.p_2.h0(obj);

        // A conversation with no matching messages posts an empty list, never null.
        ArrayList<Sms> arrayList = new ArrayList<>();
        Iterable listSms = this.holder.getListSms();
        Conversation conversation = this.conversation;
        Iterator it = listSms.iterator();
        // Keep the messages whose address matches the conversation's address
        while (it.hasNext()) {
            Sms sms = (Sms) it.next();
            // Both sides go through normalizeAddress. Two messages match when their normalized
            // forms are equal, even if the raw strings differ.
            if (DialogUtils.normalizeAddress(sms.getAdress()).equals(DialogUtils.normalizeAddress(conversation.getPlainAdress()))) {
                arrayList.add(sms);
            }
        }
        // Unlike the delete coroutines, there is no try/catch here. An exception while filtering
        // propagates and no value is posted.
        this.result.postValue(arrayList);
        return j_2.a;
    }
}
