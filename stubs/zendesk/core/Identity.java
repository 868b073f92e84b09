// Stand-in for the Zendesk Support SDK (zendesk.core, not served by Maven Central): who the
// support requests are sent as.
package zendesk.core;

public interface Identity {
    String getName();

    String getEmail();
}
