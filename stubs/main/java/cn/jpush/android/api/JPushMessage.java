// Stand-in for the JPush Android SDK (see README): the result of a tag, alias or mobile-number
// request as the SDK hands it to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private final int sequence;
    private final Set<String> tags;
    private final int errorCode;

    public JPushMessage(int sequence, Set<String> tags, int errorCode) {
        this.sequence = sequence;
        this.tags = tags;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Requests from this stand-in are all tag changes. */
    public boolean getAction() {
        return true;
    }

    public String getAlias() {
        return null;
    }

    public String getMobileNumber() {
        return null;
    }

    public String getCheckTag() {
        return null;
    }

    public boolean getTagCheckStateResult() {
        return false;
    }
}
