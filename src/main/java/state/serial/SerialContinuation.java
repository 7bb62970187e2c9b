/*
 * Keeps SerialProcessor.process's working values, such as decoder, entry, iterator and maps,
 * across suspensions. invokeSuspend stores the resumed result, sets the top bit of stateBits, and
 * re-enters process with this same object.
 */
package state.serial;

import java.util.Iterator;
import java.util.Map;

public final class SerialContinuation extends coroutine.ContinuationImpl {
    public int stateBits;
    public Object result;
    public final SerialProcessor owner;
    public decoding.ValueDecoder decoder;
    public EntryDescriptor descriptor;
    public Iterator iterator;
    public Map map;
    public Object value;
    public Map elementMap;
    public SerialContinuation(SerialProcessor serialProcessor, continuation.Continuation completion) {
        super(completion);
        this.owner = serialProcessor;
    }
    @Override
    public final Object invokeSuspend(Object resultData) {
        this.result = resultData;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }

}
