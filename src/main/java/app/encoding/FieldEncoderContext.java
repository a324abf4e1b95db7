package app.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Used to encode field values to the output. */
public interface FieldEncoderContext {

    /** Adds a long value for the given field. */
    @NonNull
    FieldEncoderContext addLong(@NonNull FieldDescriptor fieldDescriptor, long value)
            throws IOException;

    /** Adds an int value for the given field. */
    @NonNull
    FieldEncoderContext addInt(@NonNull FieldDescriptor fieldDescriptor, int value)
            throws IOException;

    /** Adds an object value for the given field. */
    @NonNull
    FieldEncoderContext addObject(@NonNull FieldDescriptor fieldDescriptor,
                                  @Nullable Object obj) throws IOException;

    /** Adds a boolean value for the given field. */
    @NonNull
    FieldEncoderContext addBoolean(@NonNull FieldDescriptor fieldDescriptor, boolean value)
            throws IOException;
}
