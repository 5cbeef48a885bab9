package common;

import android.text.TextUtils;

public final class IdUtils {
    /** An id is valid when it is not empty and not made only of '0' and '-'. */
    public static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-') {
                return true;
            }
        }
        return false;
    }
}
