// Stand-in for JPush's JPushMessage (cn.jpush): the result of an alias or tag operation.
package cn.jpush.android.api;

import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushMessage {

    private final int sequence, errorCode;
    private final String alias;
    private final Set<String> tags;

    public JPushMessage(Intent intent) {
        sequence = intent.getIntExtra("sequence", 0);
        errorCode = intent.getIntExtra("errorCode", 0);
        alias = intent.getStringExtra("alias");
        String[] array = intent.getStringArrayExtra("tags");
        tags = array == null ? null : new LinkedHashSet<>(Arrays.asList(array));
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", errorCode=" + errorCode + ", sequence=" + sequence + '}';
    }
}
