/*
 * Abstract pair of getters that an address type implements: the plain URL and its dual-stack form.
 */
package amap.location.data;

/**
 * A service address, with the form that reaches it over both IPv4 and IPv6.
 */
public abstract class BaseUrl {
    public abstract String getUrl();

    public abstract String getDualStackUrl();
}
