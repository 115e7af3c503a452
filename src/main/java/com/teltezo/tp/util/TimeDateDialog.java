package com.teltezo.tp.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import cn.velmevio.wxwj.R;

import java.util.Calendar;

/**
 * Asks for a date range and hands it on as milliseconds: the start day from 00:00:00.000, the end
 * day up to 23:59:59.999.
 */
public class TimeDateDialog {

    public interface OnChangeDate {
        void check(Long start, Long end);
    }

    public static AlertDialog showDialogTime(Context context, final OnChangeDate onChangeDate) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_date, null);
        final DatePicker start = view.findViewById(R.id.dp_start);
        final DatePicker end = view.findViewById(R.id.dp_end);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择导出时间段")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onChangeDate.check(time(start, false), time(end, true));
                    }
                }).create();
        dialog.show();
        return dialog;
    }

    /** Start of the picked day, or with dayEnd the last millisecond of it. */
    private static long time(DatePicker picker, boolean dayEnd) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        if (dayEnd) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTimeInMillis() - 1;
        }
        return calendar.getTimeInMillis();
    }
}
