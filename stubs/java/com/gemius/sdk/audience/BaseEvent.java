package com.gemius.sdk.audience;

import android.content.Context;
import android.net.Uri;

import com.gemius.sdk.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Gemius audience SDK's BaseEvent (the SDK is not served by a registry): an
 * event for one hit collector host and script identifier, with a type and extra parameters, that
 * the audience event manager turns into hit parameters.
 */
public class BaseEvent {
  public enum EventType { FULL_PAGEVIEW, PARTIAL_PAGEVIEW, DATA }

  private String hitCollectorHost;
  private String scriptIdentifier;
  private EventType eventType = EventType.FULL_PAGEVIEW;
  private Map<String, String> extraParameters = new HashMap<>();

  public String getHitCollectorHost() { return hitCollectorHost; }

  public void setHitCollectorHost(String hitCollectorHost) { this.hitCollectorHost = hitCollectorHost; }

  public String getScriptIdentifier() { return scriptIdentifier; }

  public void setScriptIdentifier(String scriptIdentifier) { this.scriptIdentifier = scriptIdentifier; }

  public EventType getEventType() { return eventType; }

  public void setEventType(EventType eventType) { this.eventType = eventType; }

  public Map<String, String> getExtraParameters() { return extraParameters; }

  public void setExtraParameters(Map<String, String> extraParameters) {
    this.extraParameters = new HashMap<>(extraParameters);
  }

  public void addExtraParameter(String key, String value) { extraParameters.put(key, value); }

  /** The hit collector host with the hit path. */
  public Uri getBaseHitUri() {
    return Uri.parse(hitCollectorHost).buildUpon().appendPath("hit").build();
  }

  /** Parameters that one combined hit carries once: the script identifier and the app. */
  public Map<String, String> getCommonParams(Context context) {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("id", scriptIdentifier);
    params.put("app", Config.getAppName() + "/" + Config.getAppVersion());
    params.put("tracking", String.valueOf(Config.isUserTrackingEnabled()));
    return params;
  }

  /** Parameters of this event: its type and extra parameters. */
  public Map<String, String> getEventParams(Context context) {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("et", eventType.name());
    params.putAll(extraParameters);
    return params;
  }
}
