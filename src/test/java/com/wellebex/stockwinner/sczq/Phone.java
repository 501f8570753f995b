package com.wellebex.stockwinner.sczq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Does the phone's part for the launcher and the tests: launches the app's launcher activity the way
 * the system does (the application is created by Robolectric from the manifest), starts the
 * activities that the app asks for, finishes them on back, hands a result to the screen that asked for
 * it, lets the main thread and the clock run, and taps, types and reads the screen.
 */
public final class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request code each screen was started with for a result (the system keeps it with the screen). */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.IdentityHashMap<>();
    /** Whether the app was launched before in this JVM (by an earlier test of the class). */
    private static boolean launched;

    /**
     * Launches the activity that the manifest names as launcher, the user having allowed the
     * permissions that the manifest asks for.
     */
    public Phone launch() throws PackageManager.NameNotFoundException, ReflectiveOperationException {
        freshProcess();
        Context context = RuntimeEnvironment.getApplication();
        String[] permissions = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        start(intent);
        return this;
    }

    /**
     * A launch starts the app's process anew, as a phone does after the app ended: the state that
     * the app keeps for its whole process (its singletons) is as a new process has it, also when
     * an earlier test of the class ran in this JVM.
     */
    private static void freshProcess() throws ReflectiveOperationException {
        if (!launched) {
            launched = true;
            return;
        }
        // the start sequence, whose firstRun lets the splash go on once a process
        Object core = field("com.wellebex.winner.trade2.TradeCore", "INSTANCE").get(null);
        field("com.wellebex.winner.trade2.TradeCore", "delegate").set(core, made("com.wellebex.winner.application.base.SplashManager"));
        // the application's state, made by the application's start (run before the test, here again)
        renew("com.wellebex.winner.application.base.WinnerApplication2", "instance");
        RuntimeEnvironment.getApplication().onCreate();
        // the pages of the main screen, made once a process and kept with the screen they were made on
        renew("com.wellebex.winner.application.manager.page.PageNavigator", "instance");
        java.lang.reflect.Field pages = field("com.wellebex.winner.application.manager.page.PageNavigator", "pageCache");
        pages.set(null, made(pages.get(null).getClass().getName()));
        renew("com.wellebex.winner.trade2.TradeRouter", "INSTANCE");
        renew("com.wellebex.winner.trade2.TradeHomeController", "INSTANCE");
    }

    /** Sets a static field of a class to a new instance of the class, as its class init made it. */
    private static void renew(String type, String name) throws ReflectiveOperationException {
        field(type, name).set(null, made(type));
    }

    private static Object made(String type) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = Class.forName(type).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static java.lang.reflect.Field field(String type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public Activity current() {
        follow();
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main thread's queue and the clock for the given time, in small real-time steps. */
    public Phone waitFor(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            if (millis > 0) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return this;
    }

    public Phone tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing on screen is " + target);
        }
        view.performClick();
        return waitFor(0);
    }

    public Phone type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field " + target);
        }
        ((EditText) view).setText(text);
        return waitFor(0);
    }

    /** A configuration change (a turn of the phone): the system builds the current screen again. */
    public Phone recreate() {
        stack.peek().recreate();
        return waitFor(0);
    }

    public Phone back() {
        Activity activity = current();
        if (activity != null) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return waitFor(0);
    }

    /** The texts shown on the current screen, in view order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity activity = current();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), out);
        }
        return out;
    }

    public void screenshot(File file) throws IOException {
        Activity activity = current();
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A view by "id:name" (resource id name) or by the text it shows. */
    public View find(String target) {
        Activity activity = current();
        if (activity == null) {
            return null;
        }
        View root = activity.getWindow().getDecorView();
        if (target.startsWith("id:")) {
            int id = activity.getResources().getIdentifier(target.substring(3), "id", activity.getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }
        String text = target.startsWith("text:") ? target.substring(5) : target;
        return findText(root, text);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return clickable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
        }
        return view;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.push(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent(), e);
        }
    }

    /** The request code the intent was started with (-1: for no result). */
    private static int requestCode(Activity from, Intent intent) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (started.intent == intent) {
                return started.requestCode;
            }
        }
        return -1;
    }

    /** Starts what the current activity asked for and drops activities that finished. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                Integer requestCode = requestCodes.remove(done.get());
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    // a screen started for a result hands its result to the screen below before it resumes
                    if (requestCode != null && requestCode >= 0) {
                        shadowOf(stack.peek().get()).callOnActivityResult(requestCode,
                                shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    stack.peek().resume();
                }
                changed = true;
            }
            // an activity may finish right after starting the next one (the splash does): the
            // started one is still started when the stack has emptied
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                ComponentName component = next.getComponent();
                if (component == null) {
                    component = next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
                    next.setComponent(component);
                }
                if (component != null) {
                    int requestCode = stack.isEmpty() ? -1 : requestCode(stack.peek().get(), next);
                    if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                        stack.peek().pause().stop();
                    }
                    start(next);
                    requestCodes.put(stack.peek().get(), requestCode);
                    changed = true;
                }
            }
        }
    }
}
