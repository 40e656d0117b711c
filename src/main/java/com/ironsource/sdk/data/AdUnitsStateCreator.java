/*
 * Rebuilds AdUnitsState objects from a Parcel for Android's Parcelable mechanism, with the untyped
 * Creator methods delegating to typed ones.
 */
package com.ironsource.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates AdUnitsState instances from parcels.
 */
final class AdUnitsStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newStateArray(size);
    }

    public AdUnitsState createState(Parcel source) {
        return new AdUnitsState(source);
    }

    public AdUnitsState[] newStateArray(int size) {
        // Array slots start out null.
        return new AdUnitsState[size];
    }
}
