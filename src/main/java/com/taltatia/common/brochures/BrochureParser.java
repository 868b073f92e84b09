/*
 * Contract for building a Brochure from its JSON object, with or without explicit width and height
 * arguments.
 */
package com.taltatia.common.brochures;

import com.taltatia.common.network.model.Brochure;

import org.json.JSONObject;

public interface BrochureParser {

	public Brochure parseBrochure(JSONObject jsonObjectBrochure, String returnWidth, String returnHeight, boolean updateReadStatus);

	public Brochure parseBrochure(JSONObject jsonObjectBrochure, boolean updateReadStatus);

}
