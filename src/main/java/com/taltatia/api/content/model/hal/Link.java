/*
 * One HAL link read by Gson. templated is false when the JSON omits it.
 */
package com.taltatia.api.content.model.hal;

public class Link {
    private String href;
    private String name;
    private boolean templated;

    public String getHref() {
        return href;
    }

    public String getName() {
        return name;
    }

    public boolean isTemplated() {
        return templated;
    }
}
