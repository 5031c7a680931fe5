/*
 * Checked, so code that builds an SDK description must catch or declare it.
 */
package amap.location.data;

/**
 * Thrown when an SDK description is built from incomplete settings.
 */
public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
