/*
 * Serialises one value as a JSON request body. It passes the UTF-8 JSON media type to the
 * superclass and writes through a generator that jsonFactory makes for the output stream.
 */
package app.json;

import f8.b_2;
import f8.c_2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class JsonRequestBody extends c8.a_2 {
   public final b_2 jsonFactory;

   public final Object value;
   // When set, the value is written wrapped in an object under this key.
   public String rootName;

   public JsonRequestBody(b_2 jsonFactory, Object value) {
      super("application/json; charset=UTF-8");
      // Both arguments must be non-null, so a null one throws NullPointerException here rather
      // than at write time.
      this.jsonFactory = Objects.requireNonNull(jsonFactory);
      this.value = Objects.requireNonNull(value);
   }

   @Override
   public final void b(OutputStream stream) throws IOException {
      c_2 generator = this.jsonFactory.a(stream, this.d());
      boolean hasRootName;
      if (this.rootName != null) {
         hasRootName = true;
      } else {
         hasRootName = false;
      }

      // The same flag decides both opening and closing, so beginObject/name and endObject stay
      // paired around the value.
      if (hasRootName) {
         ((g8.b_2) generator).a.beginObject();
         String rootName = this.rootName;
         ((g8.b_2) generator).a.name(rootName);
      }

      generator.a(false, this.value);
      if (hasRootName) {
         ((g8.b_2) generator).a.endObject();
      }

      ((g8.b_2) generator).a.flush();
   }
}
