/*
 * Runs the app inside Robolectric as a scripted phone. main gathers steps from its arguments or
 * from @files, starts the backend server and runs the run test under JUnit; run launches the
 * launcher activity and applies each step in order. Activity controllers are kept in a stack with
 * a parallel list of request codes, and nearly every action ends in settle. settle drains the
 * services and activities the app started, pushes or pops controllers, and passes results to the
 * activity below. find, texts, back and shot all work on the window list that windows builds,
 * which is ordered topmost last.
 */
package com.welmeria.soulmate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welmeria.soulmate.player.PlaybackService;
import com.welmeria.soulmate.util.SoftKeyboardStateHelper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * The phone: the app's host for the start command and the tests. It starts the server stand-in,
 * then the app as Android would (the Application, then the manifest's launcher activity), and plays
 * steps: tap:ID-or-TEXT, type:ID=TEXT, sms:ID=PHONE (types the last code sent to PHONE), turn:ID=ROW (a wheel), back, wait:MS,
 * shot:FILE.png, start:CLASS[,key=value...], push:PAYLOAD (a push message delivered through the Getui stand-in).
 * After each step it prints the current activity and the texts that show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Phone {

    /** Started activities, the top last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Parallel to stack: index i holds the request code the activity at stack index i was started
     * with, or -1 if it was started without one. push, pop and settle add or remove entries in
     * both lists together, which keeps the indices aligned.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * One running instance per service class. It is created on first start and reused for every
     * later onStartCommand; nothing here stops it.
     */
    private final Map<Class<? extends Service>, Service> services = new HashMap<>();
    /** Every activity the phone has started, in order. */
    public final List<String> history = new ArrayList<>();
    /**
     * How many toasts print has already reported, so a toast is printed only in the step where the
     * shown count changed.
     */
    private int toasts;

    public static void main(String[] args) throws Exception {
        List<String> steps = new ArrayList<>();
        for (String a : args) {
            if (a.startsWith("@")) {
                for (String line : Files.readAllLines(new File(a.substring(1)).toPath())) {
                    if (!line.trim().isEmpty() && !line.startsWith("#")) steps.add(line.trim());
                }
            } else {
                steps.add(a);
            }
        }
        // The server goes up before the test so that soul.server is already set when sms reads it;
        // steps are joined with newlines because run splits on them.
        startServer();
        System.setProperty("phone.steps", String.join("\n", steps));
        // JUnitCore runs the class under the Robolectric runner; failures are printed as traces,
        // and the exit status is 0 only if every test passed.
        org.junit.runner.Result result = new JUnitCore().run(Phone.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the server stand-in on a free port and points the app's hosts at it. */
    public static int startServer() throws Exception {
        // Returns -1 and starts nothing when soul.server is already set, for example when main has
        // already called this or the property was passed on the command line.
        if (System.getProperty("soul.server") != null) return -1;
        // BackendServer is loaded by name through reflection, so this class compiles without it on
        // the classpath; start receives 0, and the int it returns is used as the port.
        int port = (int) Class.forName("server.BackendServer").getMethod("start", int.class).invoke(null, 0);
        System.setProperty("soul.server", "http://127.0.0.1:" + port);
        return port;
    }

    @Test
    public void run() throws Exception {
        // State is printed under the label start after launch, then once after each step, labelled
        // with the step's own text; an absent or empty phone.steps splits to a single empty
        // string, which is skipped.
        launch();
        print("start");
        String steps = System.getProperty("phone.steps", "");
        for (String step : steps.split("\n")) {
            if (step.isEmpty()) continue;
            step(step);
            print(step);
        }
    }

    /** Starts the manifest's launcher activity; the user allows every permission the app asks for. */
    public Activity launch() throws Exception {
        // Every permission the manifest requests is granted before any activity is created, so
        // checks made in onCreate already see them granted.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The system binds the app's own player service in-process.
        Intent playback = new Intent(RuntimeEnvironment.getApplication(), PlaybackService.class);
        // A PlaybackService is built and created here only to get its binder, which is then
        // returned to the app's bindService calls for this intent; this instance is separate from
        // those kept in services.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(playback,
                playback.getComponent(), Robolectric.buildService(PlaybackService.class, playback).create().get().onBind(playback));
        // The device plays the app's media: each source lasts as long as its sound file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // dataSource is a private field read by reflection; read treats it as a URL when it
            // contains :// and otherwise as a file path. The duration in ms is frames * 1000 /
            // frame rate, so 88200 frames at 44100 Hz gives 2000 ms.
            String file = ReflectionHelpers.getField(source, "dataSource");
            try (AudioInputStream sound = AudioSystem.getAudioInputStream(new ByteArrayInputStream(read(file)))) {
                return new ShadowMediaPlayer.MediaInfo((int) (1000 * sound.getFrameLength() / sound.getFormat().getFrameRate()), 0);
            } catch (Exception e) {
                // Any source that cannot be read or parsed as audio ends up here.
                return null; // no sound the device can play
            }
        });
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity in the app's own package that answers MAIN with the LAUNCHER category
        // is used; get(0) throws if there is none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        // -1 because nothing waits for a result; the settle that follows handles any activity that
        // the first one starts or finishes right away.
        push(main, -1);
        settle();
        return top();
    }

    /**
     * Splits at the first colon only, so an argument can itself contain colons. type, sms and turn
     * split at the first =, so the text may contain =, but a missing = makes substring throw.
     * Every step ends in settle.
     */
    public void step(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap":
                tap(arg);
                break;
            case "type":
                type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "sms":
                // The code most recently sent to the phone number is fetched, then typed into the
                // field like ordinary text.
                type(arg.substring(0, arg.indexOf('=')), sms(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "turn":
                turn(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "back":
                back();
                break;
            case "wait":
                waitMs(Long.parseLong(arg));
                break;
            case "push":
                // The payload string is handed to the push manager's deliver together with the
                // application context.
                com.igexin.sdk.PushManager.deliver(RuntimeEnvironment.getApplication(), arg);
                break;
            case "shot":
                shot(arg);
                break;
            case "start":
                // Form CLASS,key=value,...; all extras are strings. Because the split uses limit
                // 2, a value may contain =, but not a comma, and a pair without = throws.
                String[] parts = arg.split(",");
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[0]));
                for (int i = 1; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    intent.putExtra(kv[0], kv[1]);
                }
                // -1, so no result goes back to the activity below when this one finishes.
                push(intent, -1);
                break;
            case "js":
                // The limit -1 keeps trailing empty strings, so js:m, calls a one-parameter m with
                // an empty string.
                js(arg.split(",", -1));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle();
    }

    /**
     * Calls a bridge method (@JavascriptInterface) of the top activity's web page, as the page would:
     * js:METHOD,arg,... (the objects the screen added to its web views; on the main thread).
     */
    public void js(String... call) throws Exception {
        // Bridges are collected only from web views in the top activity's decor view. The first
        // public method that matches the name and argument count and carries @JavascriptInterface
        // is called. int and boolean parameters are parsed and any other type receives the raw
        // string, so js:m,3,true calls m(int, boolean) with 3 and true.
        List<Object> bridges = new ArrayList<>();
        bridges(top().getWindow().getDecorView(), bridges);
        for (Object bridge : bridges) {
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(call[0]) && m.getParameterCount() == call.length - 1
                        && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    Object[] args = new Object[call.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        Class<?> t = m.getParameterTypes()[i];
                        args[i] = t == int.class ? (Object) Integer.parseInt(call[i + 1])
                                : t == boolean.class ? (Object) Boolean.parseBoolean(call[i + 1]) : call[i + 1];
                    }
                    m.setAccessible(true);
                    m.invoke(bridge, args);
                    return;
                }
            }
        }
        throw new AssertionError("no bridge method " + call[0] + " on " + describe());
    }

    @SuppressWarnings("unchecked")
    private void bridges(View v, List<Object> out) {
        if (v instanceof android.webkit.WebView) {
            // The shadow's private javascriptInterfaces map is read by reflection; only its
            // values, the bridge objects, are kept, and their names are dropped.
            out.addAll(((java.util.Map<String, Object>) ReflectionHelpers.getField(shadowOf((android.webkit.WebView) v), "javascriptInterfaces")).values());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bridges(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public Activity top() {
        // Null once the last activity has been popped.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Taps the shown view with this id name, or else the one with this text, in the topmost window. */
    public void tap(String target) {
        // find tries the id name first, then the exact text, then a partial text match. The walk
        // then climbs to the nearest clickable ancestor, so tapping a label inside a clickable row
        // clicks the row, and performClick runs its listener without any touch events.
        View v = find(target);
        if (v == null) throw new AssertionError("nothing to tap: " + target + " on " + describe());
        View clickable = v;
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        if (clickable.isClickable()) {
            clickable.performClick();
        } else {
            // The finger lands on what shows at the view's centre (e.g. a banner's shown page).
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
                v.dispatchTouchEvent(event);
                event.recycle();
            }
        }
        settle();
    }

    /** Turns the wheel (a NumberPicker) with this id name to the row at this value, as a swipe that stops there does. */
    public void turn(String idName, int value) {
        // The private setValueInternal is called by reflection, and true asks the picker to notify
        // its value-change listener, as a user's swipe would. find returning null or a view that
        // is not a NumberPicker makes the call fail.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, find(idName), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, value), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        settle();
    }

    public void type(String idName, String text) {
        View v = find(idName);
        // Matching by text also counts, but the view that is found must be an EditText.
        if (!(v instanceof EditText)) throw new AssertionError("no text field " + idName + " on " + describe());
        // The keyboard watchers hear about the keyboard before the text changes; setText then
        // replaces the whole content without any key events.
        keyboardOpens();
        ((EditText) v).setText(text);
        settle();
    }

    /** The last code the server stand-in sent to this number by SMS, as it arrives on the phone. */
    public String sms(String number) throws Exception {
        // The number goes into the query string as given. The first "sms_code":"digits" in the
        // reply is taken, so a reply containing "sms_code":"123456" yields 123456.
        String reply = new String(read(System.getProperty("soul.server") + "/debug/sms?phone=" + number), StandardCharsets.UTF_8);
        Matcher code = Pattern.compile("\"sms_code\":\"(\\d+)\"").matcher(reply);
        if (!code.find()) throw new AssertionError("no SMS to " + number + ": " + reply);
        return code.group(1);
    }

    /** The bytes of a URL or a file. */
    private static byte[] read(String source) throws Exception {
        // Anything containing :// is opened as a URL and everything else as a file path; the whole
        // content is read into memory.
        try (InputStream in = source.contains("://") ? new URL(source).openStream() : new FileInputStream(source)) {
            return in.readAllBytes();
        }
    }

    /** The keyboard opens as the user starts typing: the screen's keyboard watchers learn it. */
    private void keyboardOpens() {
        // Only fields declared directly on the top activity's class are checked, not inherited
        // ones, and only those of exactly this type. Each helper's private listeners list is read
        // and every listener is told the keyboard opened with height 400.
        for (java.lang.reflect.Field f : top().getClass().getDeclaredFields()) {
            if (f.getType() != SoftKeyboardStateHelper.class) continue;
            f.setAccessible(true);
            List<?> listeners = ReflectionHelpers.getField(ReflectionHelpers.getField(top(), f.getName()), "listeners");
            for (Object l : listeners) ((SoftKeyboardStateHelper.SoftKeyBoardStateListener) l).onSoftKeyboardOpened(400);
        }
    }

    /** Back goes to the topmost window: a dialog or popup, else the activity. */
    public void back() {
        List<View> windows = windows();
        // The last shown window is the topmost one. If it is not the activity's decor, it is a
        // dialog or popup, so it receives a BACK key down and up; otherwise the activity's
        // onBackPressed runs.
        View root = windows.get(windows.size() - 1);
        if (top() != null && root != top().getWindow().getDecorView()) {
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** Runs the main looper's clock forward and lets network replies arrive. */
    public void waitMs(long ms) throws InterruptedException {
        // Works in 50 ms rounds, so wait:120 runs three rounds (150 ms) and wait:0 runs none. The
        // real sleep gives background threads time to finish, then the looper clock moves forward
        // by the same amount and settle picks up the results.
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** Follows started and finished activities until nothing changes. */
    public void settle() {
        // At most 50 rounds, stopping at the first round that changes nothing. Each round handles
        // at most one started service and one started activity, then a finishing top, then
        // finished activities lower down. keepTask runs first so that task queries made during
        // idle see the current stack.
        for (int round = 0; round < 50; round++) {
            keepTask();
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                changed = true;
                startService(service);
            }
            // The activity's shadow supplies the request code and the application's shadow
            // supplies the plain start. Both are taken in the same round so one start is not
            // pushed twice, and when next exists its intent is used so the code is kept.
            ShadowActivity.IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
            // Every start is listed twice (with and without its request code): take it from both lists.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) started = next.intent;
            if (started != null) {
                changed = true;
                ComponentName cn = started.getComponent();
                // An implicit intent is resolved to the first matching activity, and its component
                // is set so push can load the class.
                if (cn == null) {
                    List<ResolveInfo> own = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(started, 0);
                    if (!own.isEmpty()) {
                        cn = new ComponentName(own.get(0).activityInfo.packageName, own.get(0).activityInfo.name);
                        started.setComponent(cn);
                    }
                }
                // Starts that cannot be resolved or that belong to another package are only
                // printed; the stack stays as it is.
                if (cn == null || !cn.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("phone: hands on " + started.getAction() + " " + started.getDataString());
                } else {
                    // The current top is paused and stopped before the new activity is set up
                    // above it.
                    if (top() != null) stack.get(stack.size() - 1).pause().stop();
                    push(started, next != null ? next.requestCode : -1);
                }
            }
            if (top() != null && top().isFinishing()) {
                changed = true;
                // pop delivers the finished activity's result to the one below.
                pop();
            }
            // An activity below the top that finished (started the next one, then finish()) is destroyed.
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    changed = true;
                    requestCodes.remove(i);
                    stack.remove(i).destroy();
                }
            }
            if (!changed) return;
        }
    }

    /** The system keeps the app's task: its base and top activity. */
    private void keepTask() {
        // Reports a single task with the bottom of the stack as base and the top as top, or an
        // empty list when no activity is left, so the app's running-task queries match the stack.
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (top() != null) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).get().getComponentName();
            task.topActivity = top().getComponentName();
            task.numActivities = stack.size();
            tasks.add(task);
        }
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    /** The system runs the app's own started services. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ComponentName cn = intent.getComponent();
        // Services that cannot be resolved or that belong to another package are only printed.
        if (cn == null || !cn.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("phone: hands on service " + intent);
            return;
        }
        try {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(cn.getClassName());
            Service running = services.get(cls);
            if (running == null) {
                running = Robolectric.buildService(cls, intent).create().get();
                services.put(cls, running);
            }
            // Flags are 0, and the start id passed is the number of distinct service classes
            // started so far, not a count of starts.
            running.onStartCommand(intent, 0, services.size());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, int requestCode) {
        try {
            // The intent must carry a component; setup takes the activity through create, start
            // and resume before it becomes the top.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            history.add(cls.getName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private void pop() {
        // The finished activity is kept so that its result code and intent can still be read after
        // its controller is destroyed.
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        Activity finished = done.get();
        done.pause().stop().destroy();
        if (stack.isEmpty()) {
            System.out.println("phone: the app closed");
            return;
        }
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        // Results go back only to a start made with a request code; onActivityResult is protected,
        // so it is called by reflection before the activity below restarts and resumes.
        if (requestCode >= 0) {
            ReflectionHelpers.callInstanceMethod(Activity.class, below.get(), "onActivityResult",
                    ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                    ReflectionHelpers.ClassParameter.from(int.class, shadowOf(finished).getResultCode()),
                    ReflectionHelpers.ClassParameter.from(Intent.class, shadowOf(finished).getResultIntent()));
        }
        below.restart().resume();
    }

    /** Root views of every shown window, the topmost last. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        // WindowManagerGlobal's private mViews holds every added root view in the order it was
        // added, and a copy is iterated. Only the top activity's decor and the visible windows
        // added after it that are not another activity's decor are kept. So [A decor, A's dialog,
        // B decor, B's popup] with B on top gives [B decor, B's popup].
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> all = new ArrayList<>((List<View>) ReflectionHelpers.getField(global, "mViews"));
        List<View> shown = new ArrayList<>();
        View topDecor = top() == null ? null : top().getWindow().getDecorView();
        boolean above = false;
        for (View v : all) {
            if (v == topDecor) above = true;
            if (v.getVisibility() == View.VISIBLE && (v == topDecor || (above && isOwnWindow(v)))) shown.add(v);
        }
        return shown;
    }

    private boolean isOwnWindow(View v) {
        for (ActivityController<? extends Activity> c : stack) {
            // A decor view of any activity in the stack is not a window of its own.
            if (c.get().getWindow().getDecorView() == v) return false;
        }
        return true;
    }

    /** The shown view with this id name or text, searched from the topmost window down. */
    public View find(String target) {
        // getIdentifier returns 0 for an unknown id name, and then only the text searches run.
        // Windows are searched from the topmost down, so a partial text match in a dialog wins
        // over an exact match in the activity below it.
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(target, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = id != 0 ? findShown(windows.get(i), id) : null;
            if (found == null) found = findText(windows.get(i), target, true);
            if (found == null) found = findText(windows.get(i), target, false);
            if (found != null) return found;
        }
        return null;
    }

    private View findShown(View v, int id) {
        // Subtrees that are invisible or gone are skipped entirely; among children, the first
        // match in child order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findShown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private View findText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) {
            // Text is trimmed before comparison, and buttons are TextViews, so a button matches by
            // its label.
            String t = ((TextView) v).getText().toString().trim();
            if (exact ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Every text that shows, window by window. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) collect(w, out);
        return out;
    }

    private void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty field with a hint is shown as [hint]; newlines become spaces so each text
            // stays on one printed line.
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                t = "[" + ((EditText) v).getHint() + "]";
            }
            if (t.length() > 0) out.add(t.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public String describe() {
        return (top() == null ? "no activity" : top().getClass().getName()) + " " + texts();
    }

    private void print(String step) {
        System.out.println("== " + step);
        // Only the latest toast's text is printed, so if two toasts appear in one step, only the
        // second is shown.
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println(top() == null ? "(no activity)" : top().getClass().getName());
        System.out.println("  " + String.join(" | ", texts()));
    }

    /** Draws the shown windows into a PNG, dialogs over the activity. */
    public void shot(String file) throws Exception {
        // 720x1280 pixels is the configured 360x640 dp at xhdpi, where one dp is two pixels.
        int width = 720;
        int height = 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        List<View> windows = windows();
        for (View root : windows) {
            // Only the top activity's decor fills the screen exactly; other windows are measured
            // at most screen size unless their width is MATCH_PARENT (-1).
            boolean full = top() != null && root == top().getWindow().getDecorView();
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            int gravity = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).gravity : Gravity.CENTER;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, full || (lp != null && lp.width == -1) ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            // Each window above the activity first dims everything drawn so far with translucent
            // black.
            if (!full) canvas.drawColor(0x66000000);
            int save = canvas.save();
            int x = (width - root.getMeasuredWidth()) / 2;
            // Windows are always centred horizontally. Vertically, BOTTOM puts the window's lower
            // edge at the screen bottom, TOP puts it at 0, and anything else centres it, so a 400
            // px bottom dialog is drawn at y 880.
            int y = full ? 0 : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? height - root.getMeasuredHeight()
                    : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0 : (height - root.getMeasuredHeight()) / 2;
            canvas.translate(x, y);
            root.draw(canvas);
            // Undoes the translation so the next window starts again from the canvas origin.
            canvas.restoreToCount(save);
        }
        File out = new File(file);
        // Missing parent folders are created before the PNG is written.
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("phone: wrote " + out.getPath());
    }
}
