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

    private LatinKeyboardView_st mInputView;
    private LatinKeyboard_st mQwertyKeyboard;

    @Override
    public View onCreateInputView() {
        mInputView = (LatinKeyboardView_st) getLayoutInflater().inflate(R.layout.input, null);
        mQwertyKeyboard = new LatinKeyboard_st(this, R.xml.qwerty);
        mInputView.setKeyboard(mQwertyKeyboard);
        mInputView.setOnKeyboardActionListener(this);
        return mInputView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        mInputView.getKeyboard().setImeOptions(getResources(), info.imeOptions);
        mInputView.invalidateAllKeys();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            getCurrentInputConnection().deleteSurroundingText(1, 0);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == LatinKeyboardView_st.KEYCODE_CHANGE) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
        } else if (primaryCode >= 0) {
            // '\n' (10, enter) performs the field's action, or sends enter where it has none.
            sendKeyChar((char) primaryCode);
        }
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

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
