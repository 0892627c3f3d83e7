/*
 * Delivers a success object, a token-failure string, or a failure object.
 */
package com.briterel.ncheche.myinterfaces;

public interface ResponseObjectListener {

    void onSuccess(Object models);

    void tokenFail(String s);

    void onFailure(Object o);
}
