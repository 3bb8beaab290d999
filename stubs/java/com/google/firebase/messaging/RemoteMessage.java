// Stands in for Firebase Cloud Messaging's RemoteMessage: a push read from a Bundle of extras (keys below).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "notification.title";
    public static final String EXTRA_BODY = "notification.body";
    public static final String EXTRA_CLICK_ACTION = "notification.click_action";

    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    /**
     * Every other string extra becomes a data entry. The message has a notification only if one of
     * the notification extras is present.
     */
    public RemoteMessage(Bundle extras) {
        from = extras.getString(EXTRA_FROM);
        for (String key : extras.keySet()) {
            String value = extras.getString(key);
            // Keys starting with "google." or "gcm.", and "message_type" or "collapse_key", go
            // into the data map in this stub, unlike Firebase, which leaves them out of getData.
            if (!key.equals(EXTRA_FROM) && !key.startsWith("notification.") && value != null) {
                data.put(key, value);
            }
        }
        notification = extras.containsKey(EXTRA_TITLE) || extras.containsKey(EXTRA_BODY) || extras.containsKey(EXTRA_CLICK_ACTION)
                ? new Notification(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_BODY), extras.getString(EXTRA_CLICK_ACTION))
                : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String clickAction;

        Notification(String title, String body, String clickAction) {
            this.title = title;
            this.body = body;
            this.clickAction = clickAction;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getClickAction() {
            return clickAction;
        }
    }
}
