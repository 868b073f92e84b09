/*
 * Holds one brochure's data, filled in through setters and read back by card views and impression
 * tracking through the interfaces it implements. Setting the publish date formats it once and
 * fixes the NEW flag, which isNewBrochure otherwise computes lazily from the constructor's default
 * date. The integer publisherType drives isRetailer, isManufacturer, isMall and the label returned
 * by getPublisherType. Identity rests on brochureId alone: equals, hashCode and getPredicateField
 * all use it, while compareTo orders different brochures by validFrom.
 */
package com.taltatia.common.network.model;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.utils.DateHelper;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType;

import java.time.LocalDateTime;

import java.io.Serializable;
import java.util.Date;

public class Brochure implements Serializable, Comparable<Brochure>,
		BrochureSimpleCardView.BrochureBinder, BrochureCardBinder.BrochureCardModel, CardLocationInfoBinder.CardLocationInfoModel, BrochureImpressionTrackingType {

	/**
	 * Fixed stream version for Java serialization; changing it stops previously serialized
	 * brochures from being read back.
	 */
	private static final long serialVersionUID = 74753431;
	/**
	 * Computed in int arithmetic: 1000 * 60 * 60 * 24 = 86,400,000, well under the int limit, and
	 * only then widened to long.
	 */
	private static final long DAY_IN_MS = 1000 * 60 * 60 * 24;
	/**
	 * Three days, 259,200,000 ms; this multiplication runs in long because DAY_IN_MS is already
	 * long.
	 */
	private static final long DAYS_BEFORE_NEW = 3 * DAY_IN_MS;

	private long brochureId;
	private LocalDateTime validFrom;
	private LocalDateTime validUntil;
	private Date publishedDate;
	/**
	 * We keep both <code>publishedDate</code> and <code>publishedDateFormatted</code> so the date
	 * is formatted only once, when it is set, instead of every time it is shown.
	 */
	private String publishedDateFormatted;
	private String brochurePreviewImage;
	private int retailerId;
	private long publisherId;
	private String retailerName;
	private String publisherName;
	private String adFormat;
	private String title;
	private String city;
	private int mallId;
	private int pageCount;
	/**
	 * Coded as 0 retailer, 1 manufacturer, 2 mall; any other value makes all three isX checks
	 * false while getPublisherType still reports RETAILER.
	 */
	private int publisherType;
	private String distancePretty;
	private Type type;
	private boolean isRead;
	private boolean isExpired;
	/**
	 * Boxed so that null can mean not yet computed; setPublishedDate fills it eagerly and
	 * isNewBrochure fills it on first read.
	 */
	private Boolean isNewBrochure;
	private FeatureName featureName;
	private String placement;
	/**
	 * Defaults to false, so getValidityText returns an empty string until setShowValidity(true) is
	 * called.
	 */
	private boolean showValidity;

	public Brochure() {
		// Defaulting to now keeps isNewBrochure from meeting a null date, but
		// publishedDateFormatted stays null until setPublishedDate runs.
		publishedDate = new Date();
	}

	public enum Type {
		REGULAR,
		DYNAMIC
	}

	@Override
	public String getFormat() {
		return adFormat;
	}

	@Override
	public long getId() {
		return brochureId;
	}

	@Override
	public long getPredicateField() {
		return brochureId;
	}

	@Override
	public LocalDateTime getValidFrom() {
		return validFrom;
	}

	@Override
	public LocalDateTime getValidUntil() {
		return validUntil;
	}

	@Override
	public String getValidityText(ValidityFormatter formatter) {
		// When hidden, the formatter is not consulted at all and the empty string is returned
		// regardless of the validity dates.
		if (hideValidityText()) {
			return "";
		} else {
			return formatter.format(validFrom, validUntil);
		}
	}

	@Override
	public boolean hideValidityText() {
		return !showValidity;
	}

	@Override
	public String getPublishDate() {
		return publishedDateFormatted;
	}

	@Override
	public String getPreviewImageUrl() {
		return brochurePreviewImage;
	}

	@Override
	public String getBrochurePreviewImage() {
		return brochurePreviewImage;
	}

	public long getRetailerId() {
		return retailerId;
	}

	public long getMallId() {
		return mallId;
	}

	@Override
	public String getRetailerName() {
		return retailerName;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public FeatureName getFeatureName() {
		return featureName;
	}

	public Type getType() {
		return type;
	}

	@Override
	public boolean isDynamic() {
		return type == Type.DYNAMIC;
	}

	public String getCity() {
		return city;
	}

	@Override
	public boolean isRetailer() {
		return publisherType == 0;
	}

	@Override
	public boolean isManufacturer() {
		return publisherType == 1;
	}

	@Override
	public boolean isMall() {
		return publisherType == 2;
	}

	public void setPublishedDate(Date publishedDate) {
		this.publishedDate = publishedDate;
		// Formatting happens here once, so getPublishDate only hands back the stored string.
		this.publishedDateFormatted = DateHelper.dateInFormat().format(publishedDate);
		// The flag is judged against the clock at this moment and then kept; a brochure marked new
		// stays new in this object even after three days have passed.
		this.isNewBrochure = isNewBrochure(publishedDate);
	}

	public void setBrochureId(long brochureId) {
		this.brochureId = brochureId;
	}

	public void setValidFrom(LocalDateTime validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidUntil(LocalDateTime validUntil) {
		this.validUntil = validUntil;
	}

	public void setRetailerId(int retailerId) {
		this.retailerId = retailerId;
	}

	@Override
	public int getRetailerIdInt() {
		return this.retailerId;
	}

	@Override
	public int getMallIdInt() {
		return this.mallId;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public void setMallId(int mallId) {
		this.mallId = mallId;
	}


	public void setAdFormat(String format) {
		this.adFormat = format;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFeatureName(FeatureName featureName) {
		this.featureName = featureName;
	}

	@Override
	public String getPlacement() {
		return placement;
	}

	public void setPlacement(String placement) {
		this.placement = placement;
	}

	public void setType(Type type) {
		this.type = type;
	}

	@Override
	public String getPublisherName() {
		return publisherName;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public void setPreviewImage(String previewImage) {
		this.brochurePreviewImage = previewImage;
	}

	@Override
	public String getPublisherType() {
		if(this.publisherType == 1) {
			return "MANUFACTURER";
		} else if(this.publisherType == 2) {
			return "MALL";
		} else {
			return "RETAILER";
		}
	}

	public void setPublisherType(int publisherType) {
		this.publisherType = publisherType;
	}

	@Override
	public long getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(long publisherId) {
		this.publisherId = publisherId;
	}

	@Override
	public String getLocationInfo() {
		// Location info for the card is just the preformatted distance string stored by
		// setDistance.
		return getPrettyDistance();
	}

	@Override
	public String getPrettyDistance() {
		return distancePretty;
	}

	public void setDistance(String distance) {
		this.distancePretty = distance;
	}

	@Override
	public boolean isRead() {
		return isRead;
	}

	public void setIsRead(boolean isRead) {
		this.isRead = isRead;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setIsExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Determines whether this brochure will be marked as NEW or not based on its publish date.
	 * <p>
	 * For performance reason we use <code>isNewBrochure</code> variable which is being lazy initialized
	 * the first time, then reused on the consecutive calls.
	 */
	@Override
	public boolean isNewBrochure() {
		if (isNewBrochure == null) {
			isNewBrochure = isNewBrochure(publishedDate);
		}

		return isNewBrochure;
	}

	@Override
	public boolean getPremiumRetailer() {
		return false;
	}

	private static boolean isNewBrochure(Date publishedDate) {
		// The after check is strict: a date two days ago is after now minus three days, so the
		// brochure is new; one exactly three days old or older is not.
		return publishedDate.after(new Date(System.currentTimeMillis() - DAYS_BEFORE_NEW));
	}

	@Override
	public boolean equals(Object o) {
		// Only the id is compared, matching hashCode, so two brochures with the same id but
		// different fields count as equal.
		return (o instanceof Brochure && ((Brochure) o).brochureId == brochureId);
	}

	@Override
	public int hashCode() {
		// Folds the upper 32 bits into the lower ones, the same as Long.hashCode; for id 5 the
		// result is 5.
		return (int) (brochureId ^ (brochureId >>> 32));
	}

	@Override
	public int compareTo(Brochure another) {
		// Same id means the same brochure
		if (another.getId() == getId()) {
			return 0;
		}
		// Different ids fall back to validFrom order, so both objects need validFrom set; two
		// different brochures starting at the same time compare as 0.
		return this.validFrom.compareTo(another.validFrom);
	}

	public void setShowValidity(boolean showValidity) {
		this.showValidity = showValidity;
	}

	public boolean shouldShowValidity() {
		return showValidity;
	}
}
