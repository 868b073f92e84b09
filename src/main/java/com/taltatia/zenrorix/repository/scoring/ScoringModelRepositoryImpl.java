/*
 * Persists a scoring model's name and version into the app preferences and reads them back as a
 * small map. `store` decodes path segments through `ScoringDataModel` and writes both fields.
 * `generateKeyValueStore` later reads those same preference fields and emits them only when both
 * are present. The two methods communicate only through `AppSettings` preferences, so the output
 * reflects whatever was stored last.
 */
package com.taltatia.zenrorix.repository.scoring;

import com.taltatia.settings.AppSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Repository that stores and generates different values based on the current scoring model.
 */
public final class ScoringModelRepositoryImpl implements ScoringModelRepository {

    /**
     * The two map keys emitted together by `generateKeyValueStore`.
     */
    private static final String SCORING_MODEL_NAME_KEY = "scoringModelName";
    private static final String SCORING_MODEL_VERSION_KEY = "scoringModelVersion";

    public static final Companion Companion = new Companion();

    private final AppSettings appSettings;

    public ScoringModelRepositoryImpl(final AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    @Override
    public Map<String, String> generateKeyValueStore() {
        // `LinkedHashMap` keeps insertion order, so the name always comes before the version.
        Map<String, String> keyValueStore = new LinkedHashMap<String, String>();

        String scoringModelName = appSettings.getPreferences().getScoringModelName();
        String scoringModelVersion = appSettings.getPreferences().getScoringModelVersion();

        // Null and whitespace-only values both count as empty, e.g. "  " is rejected.
        boolean scoringModelNameIsEmpty =
                (scoringModelName == null) || StringsKt.isBlank(scoringModelName);
        boolean scoringModelVersionIsEmpty =
                (scoringModelVersion == null) || StringsKt.isBlank(scoringModelVersion);

        // All or nothing: if only one of the two values is set, the returned map is empty rather
        // than partial.
        if (!scoringModelNameIsEmpty && !scoringModelVersionIsEmpty) {
            keyValueStore.put(SCORING_MODEL_NAME_KEY, scoringModelName);
            keyValueStore.put(SCORING_MODEL_VERSION_KEY, scoringModelVersion);
        }

        return keyValueStore;
    }

    /**
     * Decode the scoring model from the path segments, and store it into app preferences.
     */
    @Override
    public void store(List<String> pathSegments) {
        // The decoding rules for the segments live in `ScoringDataModel`. Whatever it returns,
        // null included, overwrites the stored values.
        ScoringDataModel scoringDataModel = new ScoringDataModel(pathSegments);

        appSettings.getPreferences().setScoringModelName(scoringDataModel.getScoringModelName());
        appSettings.getPreferences().setScoringModelVersion(scoringDataModel.getScoringModelVersion());
    }

    public static final class Companion {
        private Companion() {}
    }
}
