/*
 * Holds a connection retry value read as a string from the JSON entry connectionRetries when
 * present. The no-argument constructor starts with empty JSON and leaves retries null until
 * setRetries is called.
 */
package com.ironsource.sdk.data;

public class ConnectionRetryInfo extends SafeJsonObject {
    private String  connectionRetriesKey            = "connectionRetries";
    private String  retries;

    public ConnectionRetryInfo() {
    }

    public ConnectionRetryInfo(String connectionRetryInfoStr) {
        super(connectionRetryInfoStr);

        if (containsKey(connectionRetriesKey)) {
            setRetries(getString(connectionRetriesKey));
        }
    }

    public String getRetries() {
        return retries;
    }

    /**
     * Only the field is updated, not the wrapped JSON, so toString does not reflect the new value.
     */
    public void setRetries(String retries) {
        this.retries = retries;
    }
}
