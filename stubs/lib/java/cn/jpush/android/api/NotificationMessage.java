// Stand-in for the JPush client's NotificationMessage; not the library's code.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public int notificationId;
    public String notificationTitle;
    /** JSON of the push's extras. */
    public String notificationExtras;
    public int notificationType;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle='" + notificationTitle
                + "', notificationExtras='" + notificationExtras + "', notificationType=" + notificationType + "}";
    }
}
