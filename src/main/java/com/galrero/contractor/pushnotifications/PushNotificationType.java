/*
 * Maps the type strings sent in push payloads to enum constants, and each constant stores its
 * lowercase string.
 */
package com.galrero.contractor.pushnotifications;

public enum  PushNotificationType {
    PRODUCT("product"),
    URL("url"),
    PDF("pdf"),
    IMAGE("image"),
    VIDEO("video");

    private String notificationType;

    PushNotificationType(String type) {
        notificationType = type;
    }

    public String getNotificationType() {
        return notificationType;
    }

    /**
     * Scans every constant with a case-sensitive match. A null or unmatched string returns null
     * instead of throwing: "pdf" gives PDF, but "PDF" gives null.
     */
    static PushNotificationType getNotificationTypeFromString(String type) {
        for (PushNotificationType pushNotificationType : PushNotificationType.values()) {
            if (pushNotificationType.getNotificationType().equals(type)) {
                return pushNotificationType;
            }
        }
        return null;
    }
}
