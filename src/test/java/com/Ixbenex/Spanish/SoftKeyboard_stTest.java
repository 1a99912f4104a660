/*
 * Drives the real service through Start_st, which builds an activity, a field with the given
 * imeOptions and a connected SoftKeyboard_st, then taps keys by touch. Keys are named by their
 * trimmed label, or by their code where they have no label; a leading "~" holds the key for 600
 * ms. The tests check the field's text, the enter key's label, icon and flag, the hints drawn on
 * the keys, and the accent popup.
 */
package com.Ixbenex.Spanish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

/** Drives SoftKeyboard_st by touch, as Start_st does. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyboard_stTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own Start_st; each call to
     * start builds a fresh service and field.
     */
    private final Start_st app = new Start_st();

    /**
     * Returns the field's whole text after all the presses, not only what they added.
     */
    private String typed(String... keys) {
        for (String key : keys) {
            app.press(key);
        }
        return app.field.getText().toString();
    }

    @Test
    public void tapsTypeLettersAndSpaceAndDeleteDeletes() {
        app.start(EditorInfo.IME_ACTION_GO);
        // Typing s, i, space, n, o gives "si no", and delete removes the final "o", leaving "si
        // n".
        assertEquals("si n", typed("s", "i", "space", "n", "o", "delete"));
    }

    @Test
    public void longPressOfALetterTypesItsHint() {
        app.start(EditorInfo.IME_ACTION_GO);
        // A long press types the key's hint in place of its letter: q gives 1, a gives @, m gives
        // /.
        assertEquals("1@/", typed("~q", "~a", "~m"));
    }

    @Test
    public void longPressOfCancelReportsChangeAndTypesNothing() {
        app.start(EditorInfo.IME_ACTION_GO);
        List<Integer> codes = new ArrayList<>();
        // The proxy records the code of each onKey call and still forwards every call to the
        // service, so the test sees that a long press on hide sends KEYCODE_CHANGE alone and no
        // cancel.
        app.view.setOnKeyboardActionListener((KeyboardView.OnKeyboardActionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {KeyboardView.OnKeyboardActionListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onKey")) {
                        codes.add((Integer) args[0]);
                    }
                    return method.invoke(app.service, args);
                }));
        assertEquals("", typed("~hide"));
        assertEquals(Arrays.asList(LatinKeyboardView_st.KEYCODE_CHANGE), codes);
    }

    @Test
    public void enterKeyFollowsTheFieldsAction() {
        // Each row holds the imeOptions, the expected label (null when an icon is shown), the
        // icon's resource id, and the expected LatinKeyboard_st.ad_will_show.
        Object[][] cases = {
                {EditorInfo.IME_ACTION_GO, "Go", 0, false},
                {EditorInfo.IME_ACTION_NEXT, "Next", 0, true},
                {EditorInfo.IME_ACTION_DONE, "Done", 0, true},
                {EditorInfo.IME_ACTION_SEND, "Send", 0, true},
                {EditorInfo.IME_ACTION_SEARCH, null, R.mipmap.search, false},
                {EditorInfo.IME_ACTION_NONE, null, R.mipmap.next, true},
                // A field without an enter action shows the enter icon whatever its action.
                {EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION, null, R.mipmap.next, true},
        };
        for (Object[] c : cases) {
            app.start((Integer) c[0]);
            Keyboard.Key enter = app.enterKey();
            assertEquals(c[1], enter.label == null ? null : enter.label.toString());
            if (c[1] == null) {
                // getCreatedFromResId gives the resource the icon drawable was loaded from.
                assertEquals(c[2], shadowOf(enter.icon).getCreatedFromResId());
            } else {
                assertNull(enter.icon);
            }
            assertEquals(c[3], LatinKeyboard_st.ad_will_show);
        }
    }

    @Test
    public void enterPerformsTheFieldsAction() {
        app.start(EditorInfo.IME_ACTION_GO);
        List<Integer> actions = new ArrayList<>();
        // The listener returns the result of add (true), so the action counts as handled; pressing
        // the key labelled Go should fire it exactly once.
        app.field.setOnEditorActionListener((v, actionId, event) -> actions.add(actionId));
        app.press("Go");
        assertEquals(Arrays.asList(EditorInfo.IME_ACTION_GO), actions);
    }

    @Test
    public void hintsAreDrawnOnTheLetterKeys() {
        app.start(EditorInfo.IME_ACTION_GO);
        assertEquals("1234567890@#&*-+=()_$\"':;/", drawnHints());
    }

    @Test
    public void switchKeysChangeLayoutAndKeepTheEnterLabel() {
        app.start(EditorInfo.IME_ACTION_SEND);
        // Shift then Q types "Q", shift again goes back to lower case for "q", then come Spanish
        // "n", shifted "N" and English "n", giving "QqnNn"; after every press the enter key must
        // still read Send.
        for (String key : "shift Q shift q spanish n shift N shift english n".split(" ")) {
            app.press(key);
            assertEquals("Send", app.enterKey().label.toString());
        }
        assertEquals("QqnNn", app.field.getText().toString());
    }

    @Test
    public void accentHintsAreDrawnOnTheSpanishKeys() {
        app.start(EditorInfo.IME_ACTION_GO);
        app.press("spanish");
        // The Spanish layout draws accented hints on some keys in place of the plain ones; in its
        // shifted form only seven hints are drawn.
        assertEquals("12\u0113456\u016B\u00EC\u00F30\u00E3#&*-+=()_$\u010D':\u00F1/", drawnHints());
        app.press("shift");
        assertEquals("\u00CB\u016A\u00CC\u00D3\u00C1\u010C\u00D1", drawnHints());
    }

    @Test
    public void longPressOfAnAccentKeyOpensItsAccentsAndTypesTheOneTapped() {
        app.start(EditorInfo.IME_ACTION_GO);
        app.press("spanish");
        app.press("~e");
        // A long press on Spanish e opens a popup keyboard, found through the latest PopupWindow
        // and the framework's "keyboardView" id.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        KeyboardView accents = popup.getContentView().findViewById(
                Resources.getSystem().getIdentifier("keyboardView", "id", "android"));
        Keyboard.Key second = accents.getKeyboard().getKeys().get(1);
        // Taps the second accent key, which should type "ē" and close the popup.
        Start_st.touch(accents, second, 0);
        assertEquals("\u0113", app.field.getText().toString());
        assertFalse(popup.isShowing());
    }

    /**
     * Draws the view onto a bare Canvas and joins, in draw order, every string that onDraw drew as
     * text.
     */
    String drawnHints() {
        Canvas canvas = new Canvas();
        app.view.onDraw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        StringBuilder hints = new StringBuilder();
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            hints.append(drawn.getDrawnTextEvent(i).text);
        }
        return hints.toString();
    }

    @Test
    public void cancelKeyIsHitTestedTenPixelsLower() {
        app.start(EditorInfo.IME_ACTION_GO);
        for (String name : new String[] {"hide", "space"}) {
            Keyboard.Key key = app.key(name);
            boolean cancel = name.equals("hide");
            // Both probes use the key's horizontal centre; only the vertical offset changes.
            int x = key.x + key.width / 2;
            // The hide key's touch area is shifted 10 px down, so a point 9 px below its bottom is
            // inside it while a point 9 px below its top is not; the space key is hit-tested where
            // it is drawn.
            assertEquals(cancel, key.isInside(x, key.y + key.height + 9));
            assertEquals(!cancel, key.isInside(x, key.y + 9));
        }
    }
}
