package com.galrero.contractor;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the app from its launcher under Robolectric, lets it settle and prints
 * what the screen shows, then does each step it is given and prints the screen again.
 * -Dstart.config=phone|tablet, -Dstart.steps=steps separated by new lines:
 * click:TEXT, type:ID=TEXT, back, drawer, wait:MILLIS, beacons:LIST (the beacons in range from then on),
 * id:ID (taps the view with that id), push:TITLE|BODY|TYPE|DESTINATION (a push arrives), tap:TITLE (taps its notification).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        if ("tablet".equals(System.getProperty("start.config"))) RuntimeEnvironment.setQualifiers("sw600dp-w600dp-h960dp");
        AppDriver app = new AppDriver().launch();
        System.out.println(app.screen());
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split("\n")) {
            if (step.trim().isEmpty()) continue;
            String[] parts = step.split(":", 2);
            String arg = parts.length > 1 ? parts[1] : "";
            switch (parts[0].trim()) {
                case "click": app.click(arg); break;
                case "type": app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)); break;
                case "back": app.back(); break;
                case "drawer": app.openDrawer(); break;
                case "wait": app.settle(Long.parseLong(arg)); break;
                case "beacons": System.setProperty("beacons", arg); app.settle(3000); break;
                case "id": app.clickId(arg); break;
                case "push": {
                    String[] push = arg.split("\\|", 4);
                    app.push(RemoteMessage.EXTRA_TITLE, push[0], RemoteMessage.EXTRA_BODY, push[1], "type", push[2], "destination", push[3]);
                    break;
                }
                case "tap": app.tapNotification(arg); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("> " + step + "\n" + app.screen());
            if (!app.notifications().isEmpty()) System.out.println("notifications: " + app.notifications());
        }
    }
}
