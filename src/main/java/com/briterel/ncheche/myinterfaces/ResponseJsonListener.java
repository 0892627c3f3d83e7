/*
 * Delivers a response string, a token-failure string, or an error string.
 */
package com.briterel.ncheche.myinterfaces;

public interface ResponseJsonListener {

    void onSuccess(String data);

    void tokenFail(String data);

    void onFailure(String error);
}
