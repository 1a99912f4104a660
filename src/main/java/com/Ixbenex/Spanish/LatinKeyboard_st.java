/*
 * Builds a Keyboard from an XML layout, wrapping each key in LatinKey and remembering special keys
 * by their first code as the base class parses them. setImeOptions later relabels the remembered
 * enter key to match the editor's action, and records in the static ad_will_show flag which kind
 * of action was set. Key references are filled during the super constructor call, so they are
 * ready once construction returns.
 */
package com.Ixbenex.Spanish;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;

public class LatinKeyboard_st extends Keyboard {


    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_SETTING = -16;
    static final int KEYCODE_ENGLISH_SYMBOLS = -200;
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_SPANISH = -14;
    static final int KEYCODE_ENGLISH_SHIFT = -11;
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_THEMES = -17;


    /**
     * Static, so all instances share it; it keeps the value from the last setImeOptions call on
     * any keyboard.
     */
    public static Boolean ad_will_show = false;

    private Key attherate;
    private Key comma;
    private Key dot;
    private Key dotcom;
    private Key enter;
    private Key mEnterKey;
    private Key num;
    private Key space;

    ArrayList<Key>  keys = new ArrayList<>();
    public LatinKeyboard_st(Context context, int xmlLayoutResId) {
            super(context, xmlLayoutResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                   XmlResourceParser parser) {
        // Invoked by the base class once per key while the layout is parsed. Each check compares
        // codes[0], and when several keys share a code the last one parsed is kept. Codes 10, 32,
        // 44, 46 and 64 are the character codes for newline, space, comma, period and '@'.
        Key key = new LatinKey(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            mEnterKey = key;
        }
        if (key.codes[0] == -46) {
            dotcom = key;
        }
        if (key.codes[0] == 46) {
            dot = key;
        }
        if (key.codes[0] == 44) {
            comma = key;
        }
        if (key.codes[0] == 64) {
            attherate = key;
        }
        if (key.codes[0] == KEYCODE_ENGLISH_SYMBOLS) {
            num = key;
        }

        if (key.codes[0] == 32) {
            space = key;
        }

        if (key.codes[0] == 10) {
           enter = key;
        }

        return key;
    }

    /**
     * Every key in this keyboard is created as a LatinKey by createKeyFromXml, so the hit-test
     * override applies throughout.
     */
    static class LatinKey extends Key {
        public LatinKey(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        // Cancel key is hit-tested 10px lower than its drawn bounds
        @Override
        public boolean isInside(int x, int y) {
            return super.isInside(x, codes[0] == KEYCODE_CANCEL ?
                    y - 10 : y);
        }

    }

    /**
     * Returns early when the layout has no key with code 10. The mask keeps the action bits plus
     * IME_FLAG_NO_ENTER_ACTION, so when that flag is set the value matches no case and the default
     * branch runs. For example, IME_ACTION_DONE combined with the flag shows the next icon, not
     * the Done label.
     */
    void setImeOptions(Resources res, int options) {

        if (mEnterKey == null) {
            return;
        }
        switch (options&(EditorInfo.IME_MASK_ACTION|EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_go_key);
                ad_will_show = false;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_next_key);
                ad_will_show = true;
                break;
            case EditorInfo.IME_ACTION_DONE:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_done_key);
                ad_will_show = true;
                break;
            // This branch sets the icon without clearing iconPreview, unlike the text-label
            // branches.
            case EditorInfo.IME_ACTION_SEARCH:
                mEnterKey.icon = res.getDrawable(R.mipmap.search);
                mEnterKey.label = null;
                ad_will_show = false;
                break;
            case EditorInfo.IME_ACTION_SEND:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_send_key);
                ad_will_show = true;
                break;
            // Also reached for IME_ACTION_NONE, IME_ACTION_UNSPECIFIED and IME_ACTION_PREVIOUS,
            // which have no case of their own here.
            default:
                mEnterKey.icon = res.getDrawable(R.mipmap.next);
                mEnterKey.label = null;
                ad_will_show = true;
                break;
        }
    }

    public void settextstyle(){

    }

}
