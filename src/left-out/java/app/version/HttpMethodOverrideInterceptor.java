package app.version;

import java.io.IOException;

import app.http.EmptyContent;
import app.http.ExecuteInterceptor;
import app.http.HttpRequest;
import app.http.RequestInitializer;
import app.http.UrlEncodedContent;

/**
 * Rewrites requests such as "DELETE &lt;url&gt;" as "POST &lt;url&gt;" with the header
 * "X-HTTP-Method-Override: DELETE" when the transport does not support the method,
 * or when a GET URL is longer than 2048 characters.
 */
public final class HttpMethodOverrideInterceptor implements ExecuteInterceptor, RequestInitializer {

    @Override
    public void intercept(HttpRequest chain) throws IOException {
        String originalMethod = chain.requestMethod;
        // POST is never tunnelled. GET is tunnelled when its built URL exceeds 2048 characters or
        // the transport lacks GET. Any other method is tunnelled only when the transport lacks it.
        boolean tunnelRequest =
                !originalMethod.equals("POST")
                && ((originalMethod.equals("GET")
                && chain.url.build().length() > 2048)
                || !chain.transport.supportsMethod(originalMethod));

        if (!tunnelRequest) {
            return;
        }

        chain.setRequestMethod("POST");
        chain.headers.set("X-HTTP-Method-Override", originalMethod);

        if (originalMethod.equals("GET")) {
            // Transform GET to POST with form-encoded body to avoid very long GET URL.
            chain.content = new UrlEncodedContent(chain.url.copy());
            // The query was copied into the body first, so clearing the URL now loses nothing.
            chain.url.clear();
        } else if (chain.content == null) {
            // A POST gets an empty body when the original request had none.
            chain.content = new EmptyContent();
        }
    }

    @Override
    public void register(HttpRequest chain) {
        chain.interceptor = this;
    }
}
