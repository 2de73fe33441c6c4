package com.gemius.sdk.internal.utils.concurrent;

import java.util.concurrent.ThreadFactory;

/** Stand-in for the Gemius SDK's NamedThreadFactory: names the threads of the base factory. */
public final class NamedThreadFactory implements ThreadFactory {
  private final String name;
  private final ThreadFactory base;

  public NamedThreadFactory(String name, ThreadFactory base) {
    this.name = name;
    this.base = base;
  }

  @Override
  public Thread newThread(Runnable runnable) {
    Thread thread = base.newThread(runnable);
    thread.setName(name);
    return thread;
  }
}
