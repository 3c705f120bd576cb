/*
 * Helper that always throws IllegalArgumentException carrying the given message.
 */
package com.android.lib.okhttp;

public class Exceptions {

    /**异常*/
    public static void illegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

}
