/*
 * Holds the shared base for player features that take their settings from a device configuration.
 * Construction picks a looper-backed handler and starts experimental features disabled.
 * overrideWithPayload looks up the feature's key, passes that JSON and the feature's criteria to a
 * native selector, and applies the chosen payload through overrideWith. Any missing config, key or
 * payload disables the feature. Events and errors reach registered listeners only as tasks posted
 * to that handler.
 */
package com.amazonaws.ivs.player;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

abstract class IVSFeature<Config extends IVSFeature.IVSConfig<Config>> implements Configurable {
    /**
     * Listener callbacks are posted here, so they run later on the looper thread chosen at
     * construction rather than on the reporting thread.
     */
    private final Handler reporterHandler;
    protected Platform platform = null;
    ErrorListener errorListener = null;
    EventListener eventListener = null;
    protected long nativeHandle = 0;
    final String key;
    final IVSConfig<Config> config;
    // A flag indicating that this feature is enabled and ready to
    // participate in the lifecycle
    boolean isEnabled;

    interface EventListener {
        void onEvent(Object event);
    }

    interface ErrorListener {
        void onError(Exception e);

        void onRecoverableError(Exception e);
    }

    public static abstract class IVSConfig<Impl extends IVSConfig<Impl>> implements ConfigurationParser.Encodable {
        Impl asImpl() {
            // This unchecked cast holds only when each subclass passes itself as Impl; both JSON
            // encoding and decoding rely on it.
            return (Impl) this;
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return ConfigurationParser.createJsonFromConfiguration(asImpl());
        }


        @Override
        public void updateWithJson(JSONObject properties) throws JSONException {
            ConfigurationParser.updateConfigurationFromJson(properties, asImpl());
        }
    }

    IVSFeature(String key_, IVSConfig<Config> config_) {
        // A thread without a looper, such as a plain worker thread, falls back to the main looper.
        if (Looper.myLooper() != null) {
            reporterHandler = new Handler(Looper.myLooper());
        } else {
            reporterHandler = new Handler(Looper.getMainLooper());
        }
        this.key = key_;
        this.config = config_;
        // Features implementing Experimental start disabled, while all others start enabled.
        this.isEnabled = !(this instanceof Experimental);
    }


    // return the payload selected for this feature's criteria
    JSONObject overrideWithPayload(DeviceConfigPropertyHolder defaultConfig) throws JSONException {
        // if there is no key, we're not participating in
        // the override lifecycle
        if (key.isEmpty()) {
            return null;
        }

        // if there's no config at all, we're disabled
        if (defaultConfig == null) {
            isEnabled = false;
            return null;
        }

        // see if the key is present
        JSONObject configJsonObject = defaultConfig.getJsonObjectValue(key);
        if (configJsonObject == null) {
            isEnabled = false;
            return null;
        }

        JSONObject criteria = getCriteriaForFeature();
        // Both the config object and the criteria are passed as serialized strings, and the
        // selected payload comes back as a string.
        String payload = getJsonPayloadFromCriteria(configJsonObject.toString(), criteria.toString());
        if (payload.isEmpty()) {
            isEnabled = false;
            return null;
        }

        // An empty key returns null without touching isEnabled, unlike the other null returns.
        JSONObject ret = new JSONObject(payload);
        overrideWith(ret);
        return ret;
    }

    JSONObject getCriteriaForFeature() throws JSONException {
        // The default empty criteria can be overridden by subclasses to narrow the payload choice.
        return new JSONObject();
    }

    void registerErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    void registerEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    protected void reportAnalyticsEvent(Object event) {
        // With no listener registered, the event is dropped rather than queued.
        if (eventListener != null) {
            reporterHandler.post(() -> eventListener.onEvent(event));
        }
    }

    protected void reportError(final RuntimeException e) {
        if (errorListener != null) {
            reporterHandler.post(() -> errorListener.onError(e));
        }
    }

    void init(Platform pf) {
        platform = pf;
    }

    long getNativeHandle() {
        // This stays 0 unless a subclass assigns it.
        return nativeHandle;
    }

    native private String getJsonPayloadFromCriteria(String payload, String criteria);
}
