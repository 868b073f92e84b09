// Stand-in for the Apptimize SDK (com.apptimize, not served by Maven Central): what the app learns
// about one experiment the user is enrolled in (the variant the stand-in assigned, and whether the
// user has taken part yet).
package com.apptimize;

public class ApptimizeTestInfo {
    private final Long testId;
    private final String testName;
    private final Long enrolledVariantId;
    private final String enrolledVariantName;
    private final ApptimizeTestType testType;
    private final boolean participated;
    private final int currentPhase;
    private final int cycle;

    ApptimizeTestInfo(long testId, String testName, long enrolledVariantId, String enrolledVariantName,
                      ApptimizeTestType testType, boolean participated, int currentPhase, int cycle) {
        this.testId = testId;
        this.testName = testName;
        this.enrolledVariantId = enrolledVariantId;
        this.enrolledVariantName = enrolledVariantName;
        this.testType = testType;
        this.participated = participated;
        this.currentPhase = currentPhase;
        this.cycle = cycle;
    }

    public Long getTestId() { return testId; }

    public String getTestName() { return testName; }

    public Long getEnrolledVariantId() { return enrolledVariantId; }

    public String getEnrolledVariantName() { return enrolledVariantName; }

    public ApptimizeTestType getApptimizeTestType() { return testType; }

    public boolean userHasParticipated() { return participated; }

    public int getCurrentPhase() { return currentPhase; }

    public int getCycle() { return cycle; }
}
