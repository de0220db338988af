/*
 * Lazily created shared flag; the fetcher checks it only when building its service.
 */
package app.direction.config;

public class LoggingConfig {

    public static LoggingConfig instance;

    public boolean loggingEnabled = false;

}
