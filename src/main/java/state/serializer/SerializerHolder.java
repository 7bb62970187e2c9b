/*
 * Returns the StateSerializer singleton on every call.
 */
package state.serializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final serialization.Serializer serializer() {
        return StateSerializer.INSTANCE;
    }
}
