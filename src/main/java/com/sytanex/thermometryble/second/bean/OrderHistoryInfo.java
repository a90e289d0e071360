/*
 * Declares an empty bean class with no fields or methods.
 */
package com.sytanex.thermometryble.second.bean;

public class OrderHistoryInfo {
}
