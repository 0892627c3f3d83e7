/*
 * Callback with two methods, each taking a boolean for opening or closing details.
 */
package com.briterel.ncheche.myinterfaces;

public interface ISlideCallback {
    void openDetails(boolean isOpen);

    void closeDetails(boolean isClose);
}
