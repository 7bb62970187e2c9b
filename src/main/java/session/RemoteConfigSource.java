/*
 * Declares a configuration source that names its ConfigSource, fetches remote values
 * asynchronously and exposes a flag and a number.
 */
package session;

import config.ConfigSource;

import kotlin.coroutines.Continuation;

public interface RemoteConfigSource {
   ConfigSource getConfigSource();

   /**
    * Takes a Continuation, so the value returned is either the fetched result or the coroutine
    * suspension marker.
    */
   Object fetchConfig(Continuation completion);

   Boolean getFlag();

   Double getDoubleValue();
}
