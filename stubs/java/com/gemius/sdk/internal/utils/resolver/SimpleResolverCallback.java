package com.gemius.sdk.internal.utils.resolver;

import java.util.concurrent.CountDownLatch;

/** Stand-in for the Gemius SDK's SimpleResolverCallback: waits for the resolved value. */
public final class SimpleResolverCallback<T> implements Resolver.Callback<T> {
  private final CountDownLatch latch = new CountDownLatch(1);
  private volatile T value;

  @Override
  public void onResolved(T value) {
    this.value = value;
    latch.countDown();
  }

  public T awaitValue() throws InterruptedException {
    latch.await();
    return value;
  }
}
