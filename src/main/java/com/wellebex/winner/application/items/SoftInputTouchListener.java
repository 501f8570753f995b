/*
 * Makes a touched EditText work with the custom keyboard instead of the system one. Every touch
 * records the field as inputEdit. On ACTION_UP the window is set to keep soft input hidden, and
 * show-on-focus is turned off by reflection or replaced by a null input type. The field then
 * handles the touch itself to place the caret, its settings are restored, and the custom keyboard
 * is shown through show2. Only ACTION_UP is consumed.
 */
package com.wellebex.winner.application.items;

import android.os.Build;
import android.text.InputType;
import android.text.method.TransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class SoftInputTouchListener implements View.OnTouchListener {
    final MySoftKeyBoard board;

    SoftInputTouchListener(MySoftKeyBoard keyboard) {
        this.board = keyboard;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        EditText editText = (EditText)view;
        this.board.inputEdit = editText;
        boolean consumed = false;
        // Other actions are not consumed and pass through.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The input type and transformation method are saved because both are changed below
            // and put back after the field has handled the touch.
            int savedInputType = editText.getInputType();
            TransformationMethod savedTransformationMethod = editText.getTransformationMethod();
            String methodName = null;
            editText.setTransformationMethod(null);
            this.board.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // Keep the system keyboard from showing when the field takes focus
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                methodName = "setShowSoftInputOnFocus";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                methodName = "setSoftInputShownOnFocus";
            }
            // Below API 14 no method name is set, so the field is made TYPE_NULL while the touch
            // is handled.
            if (methodName == null) {
                editText.setInputType(InputType.TYPE_NULL);
            } else {
                try {
                    // getMethod finds only public methods. If the method is missing, the code
                    // falls back to TYPE_NULL; other reflection failures are only logged.
                    Method method = EditText.class.getMethod(methodName, boolean.class);
                    method.setAccessible(true);
                    method.invoke(editText, false);
                } catch (NoSuchMethodException e) {
                    editText.setInputType(InputType.TYPE_NULL);
                    ThrowableExtension.printStackTrace(e);
                } catch (IllegalAccessException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (IllegalArgumentException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (InvocationTargetException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            // Restore the modified fields.
            editText.onTouchEvent(event);
            // The original settings return only after onTouchEvent, so the touch is processed with
            // the modified ones.
            editText.setInputType(savedInputType);
            editText.setTransformationMethod(savedTransformationMethod);
            editText.setCursorVisible(true);

            this.board.show2();
            view.requestFocus();
            String content = editText.getText().toString();
            // Moves the caret to the end of the text. An empty field keeps its current caret
            // position.
            if (content != null && content.length() > 0) {
                editText.setSelection(content.length());
            }
            // Returning true stops the view's own onTouchEvent from running for this event, which
            // is why it is called by hand above.
            consumed = true;
        }
        return consumed;
    }
}
