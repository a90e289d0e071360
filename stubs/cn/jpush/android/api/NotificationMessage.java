// Stands in for the JPush client's NotificationMessage (JPush is not rebuilt).
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's extras, a JSON object string. */
    public String notificationExtras;
}
