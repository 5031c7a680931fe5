/*
 * Exercises small SDK helpers under Robolectric: a DAO that stores SdkInfo rows, the builder that
 * validates them, the HTTPS decision kept in preferences, proxy choice by network type, dual-stack
 * URL rewriting and a coded exception's cause chain. Each test builds its own objects. The only
 * shared state is the JVM-wide default ProxySelector, which the proxy test replaces and the @After
 * hook puts back.
 */
package amap.location.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is constructed, before any test swaps the selector, so
     * restoreProxySelector has the original to return to.
     */
    private final ProxySelector systemSelector = ProxySelector.getDefault();

    @After
    public void restoreProxySelector() {
        // ProxySelector.setDefault is process-wide, so without this a stub selector would leak
        // into every later test in the same JVM.
        ProxySelector.setDefault(systemSelector);
    }

    @Test
    public void savesOneRowAndUpdatesIt() throws Exception {
        SqliteEntityDao dao = new SqliteEntityDao(context, SqliteEntityDao.getInstance(SdkInfoSchema.class));
        SdkInfo.SdkInfoBuilder builder = new SdkInfo.SdkInfoBuilder("search", "9.7.1", "backup").setSdkPackages(new String[] {"a", "b"});
        // The DAO takes a selection without arguments: every enabled row.
        String selection = "a6=1";
        // Saving twice under the same selection replaces the row instead of adding one: the query
        // finds exactly one row, and it carries the second build's API URL.
        dao.save(builder.build(), selection);
        dao.save(builder.setApiUrl("https://restsdk.example/v3").build(), selection);

        List<SdkInfo> rows = dao.query(selection, SdkInfo.class);
        assertEquals(1, rows.size());
        SdkInfo row = rows.get(0);
        assertEquals("search", row.getHostName());
        assertEquals("https://restsdk.example/v3", row.getApiUrl());
        assertArrayEquals(new String[] {"a", "b"}, row.getSdkPackages());
        // The builder never set a type or the enabled flag, so these are its defaults.
        assertEquals("standard", row.getType());
        assertTrue(row.isEnabled());
        // Even with a row saved, a null selection returns an empty list rather than every row.
        assertTrue(dao.query(null, SdkInfo.class).isEmpty());
    }

    @Test(expected = ConfigException.class)
    public void builderWithoutPackagesThrows() throws Exception {
        // setSdkPackages is never called, so build refuses with ConfigException instead of making
        // a row without packages.
        new SdkInfo.SdkInfoBuilder("search", "9.7.1", "backup").build();
    }

    @Test
    public void httpsFollowsSwitchTargetAndOverride() {
        // The device runs API 35; the app targets 26.
        context.getApplicationInfo().targetSdkVersion = 26;
        HttpsDecisionUtil util = new HttpsDecisionUtil();
        util.loadFromPrefs(context);
        // With the stored switch at its default and target 26, the result follows the argument.
        assertFalse("switch on by default, low target", util.isEnabled(false));
        assertTrue(util.isEnabled(true));
        // Storing false turns the result for a false argument to true, and a new instance reading
        // the same preferences agrees, so the setting persists.
        util.saveToPrefs(context, false);
        assertTrue("switch off", util.isEnabled(false));
        HttpsDecisionUtil reloaded = new HttpsDecisionUtil();
        reloaded.loadFromPrefs(context);
        assertTrue("stored switch read back", reloaded.isEnabled(false));

        // Target 30 with the switch stored on gives true for a false argument, so the target SDK
        // level takes part in the decision.
        context.getApplicationInfo().targetSdkVersion = 30;
        HttpsDecisionUtil highTarget = new HttpsDecisionUtil();
        highTarget.saveToPrefs(context, true);
        highTarget.loadFromPrefs(context);
        assertTrue(highTarget.isEnabled(false));

        context.getApplicationInfo().targetSdkVersion = 26;
        HttpsDecisionUtil overridden = new HttpsDecisionUtil();
        overridden.loadFromPrefs(context);
        overridden.setOverride(true);
        assertTrue(overridden.isEnabled(false));

        // Only the scheme changes and the path and query are kept; an https URL passes through
        // unchanged.
        assertEquals("https://restsdk.example/v3?a=1", HttpsDecisionUtil.toHttps("http://restsdk.example/v3?a=1"));
        assertEquals("https://restsdk.example", HttpsDecisionUtil.toHttps("https://restsdk.example"));
    }

    @Test
    public void proxyOnlyOnMobileAndNotDirect() {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.example", 8080));
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        selectProxy(proxy);
        assertSame(proxy, ProxyUtil.getProxy(context));
        selectProxy(Proxy.NO_PROXY);
        // A selector answering NO_PROXY gives null, not the NO_PROXY constant.
        assertNull(ProxyUtil.getProxy(context));

        selectProxy(proxy);
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // The same proxy gives null on Wi-Fi and with no active network, so only a mobile
        // connection yields a proxy.
        assertNull(ProxyUtil.getProxy(context));
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(ProxyUtil.getProxy(context));
    }

    @Test
    public void dualStackPrefixIsAddedOnce() {
        // "dualstack-" goes in front of the host and the rest is kept; a host that already has the
        // prefix is not prefixed again.
        assertEquals("https://dualstack-restsdk.example/v3?a=1", url("https://restsdk.example/v3?a=1").getDualStackUrl());
        assertEquals("https://dualstack-restsdk.example/v3", url("https://dualstack-restsdk.example/v3").getDualStackUrl());
    }

    @Test
    public void codedExceptionWrapsItsCause() {
        CodedException inner = new CodedException(1);
        CodedException outer = new CodedException(inner, 2);
        assertEquals(2, outer.code);
        assertSame(inner, outer.getCause());
        assertNull(inner.getCause());
    }

    private void setNetwork(int type) {
        // A connected network of the given type, installed as the active one on the shadow
        // ConnectivityManager.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private static void selectProxy(Proxy proxy) {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private static DualStackUrl url(String address) {
        return new DualStackUrl() {
            @Override
            public String getUrl() {
                return address;
            }
        };
    }
}
