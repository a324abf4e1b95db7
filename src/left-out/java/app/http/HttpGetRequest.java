/*
 * Builds and runs one HTTPS GET request. The constructor fixes the base URL and query parameters.
 * addHeader fills a header map that execute later copies onto the connection, so headers must be
 * added before execute is called. execute builds the query with appendQuery, opens the connection,
 * reads the whole body as UTF-8 text, and passes the status code and body to b_2's constructor.
 * The stream and the connection are released whether the request succeeds or throws.
 */
package app.http;

import android.support.v4.media.g;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {

   public final Map<String, String> params;

   public final HashMap headers;

   public final String url;

   public HttpGetRequest(String url, Map<String, String> params) {
      this.url = url;
      this.params = params;
      this.headers = new HashMap();
   }

   /**
    * Values are URL-encoded as UTF-8, keys are appended as given, and a null value becomes an
    * empty one. For example, {a="x y", b=null} in that iteration order gives "a=x+y&b=".
    */
   public final String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {

      StringBuilder query = new StringBuilder();
      Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
      Map.Entry<String, String> entry = iterator.next();
      query.append(entry.getKey()).append("=");
      String empty = "";
      String encoded;
      if (entry.getValue() != null) {
         encoded = URLEncoder.encode(entry.getValue(), "UTF-8");
      } else {
         encoded = empty;
      }

      query.append(encoded);
      while (iterator.hasNext()) {
         entry = iterator.next();
         query.append("&").append(entry.getKey()).append("=");
         if (entry.getValue() != null) {
            encoded = URLEncoder.encode(entry.getValue(), "UTF-8");
         } else {
            encoded = empty;
         }

         query.append(encoded);
      }

      String queryString = query.toString();
      // If url already contains '?', the pairs go to a_2.b after url, prefixed with '&' unless url
      // already ends with one. Otherwise url, '?' and the query are passed to g.c.
      if (queryString.isEmpty()) {
         return url;
      } else if (url.contains("?")) {
         String suffix = queryString;
         if (!url.endsWith("&")) {
            suffix = android.support.v4.media.a_2.b("&", queryString);
         }

         return android.support.v4.media.a_2.b(url, suffix);
      } else {
         return g.c(url, "?", queryString);
      }
   }

   public final b_2 execute() throws IOException {
      String requestUrl = this.appendQuery(this.url, this.params);
      String logMessage = "GET Request URL: " + requestUrl;

      InputStream stream = null;
      HttpsURLConnection connection = null;
      String body = null;
      int responseCode;
      try {
         // Level 2 is Log.VERBOSE, so the full URL, including its query values, is logged only
         // when verbose logging is enabled for the tag.
         if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", logMessage, null);
         }

         connection = (HttpsURLConnection) (new URL(requestUrl)).openConnection();
         // Both timeouts are in milliseconds, so connecting and each read wait at most ten seconds
         // before throwing.
         connection.setReadTimeout(10000);
         connection.setConnectTimeout(10000);
         connection.setRequestMethod("GET");
         Iterator iterator = this.headers.entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry header = (Map.Entry) iterator.next();
            connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
         }

         connection.connect();
         responseCode = connection.getResponseCode();
         // For error status codes HttpsURLConnection throws here, so such responses come out as an
         // IOException rather than a result.
         stream = connection.getInputStream();
         if (stream != null) {
            InputStreamReader streamReader = new InputStreamReader(stream, "UTF-8");
            BufferedReader reader = new BufferedReader(streamReader);
            // The body is read in 8192-char chunks until read returns -1. body stays null when
            // there is no stream.
            char[] buffer = new char[8192];
            StringBuilder builder = new StringBuilder();

            while (true) {
               int read;
               read = reader.read(buffer);
               if (read == -1) {
                  body = builder.toString();
                  break;
               }

               builder.append(buffer, 0, read);
            }
         }
      } finally {
         if (stream != null) {
            stream.close();
         }
         if (connection != null) {
            connection.disconnect();
         }

      }

      return new b_2(responseCode, body);
   }

   public final HttpGetRequest addHeader(String name, String value) {
      this.headers.put(name, value);
      return this;
   }
}
