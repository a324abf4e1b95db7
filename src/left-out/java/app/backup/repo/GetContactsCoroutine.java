/*
 * Reads every contact from the Android contacts provider, attaches phone numbers and, unless told
 * to skip them, email addresses, then posts the list to a LiveData. Three queries run in a fixed
 * order. The contacts query comes first and fills both the output list and a map keyed by contact
 * id. The phone and email rows then find their contact through that map by contact_id. Because the
 * map is filled only in the first pass, moving a later query ahead of it would attach nothing.
 * invoke gets a fresh instance from create and runs invokeSuspend to completion.
 */
package app.backup.repo;

import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.lifecycle.MutableLiveData;

import app.backup.ContextHolder;
import com.us.backup.model.Contact;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.us.backup.repo.ContactsRepo$getContacts$1", f = "ContactsRepo.kt", l = {}, m = "invokeSuspend")
/* compiled from: ContactsRepo.kt */
public final class GetContactsCoroutine extends SuspendLambda implements Function2 {

    public final ContactsRepo repo;
    // When true, the email query is never run, and contacts carry only names and numbers.
    public final boolean skipEmails;
    public final MutableLiveData<List<Contact>> result;

    public GetContactsCoroutine(ContactsRepo contactsRepo, boolean skipEmails, MutableLiveData<List<Contact>> mutableLiveData, Continuation<? super GetContactsCoroutine> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.repo = contactsRepo;
        this.skipEmails = skipEmails;
        this.result = mutableLiveData;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetContactsCoroutine(this.repo, this.skipEmails, this.result, (Continuation) continuation);
    }

    @Nullable
    @Override
    public final Object invoke(Object scope, Object completion) {
        GetContactsCoroutine coroutine = (GetContactsCoroutine) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aa.p_2.h0(value);
        // Only the context of this ContextHolder is used, to reach the content resolver for all
        // three queries.
        ContextHolder contactsSource = this.repo.prefsStore;
        boolean skipEmails = this.skipEmails;
        // Only id and display name are requested. "_id" is the value that phone and email rows
        // hold in their "contact_id" column.
        String[] contactProjection = {"_id", "display_name"};
        ArrayList<Contact> list = new ArrayList<>();
        // If this cursor is null, no query runs at all and an empty list is posted.
        Cursor cursor = contactsSource.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, contactProjection, null, null, null);
        if (cursor != null) {
            int count = cursor.getCount();
            // The map is presized to the row count. It holds the same Contact objects as the list,
            // so numbers and emails added through the map appear in the posted list.
            HashMap<String, Contact> map = new HashMap<>(count);
            if (cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex("_id");
                int nameIndex = cursor.getColumnIndex("display_name");
                // This is a do-while because moveToFirst has already placed the cursor on the
                // first row.
                do {
                    try {
                        String contactId = cursor.getString(idIndex);
                        String contactDisplayName = cursor.getString(nameIndex);
                        Contact contact = new Contact(contactId, contactDisplayName);
                        // A repeated id replaces the map entry but leaves both Contact objects in
                        // the list. Later numbers and emails then attach only to the last one.
                        map.put(contactId, contact);
                        list.add(contact);
                    } catch (Exception e) {
                        // rows that cannot be read are skipped
                    }
                } while (cursor.moveToNext());
            }
            // Closed before the phone query opens its own cursor.
            cursor.close();
            String[] phoneProjection = {"data1", "data2", "contact_id"};
            Cursor phoneCursor = contactsSource.context.getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null, null);
            // When moveToFirst returns false there are no phone rows and the loop is skipped.
            // Otherwise the loop ends once moveToNext passes the last row.
            if (phoneCursor != null && phoneCursor.moveToFirst()) {
                int numberIndex = phoneCursor.getColumnIndex("data1");
                int typeIndex = phoneCursor.getColumnIndex("data2");
                int contactIdIndex = phoneCursor.getColumnIndex("contact_id");
                while (!phoneCursor.isAfterLast()) {
                    try {
                        String number = phoneCursor.getString(numberIndex);
                        // A row whose contact_id is not in the map, such as one for a contact the
                        // first query did not return, is dropped.
                        Contact contact = map.get(phoneCursor.getString(contactIdIndex));
                        // The data2 column holds the number's type code, which is passed to
                        // addNumber unchanged.
                        int type = phoneCursor.getInt(typeIndex);
                        if (contact != null) {
                            contact.addNumber(number, type);
                        }
                    } catch (Exception e) {
                        // rows that cannot be read are skipped
                    }
                    // The cursor advances outside the try, so a row that throws is still stepped
                    // past instead of being read again without end.
                    phoneCursor.moveToNext();
                }
            }
            if (phoneCursor != null) {
                phoneCursor.close();
            }
            // The email pass mirrors the phone pass: same projection shape, same join through the
            // map, same skip-on-error handling.
            if (!skipEmails) {
                String[] emailProjection = {"data1", "data2", "contact_id"};
                Cursor emailCursor = contactsSource.context.getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, emailProjection, null, null, null);
                if (emailCursor != null && emailCursor.moveToFirst()) {
                    int addressIndex = emailCursor.getColumnIndex("data1");
                    int typeIndex = emailCursor.getColumnIndex("data2");
                    int contactIdIndex = emailCursor.getColumnIndex("contact_id");
                    while (!emailCursor.isAfterLast()) {
                        try {
                            String address = emailCursor.getString(addressIndex);
                            String contactId = emailCursor.getString(contactIdIndex);
                            int type = emailCursor.getInt(typeIndex);
                            Contact contact = map.get(contactId);
                            if (contact != null) {
                                contact.addEmail(address, type);
                            }
                        } catch (Exception e) {
                            // rows that cannot be read are skipped
                        }
                        // This step is also outside the try, so a bad row cannot stall the loop.
                        emailCursor.moveToNext();
                    }
                }
                if (emailCursor != null) {
                    emailCursor.close();
                }
            }
        }
        // Posted on every run; the list is empty when the contacts cursor was null.
        this.result.postValue(list);
        return Unit.INSTANCE;
    }
}
