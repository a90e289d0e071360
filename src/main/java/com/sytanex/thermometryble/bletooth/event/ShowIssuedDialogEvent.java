/*
 * Empty marker type; it carries no data, only its type is meaningful.
 */
package com.sytanex.thermometryble.bletooth.event;

public class ShowIssuedDialogEvent {
}
