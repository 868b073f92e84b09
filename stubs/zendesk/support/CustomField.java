// Stand-in for the Zendesk Support SDK (zendesk.support, not served by Maven Central): one value of
// a request's custom ticket field.
package zendesk.support;

import java.io.Serializable;

public final class CustomField implements Serializable {
    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
