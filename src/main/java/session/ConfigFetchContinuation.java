/*
 * Carries the resume state of ConfigFetcher.fetchConfig: L$0 and L$1 keep values across a
 * suspension, result holds the resumed value and label the step, and invokeSuspend calls
 * fetchConfig again with this object.
 */
package session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {
  public Object L$0;
  public gg.a_2 L$1;
  public Object result;
  public int label;
  public final ConfigFetcher this$0;

  public ConfigFetchContinuation(ConfigFetcher fetcher, Continuation completion) {
     super(completion);
     this.this$0 = fetcher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
     this.result = result;
     // Only the sign bit changes; a step of 2 becomes 0x80000002 and its low bits still read 2.
     this.label |= Integer.MIN_VALUE;
     return this.this$0.fetchConfig(this);
  }
}
