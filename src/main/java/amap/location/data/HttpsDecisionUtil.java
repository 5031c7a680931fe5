/*
 * Decides whether requests should use HTTPS from a persisted flag, the device API level, the app's
 * target SDK and a manual override, and rewrites URLs to the https scheme. One DecisionState holds
 * all of this: loadFromPrefs reads the flag under key "a3" of "open_common" and caches the target
 * SDK, saveToPrefs writes and applies a new flag, setOverride forces HTTPS, and isEnabled reports
 * the result. Each entry point recreates the state if it has become null.
 */
package amap.location.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public final class HttpsDecisionUtil {
    /**
     * volatile, so a state object created on one thread is seen by others.
     */
    private volatile DecisionState state = new DecisionState();

    /**
     * Holder idiom: the shared instance is built when InstanceHolder is first used.
     */
    static final class InstanceHolder {
        static HttpsDecisionUtil instance = new HttpsDecisionUtil();
    }

    public final void loadFromPrefs(Context context) {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        // Defaults to true when the key is absent.
        this.state.enabled = PrefsUtil.getBoolean(context, "open_common", "a3", true);
        this.state.loadTargetSdk(context);
    }

    final void saveToPrefs(Context context, boolean value) {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        SharedPreferences.Editor editor = PrefsUtil.getEditor(context, "open_common");
        PrefsUtil.putBoolean(editor, "a3", value);
        PrefsUtil.commit(editor);
        this.state.enabled = value;
    }

    public HttpsDecisionUtil() {
        new PrefsUtil("HttpsDecisionUtil");
    }

    private static final class DecisionState {
        private int targetSdk = 0;
        protected boolean enabled = true;
        private boolean overridden = false;

        public final void loadTargetSdk(Context context) {
            if (context == null) {
                return;
            }
            // The target SDK is read only once; later calls keep the first positive value.
            if (this.targetSdk <= 0) {
                this.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
            }
        }

        /**
         * Example: with the flag on and an API 29 device, target 26 gives false, and target 28 or
         * an unknown target gives true. With the flag off the target is ignored, so any API 28+
         * device gives true. Below API 28 the result is false unless an override is set.
         */
        public final boolean shouldUseHttps() {
            if (!this.overridden) {
                boolean targetsP = false;
                boolean runsOnP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
                if (this.enabled) {
                    // An unknown target SDK is treated as targeting API 28
                    int target = this.targetSdk;
                    if (target <= 0) {
                        target = Build.VERSION_CODES.P;
                    }
                    if (target >= Build.VERSION_CODES.P) {
                        targetsP = true;
                    }
                } else {
                    targetsP = true;
                }
                return runsOnP && targetsP;
            }
            return true;
        }

        public final void setOverride(boolean useHttps) {
            this.overridden = useHttps;
        }
    }

    public static String toHttps(String url) {
        // Empty URLs and URLs already starting with "https" are returned unchanged, as is the
        // input when parsing or rebuilding throws.
        if (!TextUtils.isEmpty(url) && !url.startsWith("https")) {
            try {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.scheme("https");
                url = builder.build().toString();
            } catch (Throwable unused) {
            }
        }
        return url;
    }

    public final void setOverride(boolean useHttps) {
        if (this.state == null) {
            this.state = new DecisionState();
        }
        this.state.setOverride(useHttps);
    }

    public final boolean isEnabled(boolean isClient) {
        // Client callers always get true without consulting the state.
        if (isClient) {
            return true;
        }
        if (this.state == null) {
            this.state = new DecisionState();
        }
        return this.state.shouldUseHttps();
    }
}
