/*
 * Shrinks a TextView's font so its text fits the view's inner width within a line limit, never
 * above the base size or below a minimum. create builds a helper from XML attributes and, when
 * enabled, registers a text watcher that calls autofit and a layout-change listener. autofit
 * measures the transformed text with a copy of the view's paint and, when it overflows,
 * binary-searches sizes from 0 to the current size using StaticLayout line counts and line widths.
 * Listeners added with addListener hear each resulting size change.
 */
package com.wellebex.winner.application.widget.autofittext;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

import java.util.ArrayList;

public final class AutofitHelper {
    /**
     * Starts false, so create's default of true always differs and triggers the listener
     * registration there.
     */
    private boolean enabled;

    private float minTextSize;
    private float baseTextSize;
    /**
     * Upper bound of every search; only setBaseSize writes it, so each fit starts again from the
     * base size.
     */
    private float currentTextSize;

    /**
     * Width of the size interval, in pixels, below which the search stops.
     */
    private float precision;
    /**
     * True only while autofit runs, so setTextSize ignores calls made during it.
     */
    private boolean resizing;
    /**
     * 1 means single line; zero, negative or Integer.MAX_VALUE makes autofit skip fitting.
     */
    private int maxLines;
    private ArrayList<AutofitResizeListener> listeners;
    private TextView textView;
    private TextPaint textPaint;

    private TextWatcher textWatcher = new AutofitTextWatcher(this);
    private View.OnLayoutChangeListener layoutListener = new AutofitLayoutListener(this, (byte) 0);

