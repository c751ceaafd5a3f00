/*
 * Parcelable creator for AboutFragment.ExternalHyperLinkData. It rebuilds each object through that
 * class's Parcel constructor and allocates correctly typed arrays of it when the framework asks.
 */
package com.ixvozo.ui.general.about;

import android.os.Parcel;
import android.os.Parcelable;

final class ExternalHyperLinkDataCreator implements Parcelable.Creator<AboutFragment.ExternalHyperLinkData> {

	@Override
	public AboutFragment.ExternalHyperLinkData[] newArray(int size) {
		return new AboutFragment.ExternalHyperLinkData[size];
	}

	@Override
	public AboutFragment.ExternalHyperLinkData createFromParcel(Parcel parcel) {
		return new AboutFragment.ExternalHyperLinkData(parcel);
	}

}
