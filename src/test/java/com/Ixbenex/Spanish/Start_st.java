package com.Ixbenex.Spanish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the keyboard, with Robolectric playing Android: an activity holds a field and the
 * keyboard's input view, the field is connected to SoftKeyboard_st as Android connects it, and keys
 * are pressed by touch. Not a test; run it as the README says:
 * mvn -q test -Dtest=Start_st -Daction=go -Dkeys="h o l a ~q ~m"
 * Each key is named by its trimmed label, or its code where it has none; a leading ~ long-presses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density, where the hints sit inside their keys
public class Start_st {
    SoftKeyboard_st service;
    LatinKeyboardView_st view;
    EditText field;

    /** Shows the keyboard under a single-line field whose action is imeOptions. */
    void start(int imeOptions) {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        service = Robolectric.buildService(SoftKeyboard_st.class).create().get();
        view = (LatinKeyboardView_st) service.onCreateInputView();
        field = new EditText(activity);
        field.setSingleLine();
        field.setImeOptions(imeOptions);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(field);
        content.addView(view);
        activity.setContentView(content);
        field.requestFocus();
        controller.windowFocusChanged(true);
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface())
                .startInput(field.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        idle(0);
    }

    Keyboard.Key key(String name) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.label == null ? name.equals("" + key.codes[0]) : name.equals(key.label.toString().trim())) {
                return key;
            }
        }
        throw new IllegalArgumentException("no key " + name);
    }

    /** Taps the named key, or long-presses it when the name starts with ~. */
    void press(String name) {
        boolean longPress = name.startsWith("~");
        Keyboard.Key key = key(name.substring(longPress ? 1 : 0));
        touch(view, key, longPress ? 600 : 0);
    }

    static void touch(android.view.View on, Keyboard.Key key, long holdMillis) {
        long t = SystemClock.uptimeMillis();
        float x = key.x + key.width / 2f;
        float y = key.y + key.height / 2f;
        on.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(holdMillis);
        on.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Keyboard.Key enterKey() {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == 10) {
                return key;
            }
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        // Index + 1 is EditorInfo's IME_ACTION_ value: NONE 1, GO 2, SEARCH 3, SEND 4, NEXT 5, DONE 6.
        start(Arrays.asList("none", "go", "search", "send", "next", "done")
                .indexOf(System.getProperty("action", "none")) + 1);
        for (String name : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!name.isEmpty()) {
                press(name);
            }
        }
        System.out.println("text: " + field.getText());
        System.out.println("enter key label: " + enterKey().label);
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/keyboard.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