    public static AutofitHelper create(TextView textView, AttributeSet attrs, int defStyleAttr) {
        AutofitHelper helper = new AutofitHelper(textView);
        boolean enabled = true;

        if (attrs != null) {
            Context context = textView.getContext();
            // The int cast truncates the default minimum: with scaledDensity 1.33 it is 10.64,
            // becomes 10, so it differs below and is stored with a refit.
            int minTextSize = (int) helper.minTextSize;
            float precision = helper.precision;

            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.AutofitTextView, defStyleAttr, 0);
            // Attribute indexes 2, 0 and 1 of the AutofitTextView styleable are read as enabled,
            // minimum size and precision.
            enabled = a.getBoolean(2, true);
            minTextSize = a.getDimensionPixelSize(0, minTextSize);
            precision = a.getFloat(1, precision);
            a.recycle();

            Context helperContext = helper.textView.getContext();
            Resources res;

            if (helperContext == null) {
                res = Resources.getSystem();
            } else {
                res = helperContext.getResources();
            }

            // Converting in COMPLEX_UNIT_PX returns the value unchanged, so minSize is the pixel
            // size read above.
            float minSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, minTextSize, res.getDisplayMetrics());
            if (minSize != helper.minTextSize) {
                helper.minTextSize = minSize;
                helper.autofit();
            }
            if (helper.precision != precision) {
                helper.precision = precision;
                helper.autofit();
            }
        }

        // Disabling detaches both listeners and restores the base size; because enabled starts
        // false, a helper created disabled never attaches them and is not reset.
        if (helper.enabled != enabled) {
            helper.enabled = enabled;

            if (enabled) {
                helper.textView.addTextChangedListener(helper.textWatcher);
                helper.textView.addOnLayoutChangeListener(helper.layoutListener);
                helper.autofit();
            } else {
                helper.textView.removeTextChangedListener(helper.textWatcher);
                helper.textView.removeOnLayoutChangeListener(helper.layoutListener);
                helper.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, helper.baseTextSize);
            }
        }
        return helper;
    }

    // Binary search for the largest text size that fits the width within maxLines
    private static float findFittingSize(CharSequence text, TextPaint textPaint,
                                        float targetWidth, int maxLines, float low, float high,
                                        float precision, DisplayMetrics displayMetrics) {
        // Each pass tries the midpoint: too many lines lowers high, too few raises low, and
        // exactly maxLines compares the widest line with targetWidth. Once the interval is
        // narrower than precision in those two checking branches, low is returned. Example for
        // single-line text: low 0, high 40, precision 0.5; the interval halves 40, 20, 10, 5, 2.5,
        // 1.25, 0.625, then 0.3125, where that pass returns low.
        while (true) {
            float size = (low + high) / 2f;
            textPaint.setTextSize(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, size, displayMetrics));

            StaticLayout staticLayout;
            int lineCount;
            // For one line no layout is built; the count is fixed at 1 and the fit is judged by
            // measureText alone.
            if (maxLines != 1) {
                staticLayout = new StaticLayout(text, textPaint,
                        (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                lineCount = staticLayout.getLineCount();
            } else {
                lineCount = 1;
                staticLayout = null;
            }

            if (lineCount > maxLines) {
                if ((high - low) < precision) {
                    size = low;
                    return size;
                }
                high = size;
            } else if (lineCount < maxLines) {
                low = size;
            } else {
                float maxWidth;
                if (maxLines == 1) {
                    maxWidth = textPaint.measureText(text, 0, text.length());
                } else {
                    maxWidth = 0F;

                    for (int i = 0; i < lineCount; i++) {
                        if (staticLayout.getLineWidth(i) > maxWidth) {
                            maxWidth = staticLayout.getLineWidth(i);
                        }
                    }
                }

                if ((high - low) < precision) {
                    size = low;
                    return size;
                }
                if (maxWidth > targetWidth) {
                    high = size;
                } else if (maxWidth < targetWidth) {
                    low = size;
                } else {
                    // An exact width match returns the size at once.
                    return size;
                }
            }
        }
    }

    private AutofitHelper(TextView textView) {
        float density = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textView = textView;
        textPaint = new TextPaint();
        setBaseSize(textView.getTextSize());
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        // Views with any other transformation get -1, which autofit leaves alone until setMaxLines
        // supplies a positive value.
        this.maxLines = (transformationMethod == null || (transformationMethod instanceof SingleLineTransformationMethod) ? 1 : -1);
        // The default minimum is 8 scaled pixels converted to pixels.
        minTextSize = (8.0f * density);
        currentTextSize = baseTextSize;
        precision = 0.5F;
    }

    public AutofitHelper addListener(AutofitResizeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }

        listeners.add(listener);
        return this;
    }

    /**
     * Refits only when the value actually changes.
     */
    public AutofitHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            autofit();
        }

        return this;
    }

    public void setTextSize(int unit, float size) {
        // Calls during autofit are ignored so the fitted size is not taken as the new base size.
        if (!resizing) {
            Context context = textView.getContext();
            Resources res1;

            if (context == null) {
                res1 = Resources.getSystem();
            } else {
                res1 = context.getResources();
            }

            setBaseSize(TypedValue.applyDimension(unit, size, res1.getDisplayMetrics()));
        }
    }

    private void setBaseSize(float size) {
        // Moves currentTextSize with the base but does not refit by itself.
        if (baseTextSize != size) {
            baseTextSize = size;
            currentTextSize = size;
        }
    }

    void autofit() {
        // The size before fitting decides afterwards whether listeners are told.
        float oldTextSize = textView.getTextSize();
        resizing = true;
        TextView textView = this.textView;
        TextPaint textPaint = this.textPaint;
        float currentSize = currentTextSize;
        float minTextSize = this.minTextSize;
        int maxLines = this.maxLines;
        float precision = this.precision;

        if ((maxLines > 0) && (maxLines != Integer.MAX_VALUE)) {
            // Width inside the padding; 0 or less means the view has no width yet, and the size is
            // left as is.
            int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();

            if (targetWidth > 0) {
                CharSequence text = textView.getText();
                TransformationMethod method = textView.getTransformationMethod();

                if (method != null) {
                    // Fitting uses the text as displayed, for example after single-line
                    // transformation.
                    text = method.getTransformation(text, textView);
                }
                Context context = textView.getContext();
                Resources res;

                if (context == null) {
                    res = Resources.getSystem();
                } else {
                    res = context.getResources();
                }
                DisplayMetrics displayMetrics = res.getDisplayMetrics();

                // Copying the view's paint keeps the real typeface and style while leaving the
                // view's own paint untouched.
                textPaint.set(textView.getPaint());
                textPaint.setTextSize(currentSize);

                // Single-line text that already fits is not searched; multi-line text is searched
                // only when its layout at the current size exceeds maxLines. Example: 3 lines with
                // maxLines 2 starts a search over 0 to currentSize.
                if (maxLines != 1 || textPaint.measureText(text, 0, text.length()) <= targetWidth) {
                    textPaint.setTextSize(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, currentSize, displayMetrics));
                    StaticLayout layout = new StaticLayout(text, textPaint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    if (layout.getLineCount() > maxLines) {
                        currentSize = findFittingSize(text, textPaint, targetWidth, maxLines,
                                0.0F, currentSize, precision, displayMetrics);
                    }
                } else {
                    currentSize = findFittingSize(text, textPaint, targetWidth, maxLines,
                            0.0F, currentSize, precision, displayMetrics);
                }

                // The search can go toward 0, so the result is raised to minTextSize, which can be
                // larger than the size that fitted.
                if (currentSize < minTextSize) {
                    currentSize = minTextSize;
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
            }
        }

        resizing = false;
        // Listeners fire only when the view's size really changed, with the new size first and the
        // old size second.
        if (textView.getTextSize() != oldTextSize) {
            notifyListeners(textView.getTextSize(), oldTextSize);
        }
    }

    private void notifyListeners(float textSize, float oldTextSize) {
        // Null until the first addListener.
        if (listeners == null) {
            return;
        }

        for (AutofitResizeListener listener : listeners) {
            listener.onTextSizeChange(textSize, oldTextSize);
        }
    }
}
