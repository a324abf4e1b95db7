/*
 * Writes serialized crash events into per-session files and keeps each session's count of
 * completed events within a configured limit. persistEvent encodes an event and names its file
 * "event" plus a zero-padded number from a per-instance counter. It writes the file with
 * writeFile, then lists the session's files through CompletedEventFilter, sorts them with c_2.c
 * and removes entries from the front until the limit holds. listEventFiles and listSessionIds
 * gather files and session names from the same fileStore, and readFile and writeFile are UTF-8
 * helpers.
 */
package app.events;

import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.j.l_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import s7.a0_2;

import app.events.c_2;
import app.events.e_2;

import x7.f_2;
import x7.i;

public final class EventPersister {

    public static final Charset utf8 = Charset.forName("UTF-8");

    public static final int MAX_EVENTS = 15;
    public static final t7.a_2 serializer = new t7.a_2();
    public static final l_2 comparator =
            l_2.e;
    public static final AllEventsFilter eventFilter = AllEventsFilter.INSTANCE;

    /**
     * Starts at 0 for each instance and is shared by every session, so numbering continues across
     * sessions.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final e_2 fileStore;
    @NonNull
    public final i config;

    public EventPersister(e_2 fileStore, i config) {
        this.fileStore = fileStore;
        this.config = config;
    }

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        final int BUFFER_SIZE = 8192;
        final byte[] buffer = new byte[BUFFER_SIZE];
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final FileInputStream fis = new FileInputStream(file);

        try {
            while (true) {
                final int count = fis.read(buffer);
                if (count <= 0) {
                    break;
                }
                baos.write(buffer, 0, count);
            }
        } finally {
            fis.close();
        }

        return new String(baos.toByteArray(), utf8);
    }

    /**
     * Overwrites any existing file; the writer is closed in finally, which also flushes it.
     */
    public static void writeFile(File file, String source) throws IOException {
        final OutputStreamWriter fileWriter =
                new OutputStreamWriter(new FileOutputStream(file), utf8);
        try {
            fileWriter.write(source);
        } finally {
            fileWriter.close();
        }
    }

    /**
     * The result of delete is not checked, so a file that cannot be removed is skipped silently.
     */
    public final void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Results from d() and c() are merged and sorted together, while those from e() are sorted on
     * their own and appended, so e()'s files always come last whatever the comparator says.
     */
    public final List<File> listEventFiles() {
        final List<File> allFiles = new ArrayList<>();

        allFiles.addAll(fileStore.d());
        allFiles.addAll(fileStore.c());


        final l_2 comparator = EventPersister.comparator;
        Collections.sort(allFiles, comparator);

        final List<File> eventFiles = fileStore.e();
        Collections.sort(eventFiles, comparator);

        allFiles.addAll(eventFiles);

        return allFiles;
    }

    /**
     * Lists session ids in descending order.
     */
    public final SortedSet<String> listSessionIds() {
        // Tree is automatically sorted in ascending order
        final TreeSet<String> allSessionIds =
                new TreeSet<>(e_2.j(fileStore.c.list()));
        return allSessionIds.descendingSet();
    }

    public final void persistEvent(
            @NonNull final a0_2.e_2.d_2 event,
            @NonNull final String sessionId,
            final boolean isCriticalHighestQuality) {

        // Upper bound for completed event files kept per session.
        final int maxEventFilePersists =
                ((f_2) config)
                        .b()
                        .a
                        .a;

        final c8.d_2 encoder = t7.a_2.a;
        final StringWriter writer = new StringWriter();
        // If encoding throws, whatever text the writer already holds is still written, and it may
        // be empty.
        try {
            encoder.a(event, writer);
        } catch (IOException ignored) {
            // Serialization errors are ignored
        }
        final String eventSerialized =
                writer.toString();
        final int eventNumber =
                eventCounter.getAndIncrement();

        // For example, counter 42 with isCriticalHighestQuality gives "event0000000042_", and
        // without it "event0000000042".
        final String eventFileName =
                "event" + String.format(Locale.US, "%010d", eventNumber) + (isCriticalHighestQuality ? "_" : "");

        try {
            final File crashFile =
                    fileStore.g(sessionId, eventFileName);

            writeFile(crashFile, eventSerialized);
        } catch (IOException e) {
            Log.w(
                    "FirebaseCrashlytics",
                    "Could not persist event for session " + sessionId,
                    e);
        }

        // CompletedEventFilter excludes "_"-suffixed files, so critical events are never pruned
        // and do not count toward the limit.
        final List<File> availableEvents =
                e_2.j(
                        fileStore.f(sessionId).listFiles(CompletedEventFilter.INSTANCE));

        Collections.sort(availableEvents, c_2.c);



        // Removes from the front of the sorted list. For example, a limit of 8 with 10 files hands
        // the first two to e_2.i and then stops.
        int numFiles = availableEvents.size();
        for (File event2 : availableEvents) {
            if (numFiles <= maxEventFilePersists) {
                break;
            }

            e_2.i(event2);
            numFiles--;
        }
    }

}
