// Stand-in for the Zendesk Support SDK (zendesk.support, not served by Maven Central): the support
// part of the SDK, started on an initialised Zendesk account.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private Zendesk zendesk;

    public synchronized void init(Zendesk zendesk) {
        if (!zendesk.isInitialized()) {
            throw new IllegalStateException("Zendesk must be initialised before Support");
        }
        this.zendesk = zendesk;
    }

    public synchronized boolean isInitialized() {
        return zendesk != null;
    }
}
