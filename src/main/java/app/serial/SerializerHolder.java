/*
 * Returns the shared GeneratedSerializer.INSTANCE through the Serializer interface rather than
 * building a serializer per call.
 */
package app.serial;

import app.serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final Serializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
