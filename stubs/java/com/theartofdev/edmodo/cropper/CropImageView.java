// Stand-in for the Android Image Cropper library (com.theartofdev.edmodo.cropper), which can't be
// had: only the guideline modes the app names.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
