/*
 * Declares a binding-resource class whose only member is the id constant _all, fixed at zero.
 */
package com.sytanex.thermometryble;

public class BR {
    public static final int _all = 0;
}
