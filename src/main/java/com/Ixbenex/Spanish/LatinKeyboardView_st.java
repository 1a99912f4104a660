/*
 * Extends the platform KeyboardView so that long-pressing a lowercase letter key types a digit or
 * symbol instead of opening that key's popup, and draws the same digit or symbol as a small gray
 * hint on each letter key. onLongPress sends the alternate character code through the view's
 * OnKeyboardActionListener and returns true to consume the press. onDraw paints the matching hints
 * after the standard key drawing. Accented keys, whose labels end in a space, get a drawn hint
 * only, and a long press on them goes to the platform behavior. getKeyboard assumes the attached
 * keyboard is a LatinKeyboard_st.
 */
package com.Ixbenex.Spanish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.List;

public class LatinKeyboardView_st extends KeyboardView {

    /**
     * Package-level key codes, negative so they cannot collide with the character codes sent by
     * onLongPress. Some share a value: KEYCODE_OPTIONS and KEYCODE_CHANGE are both -100, and
     * KEYCODE_ads and KEYCODE_ENGLISH are both -15, so a receiver cannot tell those pairs apart by
     * code alone.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_EMOJI = -300;
    static final int KEYCODE_ALLEMOJI = -999;
    static final int KEYCODE_SMEMOJI = -301;
    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_ASSENDING = -402;
    /**
     * Reassigned on every onDraw from the default preferences of the view's context, so it carries
     * nothing between draws beyond that reference.
     */
    private SharedPreferences mSharedPreferences;
    static final int KEYCODE_THEMES = -17;
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_ENGLISH_SHIFT = -11;
    static final int KEYCODE_ads = -15;
    static final int KEYCODE_SETTING = -16;
    static final int KEYCODE_SPANISH_SHIFT = -800;
    static final int KEYCODE_ENGLISH_SYMBOLS = -200;
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_SPANISH = -14;

