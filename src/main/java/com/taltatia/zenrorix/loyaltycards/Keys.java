/*
 * Shared string constants that the loyalty card screens use as keys; each value is the literal
 * text stored under that key.
 */
package com.taltatia.zenrorix.loyaltycards;

public interface Keys {
    String FORMAT_KEY = "FORMAT";
    String CONTENT_KEY = "CONTENT";
    String SCNANNER_TITLE_KEY = "SCNANNER_TITLE_KEY";
    String AVAILABLE_CARD_VIEW_MODEL_KEY = "AVAILABLE_CARD_VIEW_MODEL";
    String MANUAL_INPUT_CLICKED = "MANUAL_INPUT_CLICKED";
}
