/*
 * Receives a choice from an options picker and applies it according to the title the listener was
 * built with. For the education and profession pickers, the chosen label is shown in targetView,
 * and its code, looked up by that label in educationCodes or professionCodes, is stored in
 * submitParams under "xldm" or "zydm". For the actual-controller picker only the text is set.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.OnOptionsSelectListener;

final class OnOptionSelectedListener implements OnOptionsSelectListener {
    final UserMessageActivity activity;
    final String pickerTitle;
    final TextView targetView;

    OnOptionSelectedListener(UserMessageActivity userMessageActivity, String str, TextView textView) {
        this.activity = userMessageActivity;
        this.pickerTitle = str;
        this.targetView = textView;
    }

    @Override
    public final void onOptionsSelect(int i, int i2, int i3, View view) {
        Log.i("OptionsPickerView", "onOptionsSelect: options1==" + i + "-stringMap---" + this.activity.professionCodes.get(this.activity.professionOptions.get(i)) + "---options2==" + i2 + "--options3" + i3 + "--v" + view);
        // Titles are compared as exact strings, and a title that matches none of the three leaves
        // both the view and submitParams unchanged.
        if (this.pickerTitle.equals("请选择学历")) {
            this.targetView.setText((String) this.activity.educationOptions.get(i));
            this.activity.submitParams.put("xldm", this.activity.educationCodes.get(this.activity.educationOptions.get(i)));
        } else if (this.pickerTitle.equals("请选择职业")) {
            this.targetView.setText((String) this.activity.professionOptions.get(i));
            this.activity.submitParams.put("zydm", this.activity.professionCodes.get(this.activity.professionOptions.get(i)));
        }
        if (this.pickerTitle.equals("实际控制人")) {
            this.targetView.setText((String) this.activity.practicalOptions.get(i));
        }
    }
}
