// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (the image cropper is not served): the crop settings handed to CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = (CropImageView.Guidelines) in.readSerializable();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /**
     * The only setting here; the library has many more and defaults this one to ON_TOUCH.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;

    public void validate() {
        if (guidelines == null) {
            throw new IllegalArgumentException("Cannot set guidelines to null");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(guidelines);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
