/*
 * Immutable value holding a type label, publisher id, weight and store id, any of which may be
 * null, compared and hashed on all four.
 */
package com.taltatia.zenrorix.geofences.storage;

public class Type {

	public final String type;
	public final Long publisherId;
	public final Double weight;
	public final Long storeId;

	public static final String TYPE_STUDY = "STUDY";
	public static final String TYPE_MANUFACTURER = "MANUFACTURER";
	public static final String TYPE_FAVORITE = "FAVORITE";
	public static final String TYPE_MARKETING = "OM";

	public Type(String type, Long publisherId, Double weight, Long storeId) {
		this.type = type;
		this.publisherId = publisherId;
		this.weight = weight;
		this.storeId = storeId;
	}

	@Override
	public boolean equals(Object o) {

		if(this == o) {
			return true;
		}

		// Compares exact classes, so an instance of a subclass never equals a Type.
		if(o == null || o.getClass() != Type.class) {
			return false;
		}

		Type type = (Type) o;

		if(this.type != null ? !this.type.equals(type.type) : type.type != null) {
			return false;
		}
		if(this.publisherId != null ? !this.publisherId.equals(type.publisherId) : type.publisherId != null) {
			return false;
		}
		// Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
		if(this.weight != null ? !this.weight.equals(type.weight) : type.weight != null) {
			return false;
		}
		return !(this.storeId != null ? !this.storeId.equals(type.storeId) : type.storeId != null);

	}

	@Override
	public int hashCode() {

		// Null fields add 0, and each step multiplies by 31, matching the fields equals compares.
		int result = this.type != null ? this.type.hashCode() : 0;
		result = 31 * result + (this.publisherId != null ? this.publisherId.hashCode() : 0);
		result = 31 * result + (this.weight != null ? this.weight.hashCode() : 0);
		result = 31 * result + (this.storeId != null ? this.storeId.hashCode() : 0);

		return result;
	}

}
