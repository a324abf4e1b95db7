/*
 * Decorates another HttpRequestInitializer, adding a read timeout of 180000 ms (3 minutes) and a
 * connect timeout of 18000 ms (18 seconds) to every request it initializes.
 */
package app.backup;

import java.io.IOException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public final class TimeoutRequestInitializer implements HttpRequestInitializer {
    public final HttpRequestInitializer requestInitializer;

    public TimeoutRequestInitializer(HttpRequestInitializer requestInitializer) {
        this.requestInitializer = requestInitializer;
    }

    @Override // HttpRequestInitializer
    public final void initialize(HttpRequest request) throws IOException {
        HttpRequestInitializer requestInitializer = this.requestInitializer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestInitializer, "$requestInitializer");
        // The wrapped initializer runs first, so these timeouts override any it sets.
        requestInitializer.initialize(request);
        request.setReadTimeout(180000);
        request.setConnectTimeout(18000);
    }
}
