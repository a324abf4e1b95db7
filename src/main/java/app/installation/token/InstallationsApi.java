/*
 * Asynchronous access to an installation ID and a token, each returned as a Task.
 */
package app.installation.token;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {
    @NonNull
    Task<String> getId();

    @NonNull
    Task getToken();
}
