/*
 * Gson-mapped list of push notification message strings, with a check for whether any message
 * arrived.
 */
package com.galrero.contractor.webservices.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PushNotificationResponse implements Serializable {

    @SerializedName("MessageList")
    private List<String> messageList = new ArrayList<>();

    public List<String> getMessageList() {
        return messageList;
    }

    /**
     * Relies on the list being non-null; the empty default covers a missing "MessageList" key.
     */
    public boolean hasMessage() {
        return !messageList.isEmpty();
    }

}
