/*
 * Holds the package's custom permission name as a string constant.
 */
package com.briterel.ncheche;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.briterel.ncheche.permission.JPUSH_MESSAGE";
    }
}
