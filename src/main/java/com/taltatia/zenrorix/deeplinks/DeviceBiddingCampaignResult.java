/*
 * Holds one device bidding campaign result (slot, brochure, page and channel), built either from a
 * JSON object or restored from a Parcel. writeToParcel and the Parcel constructor must use the
 * same field order. The JSON constructor treats slotId as its only required key.
 */
package com.taltatia.zenrorix.deeplinks;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceBiddingCampaignResult implements Parcelable {

	private static final String JSON_KEY_SLOT_ID = "slotId";
	private static final String JSON_KEY_BROCHURE_ID = "brochureId";
	private static final String JSON_KEY_CAMPAIGN_CHANNEL = "campaignChannel";
	private static final String JSON_KEY_PAGE = "page";

	/**
	 * Required by Parcelable; rebuilds instances through the private Parcel constructor.
	 */
	public static final Creator<DeviceBiddingCampaignResult> CREATOR = new Creator<DeviceBiddingCampaignResult>() {
		@Override
		public DeviceBiddingCampaignResult createFromParcel(Parcel in) {
			return new DeviceBiddingCampaignResult(in);
		}

		@Override
		public DeviceBiddingCampaignResult[] newArray(int size) {
			return new DeviceBiddingCampaignResult[size];
		}
	};

	private long mSlotId;
	private long mBrochureId;
	private int mPage;
	private String mCampaignChannel;

	@Override
	public int describeContents() {
		return 0;
	}

	public long getBrochureId() {
		return mBrochureId;
	}

	public String getCampaignChannel() {
		return mCampaignChannel;
	}

	public int getPage() {
		return mPage;
	}

	public long getSlotId() {
		return mSlotId;
	}

	@SuppressWarnings("unused")
	public void setBrochureId(long brochureId) {
		mBrochureId = brochureId;
	}

	@SuppressWarnings("unused")
	public void setCampaignChannel(String campaignChannel) {
		mCampaignChannel = campaignChannel;
	}

	@SuppressWarnings("unused")
	public void setPage(int page) {
		mPage = page;
	}

	@SuppressWarnings("unused")
	public void setSlotId(long slotId) {
		mSlotId = slotId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order slot, brochure, page, channel must match the reads in the Parcel constructor.
		// Swapping the two longs would silently swap their values.
		dest.writeLong(mSlotId);
		dest.writeLong(mBrochureId);
		dest.writeInt(mPage);
		dest.writeString(mCampaignChannel);
	}

	@SuppressWarnings("ConstantConditions, HardCodedStringLiteral")
	DeviceBiddingCampaignResult(JSONObject jsonObject) throws JSONException {
		// getLong throws JSONException when slotId is missing, so the JSON constructor fails for
		// input without it.
		mSlotId = jsonObject.getLong(JSON_KEY_SLOT_ID);
		// A missing or null brochureId or page leaves that field at 0. For example,
		// {"slotId":7,"page":null} yields brochure 0 and page 0. A page that is not a number also
		// gives 0 through optInt.
		if (!jsonObject.isNull("brochureId")) {
			mBrochureId = jsonObject.getLong(JSON_KEY_BROCHURE_ID);
		}
		if (!jsonObject.isNull(JSON_KEY_PAGE)) {
			mPage = jsonObject.optInt(JSON_KEY_PAGE);
		}
		mCampaignChannel = jsonObject.optString(JSON_KEY_CAMPAIGN_CHANNEL);
	}

	private DeviceBiddingCampaignResult(Parcel in) {
		mSlotId = in.readLong();
		mBrochureId = in.readLong();
		mPage = in.readInt();
		mCampaignChannel = in.readString();
	}
}