    /**
     * Inflation constructor, used when the view is declared in a layout; both constructors only
     * forward to KeyboardView.
     */
    public LatinKeyboardView_st(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView_st(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called by KeyboardView when a key is held. Returning true tells the base class the press was
     * handled, so no popup keyboard opens. The codes sent are character codes that match the hints
     * drawn in onDraw: for example, 'q' sends 49, the code of '1', and 'a' sends 64, the code of
     * '@'.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {



        // Keys that have only an icon have a null label and go straight to the default handling,
        // including an icon-only cancel key; this also keeps the equals calls below from
        // dereferencing null.
        if (popupKey.label!=null) {
            // A held cancel key sends KEYCODE_CHANGE (-100) instead of its own code. This check
            // comes first, so a cancel key with a letter label still takes this branch.
            if (popupKey.codes[0]==Keyboard.KEYCODE_CANCEL)
            {
                getOnKeyboardActionListener().onKey(KEYCODE_CHANGE, null);
                return true;
            }
            else if (popupKey.label.equals("q")) {
                // Labels are compared exactly and case-sensitively, so uppercase letters and the
                // accented labels ending in a space match none of these branches.
                getOnKeyboardActionListener().onKey(49, null);
                return true;
            }
            else if (popupKey.label.equals("w")) {
                getOnKeyboardActionListener().onKey(50, null);
                return true;
            }
            else if (popupKey.label.equals("e")) {
                getOnKeyboardActionListener().onKey(51, null);
                return true;
            }
            else if (popupKey.label.equals("r")) {
                getOnKeyboardActionListener().onKey(52, null);
                return true;
            }
            else if (popupKey.label.equals("t")) {
                getOnKeyboardActionListener().onKey(53, null);
                return true;
            }
            else if (popupKey.label.equals("y")) {
                getOnKeyboardActionListener().onKey(54, null);
                return true;
            }
            else if (popupKey.label.equals("u")) {
                getOnKeyboardActionListener().onKey(55, null);
                return true;
            }
            else if (popupKey.label.equals("i")) {
                getOnKeyboardActionListener().onKey(56, null);
                return true;
            }
            else if (popupKey.label.equals("o")) {
                getOnKeyboardActionListener().onKey(57, null);
                return true;
            }
            else if (popupKey.label.equals("p")) {
                // The top row maps q through o to '1' through '9' (codes 49 to 57) and p to '0'
                // (code 48).
                getOnKeyboardActionListener().onKey(48, null);
                return true;
            }
            else if (popupKey.label.equals("a")) {
                getOnKeyboardActionListener().onKey(64, null);
                return true;
            }
            else if (popupKey.label.equals("s")) {
                getOnKeyboardActionListener().onKey(35, null);
                return true;
            }
            else if (popupKey.label.equals("d")) {
                getOnKeyboardActionListener().onKey(38, null);
                return true;
            }
            else if (popupKey.label.equals("f")) {
                getOnKeyboardActionListener().onKey(42, null);
                return true;
            }
            else if (popupKey.label.equals("g")) {
                getOnKeyboardActionListener().onKey(45, null);
                return true;
            }
            else if (popupKey.label.equals("h")) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;
            }
            else if (popupKey.label.equals("j")) {
                getOnKeyboardActionListener().onKey(61, null);
                return true;
            }
            else if (popupKey.label.equals("k")) {
                getOnKeyboardActionListener().onKey(40, null);
                return true;
            }
            else if (popupKey.label.equals("l")) {
                getOnKeyboardActionListener().onKey(41, null);
                return true;
            }
            else if (popupKey.label.equals("z")) {
                getOnKeyboardActionListener().onKey(95, null);
                return true;
            }
            else if (popupKey.label.equals("x")) {
                getOnKeyboardActionListener().onKey(36, null);
                return true;
            }
            else if (popupKey.label.equals("c")) {
                getOnKeyboardActionListener().onKey(34, null);
                return true;
            }
            else if (popupKey.label.equals("v")) {
                getOnKeyboardActionListener().onKey(39, null);
                return true;
            }
            else if (popupKey.label.equals("b")) {
                getOnKeyboardActionListener().onKey(58, null);
                return true;
            }
            else if (popupKey.label.equals("n")) {
                getOnKeyboardActionListener().onKey(59, null);
                return true;
            }
            else if (popupKey.label.equals("m")) {
                getOnKeyboardActionListener().onKey(47, null);
                return true;
            }
        }
        // Fallback for unmatched labels and icon-only keys; the base class opens the key's popup
        // keyboard if the key has one.
        return super.onLongPress(popupKey);
    }

    /**
     * Narrows the return type for callers. It throws ClassCastException if a keyboard of another
     * class was set with setKeyboard, and returns null when no keyboard is set.
     */
    @Override
    public LatinKeyboard_st getKeyboard() {
        return (LatinKeyboard_st) super.getKeyboard();
    }

    /**
     * Draws the base keyboard first, then overlays a hint glyph on each key whose label appears
     * below. The DrawAllocation lint is suppressed because the TextPaint and the preference lookup
     * are created again on every frame.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Hint baseline offset from the key's top edge. It is read from the dp15 dimension and
        // converted to whole pixels, so it scales with screen density.
        int tracking = getResources().getDimensionPixelSize(R.dimen.dp15);
        TextPaint paint = new TextPaint();
        // With centered alignment, the x passed to drawText is the middle of the glyph rather than
        // its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));

            mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Theme index stored under the theme_pref key, or 0 when none has been saved. Both
            // branches below set gray, so the hint color does not vary with this value.
            int theme = mSharedPreferences.getInt(getResources().getString(R.string.theme_pref), 0);
            if(theme==0||theme==3||theme==4||theme==6||theme==9||theme==11||theme==12){
                paint.setColor(Color.GRAY);
            }
            else{
                paint.setColor(Color.GRAY);
            }

        // Keys come from the attached LatinKeyboard_st through the narrowed getKeyboard.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            // Icon-only keys have no label and get no hint.
            if ((key.label==null))
                continue;
            else if (key.label.equals("q")) {
                    // Every hint uses the same offset: x is the key center plus 17 px, and y is
                    // the key top plus tracking. For a key at x=100 with width 80 and a tracking
                    // of 40 px, the glyph centers at 157 and its baseline sits 40 px below the key
                    // top.
                    canvas.drawText("1", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("e ")) {
                    // Accented variants are labeled with the letter followed by a space. Because
                    // equals needs the exact string, 'e ' and 'e' never match each other, and
                    // their order in the chain does not matter.
                    canvas.drawText("\u0113", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("w")) {
                    canvas.drawText("2", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("e")) {
                    canvas.drawText("3", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("r")) {
                    canvas.drawText("4", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("t")) {
                    canvas.drawText("5", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("y")) {
                    canvas.drawText("6", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("u")) {
                    canvas.drawText("7", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("i")) {
                    canvas.drawText("8", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("o")) {
                    canvas.drawText("9", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("p")) {
                    canvas.drawText("0", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("a")) {
                    canvas.drawText("@", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("s")) {
                    canvas.drawText("#", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("d")) {
                    canvas.drawText("&", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("f")) {
                    canvas.drawText("*", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("g")) {
                    canvas.drawText("-", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("h")) {
                    canvas.drawText("+", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("j")) {
                    canvas.drawText("=", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("k")) {
                    canvas.drawText("(", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("l")) {
                    canvas.drawText(")", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("z")) {
                    canvas.drawText("_", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("x")) {
                    canvas.drawText("$", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("c")) {
                    canvas.drawText("\"", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("v")) {
                    canvas.drawText("'", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("b")) {
                    canvas.drawText(":", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("n")) {
                    canvas.drawText(";", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("m")) {
                    canvas.drawText("/", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("u ")) {
                    canvas.drawText("\u016B", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }  else if (key.label.equals("i ")) {
                    canvas.drawText("\u00EC", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }   else if (key.label.equals("o ")) {
                    canvas.drawText("\u00F3", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }  else if (key.label.equals("a ")) {
                    canvas.drawText("\u00E3", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }  else if (key.label.equals("c ")) {
                    canvas.drawText("\u010D", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }
                 else if (key.label.equals("n ")) {
                    canvas.drawText("\u00F1", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("E ")) {
                    canvas.drawText("\u00CB", key.x + key.width / 2 + 17, key.y + tracking, paint);
                } else if (key.label.equals("U ")) {
                    canvas.drawText("\u016A", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }  else if (key.label.equals("I ")) {
                    canvas.drawText("\u00CC", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }   else if (key.label.equals("O ")) {
                    canvas.drawText("\u00D3", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }  else if (key.label.equals("A ")) {
                    canvas.drawText("\u00C1", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }  else if (key.label.equals("C ")) {
                    canvas.drawText("\u010C", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }
                else if (key.label.equals("N ")) {
                    canvas.drawText("\u00D1", key.x + key.width / 2 + 17, key.y + tracking, paint);
                }

        }
    }
}
