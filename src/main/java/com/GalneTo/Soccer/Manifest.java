/*
 * Holds the app's custom permission name as a string constant.
 */
package com.GalneTo.Soccer;

public  final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.GalneTo.Soccer.permission.JPUSH_MESSAGE";
    }

}
