/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.sytanex.thermometryble;

public class DataBindingTriggerClass {
}
