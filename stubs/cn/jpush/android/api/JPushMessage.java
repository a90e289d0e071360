// Stands in for the JPush client's JPushMessage (JPush is not rebuilt): the result of an alias
// operation, which the app does not read.
package cn.jpush.android.api;

public class JPushMessage {
}
