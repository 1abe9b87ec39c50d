/*
 * Builds a new UserInfo on each call from four keys of the "video_details" file. A key that was
 * never written reads as empty text, so a user who is not signed in gets empty fields rather than
 * null.
 */
package unnamed;

import android.content.Context;

import in.evlevo.shortvideoapp.category.model.UserInfo;

/**
 * The signed-in user, as sign-in and profile update store it in the "video_details" preferences.
 */
public final class SessionUtil {

    public static UserInfo getUserInfo(Context context) {
        UserInfo userInfo = new UserInfo();
        userInfo.setmId(PrefsUtils.getString(context, "video_details", "user_id", ""));
        userInfo.setmName(PrefsUtils.getString(context, "video_details", "username", ""));
        userInfo.setmEmail(PrefsUtils.getString(context, "video_details", "email", ""));
        userInfo.setmUserImg(PrefsUtils.getString(context, "video_details", "user_img", ""));
        return userInfo;
    }
}
