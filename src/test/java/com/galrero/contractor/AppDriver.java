package com.galrero.contractor;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.vr.sdk.widgets.video.VrVideoView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.galrero.contractor.pushnotifications.PushNotificationService;

import stub.backend.BackendServer;
import stub.keystore.AndroidKeyStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric the way a user does: starts it from its launcher, follows the activities it
 * starts, clicks on what the screen shows, types into fields and lets time pass. The stand-in backend runs
 * in this JVM on the port that values/config.xml names; the device keystore stand-in is installed first.
 */
public class AppDriver {

    public static final int BACKEND_PORT = 8089;
    private static BackendServer backend;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Bitmap frame;
    public final List<Intent> outsideIntents = new ArrayList<>();
    private final List<Intent> handedOut = new ArrayList<>();
    private int handedOutShown;

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(BACKEND_PORT, Paths.get("stubs/backend/data.json"));
            } catch (Exception e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
        }
        return backend;
    }

    public AppDriver() {
        backend().reset();
        AndroidKeyStoreProvider.install();
        resetDefaultEventBus();
    }

    /** Launches the activity that the manifest names as the launcher, and lets it settle. */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        return settle();
    }

    /**
     * Ends the app as Android ends a process in the background (its activities stopped and destroyed, its
     * memory gone, its stored data kept) and launches it again.
     */
    public AppDriver restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isDestroyed()) continue;
            (i == stack.size() - 1 ? controller.pause().stop() : controller).destroy();
        }
        stack.clear();
        ContractorApplication app = (ContractorApplication) RuntimeEnvironment.getApplication();
        app.eventBus.unregister(app);
        app.onCreate();
        resetDefaultEventBus();
        return launch();
    }

    public Activity activity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    /** Runs the main thread and the app's background work for about the given time. */
    public AppDriver settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            followStartedActivities();
            draw();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Robolectric lays the views out but never draws them: a drawn frame lets what moves on drawing (drawers, scrollers) move. */
    private void draw() {
        Activity activity = activity();
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        }
        decor.draw(new Canvas(frame));
    }

    public AppDriver settle() {
        return settle(2500);
    }

    public AppDriver click(String text) {
        View view = find(text);
        if (view == null) throw new AssertionError("nothing shows \"" + text + "\":\n" + screen());
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return settle();
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target != null ? target : view).performClick();
        return settle();
    }

    /**
     * Taps the image or button that a label captions: the sibling that takes clicks of a shown text reading the label
     * (never of an image that only has the label as its description).
     */
    public AppDriver clickIconOf(String label) {
        View view = null;
        for (View root : searchRoots()) {
            List<View> captions = new ArrayList<>();
            collectShowing(root, label, captions);
            if (!captions.isEmpty()) view = captions.get(0);
        }
        if (view == null) throw new AssertionError("nothing shows \"" + label + "\":\n" + screen());
        ViewGroup parent = (ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).hasOnClickListeners()) {
                parent.getChildAt(i).performClick();
                return settle();
            }
        }
        throw new AssertionError("\"" + label + "\" captions nothing that takes clicks");
    }

    /**
     * Taps the control that shows the given text (or has it as its description, as an icon does) in the row that
     * shows the label: of all the places that show the label, the one whose nearest enclosing group holds the control.
     */
    public AppDriver clickBeside(String label, String control) {
        List<View> labels = new ArrayList<>();
        for (View root : roots()) collectShowing(root, label, labels);
        View best = null;
        int bestClimb = Integer.MAX_VALUE;
        for (View view : labels) {
            int climb = 0;
            for (View row = view; row.getParent() instanceof ViewGroup && climb < bestClimb; climb++) {
                row = (View) row.getParent();
                View found = findControl(row, control);
                if (found != null) {
                    best = found;
                    bestClimb = climb;
                    break;
                }
            }
        }
        if (best == null) throw new AssertionError("no \"" + control + "\" beside \"" + label + "\":\n" + screen());
        best.performClick();
        return settle();
    }

    private static void collectShowing(View view, String text, List<View> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectShowing(group.getChildAt(i), text, out);
        }
    }

    private static View findControl(View view, String control) {
        if (view.isShown() && control.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) return view;
        View found = findText(view, control);
        if (found != null || !(view instanceof ViewGroup) || !view.isShown()) return found;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount() && found == null; i++) found = findControl(group.getChildAt(i), control);
        return found;
    }

    /** Scrolls the first scrolling view on the screen by the given distance in pixels (positive: down). */
    public AppDriver scroll(int dy) {
        View scroller = findFirst(activity().getWindow().getDecorView(), android.widget.ScrollView.class);
        if (scroller == null) throw new AssertionError("nothing scrolls:\n" + screen());
        scroller.scrollBy(0, dy);
        return settle(500);
    }

    /**
     * Scrolls the lists and scrollers on the screen, the open drawer's first, down then up until the given text
     * shows inside one of them.
     */
    public AppDriver scrollTo(String text) {
        List<View> scrollers = new ArrayList<>();
        for (View root : searchRoots()) collectScrollers(root, scrollers);
        for (int i = scrollers.size() - 1; i >= 0; i--) {
            View scroller = scrollers.get(i);
            for (int direction : new int[]{1, -1}) {
                for (int moves = 0; moves < 50; moves++) {
                    View found = findText(scroller, text);
                    if (found != null && found.getGlobalVisibleRect(new Rect())) return this;
                    if (!scroller.canScrollVertically(direction)) break;
                    int dy = direction * Math.max(1, scroller.getHeight() / 2);
                    if (scroller instanceof AbsListView) ((AbsListView) scroller).scrollListBy(dy);
                    else scroller.scrollBy(0, dy);
                    settle(200);
                }
            }
        }
        throw new AssertionError("no list or scroller shows \"" + text + "\":\n" + screen());
    }

    private static void collectScrollers(View view, List<View> out) {
        if (!view.isShown()) return;
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof RecyclerView) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectScrollers(group.getChildAt(i), out);
        }
    }

    /** Comes back from the other app that the last outside intent opened, with the given result code. */
    public AppDriver returnFromOutside(int resultCode) {
        shadowOf(activity()).receiveResult(outsideIntents.get(outsideIntents.size() - 1), resultCode, null);
        return settle();
    }

    /** Types into the field with the given resource id name. */
    public AppDriver type(String idName, String text) {
        field(idName).setText(text);
        return settle(300);
    }

    /** The shown field with the given resource id name (the one in the top dialog when several show). */
    public EditText field(String idName) {
        Activity activity = activity();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        EditText field = null;
        for (View root : roots()) {
            View found = root.findViewById(id);
            if (found instanceof EditText && found.isShown()) field = (EditText) found;
        }
        if (field == null) throw new AssertionError("no field " + idName + ":\n" + screen());
        return field;
    }

    /** Clicks the shown view with the given resource id name (e.g. a switch that has no text of its own). */
    public AppDriver clickId(String idName) {
        Activity activity = activity();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = null;
        for (View root : roots()) {
            View found = root.findViewById(id);
            if (found != null && found.isShown()) view = found;
        }
        if (view == null) throw new AssertionError("no view " + idName + ":\n" + screen());
        view.performClick();
        return settle();
    }

    /** Presses the keyboard's action key (Next, Done...) of the field with the given resource id name. */
    public AppDriver pressImeAction(String idName) {
        EditText field = field(idName);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return settle();
    }

    /** Picks the entry showing the given text in the spinner with the given resource id name. */
    public AppDriver select(String idName, String text) {
        Activity activity = activity();
        View found = activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        if (!(found instanceof Spinner) || !found.isShown()) throw new AssertionError("no list " + idName + ":\n" + screen());
        Spinner spinner = (Spinner) found;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                return settle(300);
            }
        }
        throw new AssertionError(idName + " offers no \"" + text + "\"");
    }

    /** Sets the date dialog shown to the given date (month 1 to 12) and confirms it. */
    public AppDriver pickDate(int year, int month, int day) {
        Dialog dialog = topDialog();
        if (!(dialog instanceof DatePickerDialog)) throw new AssertionError("no date dialog:\n" + screen());
        ((DatePickerDialog) dialog).getDatePicker().updateDate(year, month - 1, day);
        ((DatePickerDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    /**
     * Answers the system's last request to the user: the app's permission request, or Bluetooth's request to be
     * turned on, which turns it on when allowed.
     */
    public AppDriver answerSystem(boolean allow) {
        for (int i = outsideIntents.size() - 1; i >= 0; i--) {
            Intent intent = outsideIntents.get(i);
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return answerPermissions(allow);
            if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
                outsideIntents.remove(i);
                if (allow) shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
                return settle();
            }
        }
        throw new AssertionError("the system asks nothing:\n" + screen());
    }

    /** Gives the device a fingerprint sensor with one enrolled finger. */
    public static void fingerprintSensor() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /** Touches the fingerprint sensor with the enrolled finger or with another one. */
    public AppDriver touchSensor(boolean enrolled) {
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        if (enrolled) sensor.authenticationSucceeds();
        else sensor.authenticationFails();
        return settle();
    }

    public AppDriver back() {
        Dialog dialog = topDialog();
        if (dialog != null) dialog.onBackPressed();
        else activity().onBackPressed();
        return settle();
    }

    /** Turns the device to the other orientation: the activity in front is recreated, as Android does. */
    public AppDriver rotate() {
        Configuration config = activity().getResources().getConfiguration();
        RuntimeEnvironment.setQualifiers(config.orientation == Configuration.ORIENTATION_LANDSCAPE ? "+port" : "+land");
        // Robolectric's recreation leaves the new window unattached: it is shown, as the system shows it.
        stack.get(stack.size() - 1).configurationChange().visible();
        return settle();
    }

    /** Leaves the app for the home screen and comes back to it: the activity in front stops and starts again. */
    public AppDriver leaveAndReturn() {
        stack.get(stack.size() - 1).pause().stop().start().resume();
        return settle();
    }

    public AppDriver openDrawer() {
        DrawerLayout drawer = findFirst(activity().getWindow().getDecorView(), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START);
        return settle(500);
    }

    /** Answers the app's last permission request as the user would in the system dialog: allow or deny all. */
    public AppDriver answerPermissions(boolean allow) {
        Intent request = null;
        for (Intent intent : outsideIntents) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) request = intent;
        }
        if (request == null) throw new AssertionError("no permission was asked for:\n" + screen());
        outsideIntents.remove(request);
        String[] permissions = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, answer);
        return settle();
    }

    /** Holds a code in front of the camera: the barcode view on screen reports it decoded, as its decoder thread does. */
    public AppDriver scan(String text, BarcodeFormat format) {
        BarcodeView view = findFirst(activity().getWindow().getDecorView(), BarcodeView.class);
        if (view == null) throw new AssertionError("no camera preview:\n" + screen());
        try {
            Field field = BarcodeView.class.getDeclaredField("resultHandler");
            field.setAccessible(true);
            Result result = new Result(text, text.getBytes(), new ResultPoint[0], format);
            Message.obtain((Handler) field.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    new BarcodeResult(result, null)).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    /** Delivers a push as the messaging host does: starts the app's messaging service with the message as extras. */
    public AppDriver push(String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushNotificationService.class);
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(PushNotificationService.class, intent).create().startCommand(0, 1).destroy();
        return settle();
    }

    /** The titles of the notifications that the status bar shows. */
    public List<String> notifications() {
        List<String> titles = new ArrayList<>();
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            titles.add(posted.getNotification().extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    /** Taps the notification with the given title: the status bar sends its content intent and drops an auto-cancel one. */
    public AppDriver tapNotification(String title) {
        for (StatusBarNotification posted : notificationManager().getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (!title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) continue;
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) notificationManager().cancel(posted.getTag(), posted.getId());
            try {
                notification.contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new AssertionError("the notification \"" + title + "\" no longer opens anything", e);
            }
            return settle();
        }
        throw new AssertionError("no notification \"" + title + "\": " + notifications());
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean shows(String text) {
        return find(text) != null;
    }

    /** The texts that the screen shows, top to bottom, the dialogs after the activity, then the last toast. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = activity();
        out.append("[").append(activity == null ? "no activity" : activity.getClass().getSimpleName()).append("]\n");
        for (View root : roots()) collectTexts(root, out);
        for (View root : roots()) collectStates(root, out);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) out.append("(toast) ").append(toast).append('\n');
        return out.toString();
    }

    /** The intents that the app handed to other apps and the system since the last call, a line each. */
    public String handedOutSinceLastCall() {
        StringBuilder out = new StringBuilder();
        for (; handedOutShown < handedOut.size(); handedOutShown++) {
            Intent intent = handedOut.get(handedOutShown);
            out.append("(handed out) ").append(intent.getAction());
            if (intent.getData() != null) out.append(' ').append(intent.getDataString());
            if (intent.getType() != null) out.append(" type=").append(intent.getType());
            String[] permissions = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            if (permissions != null) out.append(' ').append(Arrays.toString(permissions));
            if (intent.hasExtra(Intent.EXTRA_SUBJECT)) out.append(" subject=").append(intent.getStringExtra(Intent.EXTRA_SUBJECT));
            if (intent.hasExtra(Intent.EXTRA_TEXT)) out.append(" text=").append(intent.getStringExtra(Intent.EXTRA_TEXT));
            out.append('\n');
        }
        return out.toString();
    }

    private void start(Intent intent) {
        start(intent, null);
    }

    /** An activity started for a result knows its caller, as on a device. */
    private void start(Intent intent, Activity caller) {
        Class<? extends Activity> type = activityClass(intent);
        if (type == null) {
            outsideIntents.add(intent);
            handedOut.add(intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
            stack.clear();
        } else if (activity() != null) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        if (caller != null) shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
        stack.add(controller.setup());
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void followStartedActivities() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Robolectric logs every start in a second list, in the same order, with its request code.
            Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
            ShadowActivity.IntentForResult logged = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            start(next, logged != null && logged.requestCode >= 0 ? top : null);
        }
        // A finished activity goes; the top one returns its result to the one below it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity finished = controller.get();
            if (!finished.isFinishing() && !finished.isDestroyed()) continue;
            boolean top = i == stack.size() - 1;
            if (!finished.isDestroyed()) (top ? controller.pause().stop() : controller).destroy();
            stack.remove(i);
            if (top && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                try {
                    shadowOf(below.get()).receiveResult(finished.getIntent(),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // started with startActivity: no result to hand back
                }
                below.start().resume();
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity activity = activity();
        if (activity != null) roots.add(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The shown views, then the open drawer again (it lies over the rest), then the dialogs. */
    private List<View> searchRoots() {
        List<View> roots = roots();
        DrawerLayout drawer = roots.isEmpty() ? null : findFirst(roots.get(0), DrawerLayout.class);
        for (int i = 0; drawer != null && i < drawer.getChildCount(); i++) {
            View child = drawer.getChildAt(i);
            if (((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY && drawer.isDrawerOpen(child)) {
                roots.add(1, child);
            }
        }
        return roots;
    }

    private Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) top = dialog;
        return top;
    }

    private View find(String text) {
        View found = null;
        for (View root : searchRoots()) {
            View view = findText(root, text);
            if (view != null) found = view;
        }
        return found;
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        // An image button is found by its content description.
        if (!(view instanceof TextView) && text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append(text.toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    /** Fields' errors, web views' addresses (while they load too, hidden behind a spinner) and videos' positions. */
    private static void collectStates(View view, StringBuilder out) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null
                && (view.isShown() || ((View) view.getParent()).isShown())) {
            out.append("(web page) ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        }
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            out.append("(error) ").append(((TextView) view).getError()).append('\n');
        }
        if (view instanceof VrVideoView) {
            long seconds = ((VrVideoView) view).getCurrentPosition() / 1000;
            out.append(String.format("(360° video) at %d:%02d%n", seconds / 60, seconds % 60));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectStates(group.getChildAt(i), out);
        }
    }

    static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * EventBus.getDefault() outlives each test's application. The bus this test's application registered on (in its
     * onCreate, before this runs) is made the default, emptied of what earlier tests' objects left on it.
     */
    private static void resetDefaultEventBus() {
        ContractorApplication app = (ContractorApplication) RuntimeEnvironment.getApplication();
        try {
            for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber", "stickyEvents"}) {
                Field map = EventBus.class.getDeclaredField(name);
                map.setAccessible(true);
                ((Map<?, ?>) map.get(app.eventBus)).clear();
            }
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, app.eventBus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.eventBus.register(app);
    }
}
