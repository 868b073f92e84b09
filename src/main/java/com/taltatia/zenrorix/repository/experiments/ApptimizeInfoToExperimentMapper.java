/*
 * Converts an Apptimize test's enrollment info into an `Experiment`, turning the numeric test and
 * variant ids into strings and tagging the result with the fixed source "apptimize".
 */
package com.taltatia.zenrorix.repository.experiments;

import com.apptimize.ApptimizeTestInfo;
import com.taltatia.api.content.model.hal.Experiment;
import com.taltatia.zenrorix.util.Mapper;

public final class ApptimizeInfoToExperimentMapper implements Mapper<ApptimizeTestInfo, Experiment> {
    @Override
    public Experiment map(final ApptimizeTestInfo from) {
        // Argument order is test id, test name, variant id, variant name, source.
        // `getTestId().longValue()` unboxes, so a null test id throws.
        return new Experiment(
                String.valueOf(from.getTestId().longValue()),
                from.getTestName(),
                String.valueOf(from.getEnrolledVariantId()),
                from.getEnrolledVariantName(),
                "apptimize"
        );
    }
}
