/*
 * Handles the create button on MainActivity. It checks that a video is chosen and that its length
 * is strictly between 5 and 60 seconds, reads and adjusts the loop range from the range slider,
 * and derives a frame rate from the total frame count. It then shows a non-cancelable dialog with
 * width and height fields prefilled from the screen size. Each failed check shows an alert or
 * toast and returns without a dialog. The loop range and frame rate are written to the activity
 * before the dialog appears, so they stay set even if the user then cancels.
 */
package app.ui.handlers;

import android.content.res.ColorStateList;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.brinelor.bootanimator.R;
import com.brinelor.luckybootanimator.activities.MainActivity;

import utils.AlertUtils;

public final class ShowSizeDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowSizeDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = this.activity;

        // A zero duration or a null path both mean no usable video, and either one leads to the
        // toast at the end.
        if (activity.videoDuration != 0.0f && activity.videoPath != null) {

            // ---------- VALIDATION ----------
            if (!(activity.videoDuration > 5.0f) || !(activity.videoDuration < 60.0f)) {
                // The negated comparisons make both bounds exclusive, so exactly 5.0 or 60.0
                // seconds is rejected; a NaN duration fails both comparisons and is rejected too.
                AlertUtils.showAlert(
                        activity,
                        "Уведомление",
                        "Видео должно длиться более 5 секунд и менее 60 секунд.",
                        "Я понял.",
                        activity.getDrawable(R.drawable.ic_info_24)
                );
                return;
            }

            // ---------- USER INPUT ----------
            activity.startLoopPosition = activity.videoTimeSelectorRSlider.getValues().get(0);
            // Index 0 and index 1 are the slider's start and end thumbs, in seconds, the same
            // values the slider labels display.
            activity.endLoopPosition = activity.videoTimeSelectorRSlider.getValues().get(1);

            // The loop never starts before the first second; for example, 0.4 becomes 1.0.
            if (activity.startLoopPosition < 1.0f) {
                activity.startLoopPosition = 1.0f;
            }

            // An end within 0.3 s of the video's end is pulled back one whole second: in a 20 s
            // video, 19.8 becomes 18.8, while 19.6 stays as it is.
            if (activity.endLoopPosition >= activity.videoDuration - 0.3) {
                activity.endLoopPosition -= 1.0f;
            }

            // The length is checked after both adjustments, which can shrink it: a range of 0.5 to
            // 1.8 becomes 1.0 to 1.8, and 0.8 s is refused even though the user picked 1.3 s.
            if (!(activity.endLoopPosition - activity.startLoopPosition >= 1.0f)) {
                Toast.makeText(
                        activity,
                        "Длительность области анимации должна составлять минимум 1 секунду или больше.",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // totalFrameCount is held as a string, and the frame rate below cannot be derived
            // without it.
            if (activity.totalFrameCount == null) {
                AlertUtils.showAlert(
                        activity,
                        "Ошибка",
                        "Что-то пошло не так. Пожалуйста, выберите другое видео.",
                        "Да",
                        activity.getDrawable(R.drawable.ic_error_outline)
                );
                return;
            }

            // ---------- FRAME RATE VALIDATION ----------
            activity.videoFrameRate = Math.round(
                    Float.parseFloat(activity.totalFrameCount)
                            / activity.videoDuration
            );

            // The rate is the frame count divided by the duration, rounded to the nearest integer:
            // 900 frames over 30.0 s gives 30, and 1790 over 30.0 s gives 60 (59.67). Rates below
            // 10, or 70 and above, are refused.
            if (activity.videoFrameRate < 10 || activity.videoFrameRate >= 70) {
                AlertUtils.showAlert(
                        activity,
                        "Уведомление",
                        "Частота кадров видео должна быть больше 10 кадров в секунду и меньше 70 кадров в секунду.",
                        "Да",
                        activity.getDrawable(R.drawable.ic_info_24)
                );
                return;
            }

            // Derived rates from 61 to 69 pass the check but are stored as 60; for example, 65
            // becomes 60.
            if (activity.videoFrameRate > 60) {
                activity.videoFrameRate = 60;
            }

            // ---------- RESOLUTION UI ----------
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

            String widthText = "";
            String heightText = "";

            // A screen dimension of 100 pixels or less leaves its field empty instead of
            // prefilled; a 1080 by 2340 display prefills 1080 and 2340.
            if (screenWidth > 100) {
                widthText = widthText + screenWidth;
            }

            if (screenHeight > 100) {
                heightText = heightText + screenHeight;
            }

            final EditText widthEditText = new EditText(activity);
            widthEditText.setHint("Ширина");
            widthEditText.setSingleLine(true);
            widthEditText.setText(widthText);
            // The number class without signed or decimal flags limits input to unsigned whole
            // numbers, so the confirm handler mostly sees digit strings or empty text.
            widthEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            widthEditText.setBackgroundTintList(
                    ColorStateList.valueOf(
                            activity.getColor(R.color.hp_theme_color_ld)
                    )
            );
            widthEditText.setPadding(
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_lr),
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_tb),
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_lr),
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_tb)
            );

            final EditText heightEditText = new EditText(activity);
            heightEditText.setHint("Высота");
            heightEditText.setSingleLine(true);
            heightEditText.setText(heightText);
            heightEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            heightEditText.setBackgroundTintList(
                    ColorStateList.valueOf(
                            activity.getColor(R.color.hp_theme_color_ld)
                    )
            );
            heightEditText.setPadding(
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_lr),
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_tb),
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_lr),
                    activity.getResources().getDimensionPixelSize(R.dimen.input_box_padding_tb)
            );

            FrameLayout.LayoutParams p1 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            p1.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_left);
            p1.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_right);
            p1.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_top);
            widthEditText.setLayoutParams(p1);

            FrameLayout.LayoutParams p2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            p2.leftMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_left);
            p2.rightMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_right);
            // A FrameLayout stacks its children on top of each other, so only the larger top
            // margin here keeps the height field below the width field.
            p2.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.dialog_margin_top2);
            heightEditText.setLayoutParams(p2);

            FrameLayout dialogContent = new FrameLayout(activity);
            dialogContent.addView(widthEditText);
            dialogContent.addView(heightEditText);

            // ---------- DIALOG ----------
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setTitle("Ширина и высота:");
            builder.setView(dialogContent);
            // dialog is not cancelable and shows the edit icon
            // Not cancelable, so the dialog closes only through one of its buttons.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.ic_edit_24);

            // Only the activity and the two fields are handed over; all size checks run in that
            // listener when the button is pressed.
            builder.setPositiveButton(
                    "Создать",
                    new FrameSizeConfirmListener(activity, widthEditText, heightEditText)
            );

            // cancel button without a listener
            // The cancel button has no listener; it only closes the dialog.
            builder.setNegativeButton("Отмена", null);

            builder.create();
            builder.show();

        } else {
            // Reached when the duration is zero or the path is null, asking the user to choose a
            // video first.
            Toast.makeText(
                    activity,
                    "Сначала выберите свое анимационное видео.",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
