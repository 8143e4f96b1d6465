/*
 * Rebuilds RefreshLayout.SavedState from a parcel. The SavedState(parcel) constructor reads first,
 * and then one more int is read into the state field, so the writer must put that int right after
 * what the constructor consumes.
 */
package com.obtano.god.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        RefreshLayout.SavedState savedState = new RefreshLayout.SavedState(parcel);
        savedState.state = parcel.readInt();
        return savedState;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RefreshLayout.SavedState[size];
    }
}
