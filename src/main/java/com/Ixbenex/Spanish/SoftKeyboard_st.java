/*
 * Runs the Android input method: it inflates a LatinKeyboardView_st, builds four layouts (English
 * and Spanish, each with a shifted form), and turns the view's key events into edits of the
 * focused field through its input connection. onCreateInputView must run before onStartInputView,
 * because the latter reads the layout currently set on the view. Every layout change goes through
 * show, which first applies the field's imeOptions to the chosen layout, so the enter key matches
 * the field whichever layout is up.
 */
package com.Ixbenex.Spanish;

import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * The input method: shows LatinKeyboardView_st and types into the focused field what its keys send.
 */
public class SoftKeyboard_st extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {

    /**
     * The view's current keyboard is the only record of which layout is showing; the shift
     * branches of onKey compare against it by identity.
     */
    private LatinKeyboardView_st mInputView;
    private LatinKeyboard_st mQwertyKeyboard;
    private LatinKeyboard_st mQwertyShiftKeyboard;
    private LatinKeyboard_st mSpanishKeyboard;
    private LatinKeyboard_st mSpanishShiftKeyboard;

    @Override
    public View onCreateInputView() {
        // The cast holds only while the root of R.layout.input is a LatinKeyboardView_st; with no
        // parent, the view is sized by the window that hosts it.
        mInputView = (LatinKeyboardView_st) getLayoutInflater().inflate(R.layout.input, null);
        mQwertyKeyboard = new LatinKeyboard_st(this, R.xml.qwerty);
        mQwertyShiftKeyboard = new LatinKeyboard_st(this, R.xml.qwerty_shift);
        mSpanishKeyboard = new LatinKeyboard_st(this, R.xml.spanish);
        mSpanishShiftKeyboard = new LatinKeyboard_st(this, R.xml.spanish_shift);
        // Plain English is the starting layout; onStartInputView later applies the field's options
        // to it.
        mInputView.setKeyboard(mQwertyKeyboard);
        mInputView.setOnKeyboardActionListener(this);
        return mInputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Keeps whichever layout was last shown, even across fields, but applies the new field's
        // imeOptions to it again.
        show(mInputView.getKeyboard());
    }

    /** Shows keyboard, its enter key set for the current field; setKeyboard redraws every key. */
    private void show(LatinKeyboard_st keyboard) {
        // Needs a started input, since getCurrentInputEditorInfo supplies the imeOptions read
        // here.
        keyboard.setImeOptions(getResources(), getCurrentInputEditorInfo().imeOptions);
        mInputView.setKeyboard(keyboard);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Codes are tested in order; a negative code matching none of the branches is ignored.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // Deletes one character before the cursor and none after it.
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_CHANGE) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH) {
            show(mQwertyKeyboard);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_SPANISH) {
            show(mSpanishKeyboard);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_ENGLISH_SHIFT) {
            // Toggles by identity. From plain English it goes to shifted English, and from any
            // other layout it goes to plain English, so this code pressed on a Spanish layout
            // returns to English.
            show(mInputView.getKeyboard() == mQwertyKeyboard ? mQwertyShiftKeyboard : mQwertyKeyboard);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_SPANISH_SHIFT) {
            // Same toggle for Spanish: plain Spanish goes to shifted, and any other layout goes to
            // plain Spanish.
            show(mInputView.getKeyboard() == mSpanishKeyboard ? mSpanishShiftKeyboard : mSpanishKeyboard);
        } else if (primaryCode >= 0) {
            // '\n' (10, enter) performs the field's action, or sends enter where it has none.
            sendKeyChar((char) primaryCode);
        }
    }

    @Override
    public void onText(CharSequence text) {
        // A cursor position of 1 leaves the cursor just after the committed text.
        getCurrentInputConnection().commitText(text, 1);
    }

    /**
     * Presses, releases and swipes do nothing here; only onKey and onText change the field.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
