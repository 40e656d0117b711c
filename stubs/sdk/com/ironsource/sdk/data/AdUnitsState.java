/* Stand-in for the IronSource SDK's sdk.data.AdUnitsState (not served here): the ad units' state kept
   across an activity's restart in a Parcel; AdUnitsStateCreator is its CREATOR. */
package com.ironsource.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AdUnitsState implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AdUnitsStateCreator();

    AdUnitsState(Parcel source) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
