// Stands in for the JPush client's CustomMessage (JPush is not rebuilt).
package cn.jpush.android.api;

public class CustomMessage {
    /** The message's extras, a JSON object string. */
    public String extra;
}
