// Stand-in for the Apptimize SDK (com.apptimize, not served by Maven Central): the kinds of test
// an experiment can be.
package com.apptimize;

public enum ApptimizeTestType { CODE_BLOCK, DYNAMIC_VARIABLES, FEATURE_FLAG, FEATURE_VARIABLES, VISUAL, UNKNOWN }
