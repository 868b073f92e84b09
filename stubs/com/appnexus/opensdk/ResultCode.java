// Stand-in for the AppNexus SDK's request result (com.appnexus.opensdk, not served by Maven
// Central): a code and its message.
package com.appnexus.opensdk;

public class ResultCode {
    public static final int SUCCESS = 0;
    public static final int INVALID_REQUEST = 1;
    public static final int UNABLE_TO_FILL = 2;
    public static final int MEDIATED_SDK_UNAVAILABLE = 3;
    public static final int NETWORK_ERROR = 4;
    public static final int INTERNAL_ERROR = 5;
    public static final int REQUEST_TOO_FREQUENT = 6;
    public static final int CUSTOM_ADAPTER_ERROR = 7;

    private final int code;

    public ResultCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        switch (code) {
            case SUCCESS: return "Success";
            case INVALID_REQUEST: return "Invalid request";
            case UNABLE_TO_FILL: return "No ad available";
            case MEDIATED_SDK_UNAVAILABLE: return "Mediated SDK unavailable";
            case NETWORK_ERROR: return "Network error";
            case INTERNAL_ERROR: return "Internal error";
            case REQUEST_TOO_FREQUENT: return "Request too frequent";
            default: return "Custom adapter error";
        }
    }

    @Override
    public String toString() {
        return "ResultCode(" + code + ", " + getMessage() + ")";
    }
}
