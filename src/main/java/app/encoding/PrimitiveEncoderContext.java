package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Used to encode values of primitive types to the output. */
public interface PrimitiveEncoderContext {
    /** Encodes a value as a string value. */
    @NonNull
    PrimitiveEncoderContext addString(@Nullable String value) throws IOException;

    /** Encodes a value as a boolean value. */
    @NonNull
    PrimitiveEncoderContext addBoolean(boolean value) throws IOException;
}
