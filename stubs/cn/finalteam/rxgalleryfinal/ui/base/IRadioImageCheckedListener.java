// Stands in for RxGalleryFinal's IRadioImageCheckedListener: told of the cropped single pick.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {
    /** t is the cropped image File, or null if cropping failed. */
    void cropAfter(Object t);

    boolean isActivityFinish();
}
