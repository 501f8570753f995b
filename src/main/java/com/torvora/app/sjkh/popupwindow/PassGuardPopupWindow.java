/*
 * Builds a full-screen popup that collects a password through a PassGuardEdit field and hands the
 * result to a subclass. The constructor settles the cipher and public keys first, then initView
 * inflates the layout, turns off the system soft keyboard, configures the field with those keys
 * and wires both buttons. Cancel closes the popup, and confirm passes the field's text and its
 * getEncrypt() value to the abstract sureClick.
 */
package com.torvora.app.sjkh.popupwindow;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.cmbc.passguard.PassGuardEdit;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.torvora.app.sjkh.common.MResource;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class PassGuardPopupWindow extends PopupWindow{

    private View mMenuView;
    PassGuardEdit passGuardEdit;
    private Context context;
    
    
    static {
        // Runs once when the class loads, so the native PassGuard library is present before any
        // instance builds its field.
        System.loadLibrary("PassGuard");
    }
    private View sureBtn;
    private View cancelBtn;
    
    /**
     * Default key, used unless the constructor receives a non-null, non-empty replacement.
     */
    private String publicKey = "30818702818100B9800F6965ECCDD3621E2DF1974FEDF8B8BFCD5ECF58155DCB279CAA8F8838480B6DFC973752CC678C2A291A799927C08CCD7CB31218DB8B3A5A675C4E83B997F7D0479C3692DD53D52B52C61ECEE4708B1C0F2199001DD298A52BBF5750EDED9F03CA05B19E295D84CFB1798E084458E972A506F6629C4B22509713B9C72F5F020103";
    private String cipherKey = "YOUR_CIPHER_KEY";
    
    
    /**
     * Both keys must be resolved before initView, because initView copies them into the field. A
     * null or "" argument keeps the field default.
     */
    public PassGuardPopupWindow(Context context, String cipherKey, String publicKey) {
        super(context);
        this.context = context;
        if(cipherKey != null && !"".equals(cipherKey)){
            this.cipherKey = cipherKey;
        }
        if(publicKey != null && !"".equals(publicKey)){
            this.publicKey = publicKey;
        }
        initView();
        setContentView(mMenuView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(MResource.getIdByName("style", "PopupAnimation"));
    }

    
    /**
     * 初始化控件
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Sets the context on MResource before the first resource lookup in this class.
        MResource.setContext(context);
        mMenuView = inflater.inflate(MResource.getIdByName("layout", "pass_guard_window"), null);
        sureBtn = mMenuView.findViewById(MResource.getIdByName("id", "passSure"));
        cancelBtn = mMenuView.findViewById(MResource.getIdByName("id", "passCancel"));
        
        passGuardEdit = (PassGuardEdit)mMenuView.findViewById(MResource.getIdByName("id", "passEdit"));
        // Runs before the field is configured, so the PassGuard keyboard built below is the only
        // input route.
        removeDefaultKeyboard();
        passGuardEdit.setEncrypt(true);
        passGuardEdit.setButtonPress(true);
        passGuardEdit.setMaxLength(8);
        passGuardEdit.setPublicKey(publicKey);
        passGuardEdit.setCipherKey(cipherKey);
        // The first regex filters each typed character. The second checks the whole entry: "abc12"
        // (5 chars) fails, and "abc123" passes. The 8-character cap matches the upper bound.
        passGuardEdit.setInputRegex("[0-9a-zA-Z]");
        passGuardEdit.setMatchRegex("[0-9a-zA-Z]{6,8}");
        passGuardEdit.useNumberPad(true);
        passGuardEdit.initPassGuardKeyBoard();
        
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only the confirm button reaches sureClick. Dismissing the popup is left to the
                // subclass.
                sureClick(passGuardEdit.getText().toString(), passGuardEdit.getEncrypt());
            }
        });
    }
    /**
     * 移除passguard默认键盘
     */
    private void removeDefaultKeyboard()
    {
        String methodName = null;
        // API 16 and above use setShowSoftInputOnFocus, and API 14–15 use
        // setSoftInputShownOnFocus. Earlier versions get no method name and fall back to
        // TYPE_NULL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {    
            methodName = "setShowSoftInputOnFocus";   
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {   
             methodName = "setSoftInputShownOnFocus";
        }
        if (methodName == null)
        {
             passGuardEdit.setInputType(InputType.TYPE_NULL);
        }
        else
        {
             Class<EditText> cls = EditText.class;
             Method setShowSoftInputOnFocus;
             try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(passGuardEdit, false);
            } catch (NoSuchMethodException e) {
                passGuardEdit.setInputType(InputType.TYPE_NULL);
                ThrowableExtension.printStackTrace(e);
            }catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            }catch (IllegalArgumentException e) {
                ThrowableExtension.printStackTrace(e);
            }catch (InvocationTargetException e) {
                ThrowableExtension.printStackTrace(e);
            }
             
        }
    }
    
    /**
     * The first argument receives the field's text, and the second receives getEncrypt().
     */
    protected abstract void sureClick(String encrypt, String encryptCipher);
}
