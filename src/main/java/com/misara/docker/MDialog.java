/*
 * Shows a dialog for picking the text size and stores the choice in the settings table through
 * DatabaseHelper. fontSizeDialog inflates the layout and shows the dialog. It then wires three
 * radio buttons that each write "Small", "Medium" or "Large" and close the dialog, and finally
 * checks the radio matching the stored value. dismissMDialog works only after fontSizeDialog has
 * created alertDialog.
 */
package com.misara.docker;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.misara.docker.Models.Setting;

public class MDialog {
    private Activity context;
    private AlertDialog alertDialog;

    public MDialog(Activity activity) {
        this.context = activity;

    }

    public void dismissMDialog() {
        alertDialog.dismiss();
    }

    public void fontSizeDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

        View view = context.getLayoutInflater().inflate(R.layout.font_size_dialog, null);

        alertDialogBuilder.setView(view);

        alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        RadioButton radioS = view.findViewById(R.id.small_font);
        RadioButton radioM = view.findViewById(R.id.medium_font);
        RadioButton radioL = view.findViewById(R.id.large_font);
        Button btnDone = view.findViewById(R.id.font_text_dismiss);


        DatabaseHelper databaseHelper = new DatabaseHelper(context);

        radioS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting setting = new Setting();
                // Every handler updates the id of the first settings row, so a settings row must
                // already exist; with an empty table, get(0) throws outside the try below.
                setting.setId(databaseHelper.findAllSettings().get(0).getId());
                setting.setTextSize("Small");
                databaseHelper.updateSetting(setting);
                dismissMDialog();
            }
        });

        radioM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting setting = new Setting();
                setting.setId(databaseHelper.findAllSettings().get(0).getId());
                setting.setTextSize("Medium");
                databaseHelper.updateSetting(setting);
                dismissMDialog();
            }
        });

        radioL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Setting setting = new Setting();
                setting.setId(databaseHelper.findAllSettings().get(0).getId());
                setting.setTextSize("Large");
                databaseHelper.updateSetting(setting);
                dismissMDialog();
            }
        });


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMDialog();
            }
        });


        // setChecked does not fire the OnClickListeners set above, so preselecting neither writes
        // to the database nor closes the dialog. The match is exact and case-sensitive, so any
        // other stored value leaves no radio checked.
        try {
            Log.d("tag", String.valueOf(databaseHelper.findSettingsCount()));
            // Checking the count first keeps get(0) from running on an empty table.
            if (databaseHelper.findSettingsCount() != 0) {
                String textSize = databaseHelper.findAllSettings().get(0).getTextSize();
                if (textSize.equals("Small")) {
                    radioS.setChecked(true);
                } else if (textSize.equals("Medium")) {
                    radioM.setChecked(true);
                } else if (textSize.equals("Large")) {
                    radioL.setChecked(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
