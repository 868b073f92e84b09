/*
 * Contract for saving a scoring model and exporting it as key/value pairs.
 */
package com.taltatia.zenrorix.repository.scoring;

import java.util.List;
import java.util.Map;

public interface ScoringModelRepository {
    void store(List<String> pathSegments);

    Map<String,String> generateKeyValueStore();
}
