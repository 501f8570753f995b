package com.wellebex.stockwinner.sczq;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: run by ./start.sh (mvn test -Dtest=Launcher -Dsteps=FILE). Starts the stand-in servers,
 * launches the app as a phone does, then applies the input steps of FILE, one a line:
 * {@code tap id:NAME}, {@code tap TEXT}, {@code type id:NAME TEXT}, {@code back}, {@code wait MILLIS}.
 * After the launch and after each step it prints the current activity and the texts on screen (and
 * those of a dialog shown above it), and saves a PNG of the screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? List.of()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        standin.StandIns.start();
        Phone phone = new Phone().launch().waitFor(500);
        show(phone, 0, "launch");
        int n = 0;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+", 3);
            switch (words[0]) {
                case "tap":
                    phone.tap(line.substring(4).trim());
                    break;
                case "type":
                    phone.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    phone.back();
                    break;
                case "wait":
                    phone.waitFor(Long.parseLong(words[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + line);
            }
            phone.waitFor(200);
            show(phone, ++n, line);
        }
    }

    private static void show(Phone phone, int n, String step) throws Exception {
        Activity activity = phone.current();
        File png = new File("target/screens/step-" + n + ".png");
        phone.screenshot(png);
        System.out.println("== step " + n + ": " + step);
        System.out.println("activity: " + (activity == null ? "none" : activity.getClass().getName()));
        System.out.println("texts: " + phone.texts());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // a dialog is a window of its own, above the activity's
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("dialog: " + texts);
        }
        System.out.println("screen: " + png.getPath());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
