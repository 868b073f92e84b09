// Stand-in for the Apptimize SDK (com.apptimize, not served by Maven Central): the set-up options
// the app passes to Apptimize.setup. The stand-in keeps them and reads setupInBackground (listeners
// are then told on the main looper) and the log level.
package com.apptimize;

public class ApptimizeOptions {

    public enum LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, OFF }

    boolean multiprocessMode;
    long updateMetadataTimeout;
    boolean setupInBackground;
    boolean developerModeDisabled = true;
    LogLevel logLevel = LogLevel.OFF;

    public ApptimizeOptions setMultiprocessMode(boolean multiprocessMode) {
        this.multiprocessMode = multiprocessMode;
        return this;
    }

    public ApptimizeOptions setUpdateMetadataTimeout(long timeoutMillis) {
        this.updateMetadataTimeout = timeoutMillis;
        return this;
    }

    public ApptimizeOptions setupInBackground(boolean inBackground) {
        this.setupInBackground = inBackground;
        return this;
    }

    public ApptimizeOptions setDeveloperModeDisabled(boolean disabled) {
        this.developerModeDisabled = disabled;
        return this;
    }

    public ApptimizeOptions setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
