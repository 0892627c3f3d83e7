/*
 * Same two boolean open and close methods as ISlideCallback, declared as a separate type.
 */
package com.briterel.ncheche.myinterfaces;

public interface SlideDetailsLayoutListener {

    void openDetails(boolean isOpen);

    void closeDetails(boolean isClose);
}
