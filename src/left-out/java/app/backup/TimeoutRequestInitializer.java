package app.backup;

import java.io.IOException;

/**
 * Wraps another request initializer and sets two timeouts on every request.
 */
public final class TimeoutRequestInitializer implements s6.p_2 {
    public final s6.p_2 requestInitializer;

    public TimeoutRequestInitializer(s6.p_2 requestInitializer) {
        this.requestInitializer = requestInitializer;
    }

    @Override // s6.p_2
    public final void b(s6.n_2 request) throws IOException {
        s6.p_2 requestInitializer = this.requestInitializer;
        f.b_2.x(requestInitializer, "$requestInitializer");
        // The wrapped initializer runs first, so these values replace any it set.
        requestInitializer.b(request);
        request.m = 180000;
        request.l = 18000;
    }
}
