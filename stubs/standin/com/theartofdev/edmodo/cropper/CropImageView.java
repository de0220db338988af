// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (the image cropper is not served): only its Guidelines setting is used.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * Only ON here; the library also has OFF and ON_TOUCH.
     */
    public enum Guidelines { ON }
}
