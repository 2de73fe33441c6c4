package com.gemius.sdk.internal;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.errorreport.ErrorReporter;
import com.gemius.sdk.internal.utils.resolver.Resolver;
import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the Gemius SDK's shared components: one of each for the process. The device and
 * app-set id resolvers answer null (no advertising id service here).
 */
public final class Dependencies {
  private static Dependencies instance;

  private final Gson gson = new Gson();
  private final HTTPClient httpClient = new HTTPClient();
  private final ErrorReporter errorReporter = new ErrorReporter();
  private final ExecutorService commonExecutor = Executors.newCachedThreadPool();
  private final Executor mainThreadExecutor;

  private Dependencies(Context context) {
    mainThreadExecutor = ContextCompat.getMainExecutor(context);
  }

  public static synchronized Dependencies init(Context context) {
    if (instance == null) {
      instance = new Dependencies(context.getApplicationContext());
    }
    return instance;
  }

  public Gson getGson() { return gson; }

  public HTTPClient getHttpClient() { return httpClient; }

  public Resolver<String> getSystemUserAgentResolver() {
    return new Fixed(System.getProperty("http.agent"));
  }

  public Resolver<String> getDeviceIdResolver() { return new Fixed(null); }

  public Resolver<String> getAppSetIdResolver() { return new Fixed(null); }

  public ExecutorService getCommonExecutor() { return commonExecutor; }

  public ThreadFactory getThreadFactory() { return Executors.defaultThreadFactory(); }

  public ErrorReporter getErrorReporter() { return errorReporter; }

  public Executor getMainThreadExecutor() { return mainThreadExecutor; }

  private static final class Fixed implements Resolver<String> {
    private final String value;

    Fixed(String value) { this.value = value; }

    @Override
    public String get() { return value; }

    @Override
    public void resolve(Callback<String> callback) { callback.onResolved(value); }
  }
}
