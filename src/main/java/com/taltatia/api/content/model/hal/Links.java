/*
 * Maps relation names to links. get returns null for an unknown relation, and curies are stored
 * but have no getter.
 */
package com.taltatia.api.content.model.hal;

import java.util.List;
import java.util.Map;

public class Links {
    private final Map<String, Link> links;
    private final List<Link> curies;

    public Links(Map<String, Link> links, List<Link> curies) {
        this.links = links;
        this.curies = curies;
    }

    public Link get(String relType) {
        return links.get(relType);
    }
}
