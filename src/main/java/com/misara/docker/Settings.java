/*
 * Shows the settings screen and lets the user pick a small, medium or large text size. onCreate
 * binds the labels, builds a DatabaseHelper and calls reloadText, which reads the first settings
 * row and sizes every label from its stored text size. Tapping the fonts row opens MDialog. Its
 * radio buttons write the chosen size back to that same row, call reloadText again so the screen
 * updates at once, and close the dialog. Both the toolbar menu and the back key start MainActivity
 * on the way out.
 */
package com.misara.docker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.misara.docker.Models.Setting;

public class Settings extends AppCompatActivity {

    private TextView developers;
    private TextView developerName;
    private TextView version;
    private TextView versionName;
    private TextView font;
    private TextView fontSize;
    /**
     * Used by reloadText to read the settings row; MDialog builds its own separate helper instead.
     */
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled by onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        developers = findViewById(R.id.settings_developers);
        developerName = findViewById(R.id.developer_name);
        version = findViewById(R.id.settings_version);
        versionName = findViewById(R.id.settings_version_name);
        font = findViewById(R.id.settings_font);
        fontSize = findViewById(R.id.settings_font_size);
        // Must be assigned before the reloadText call below, which reads from it.
        this.databaseHelper = new DatabaseHelper(this);

        LinearLayout fontLinearLayout = findViewById(R.id.settings_fonts);
        fontLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MDialog is an inner class, so its radio handlers can call this activity's
                // reloadText directly.
                new MDialog(Settings.this).fontSizeDialog();
            }
        });

        reloadText();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not only the up arrow, lands here: the activity closes itself and opens
        // MainActivity.
        finish();
        startActivity(new Intent(this, MainActivity.class));

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before super.onBackPressed finishes this screen, so back opens
        // it as this screen closes.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the text size from the first row returned by findAllSettings, so at least one row must
     * exist, and applies it to all six labels. Called from onCreate and again after each choice in
     * the dialog. A null stored size would throw in the string switch.
     */
    private void reloadText() {
        Setting setting = databaseHelper.findAllSettings().get(0);
        String textFontSize = setting.getTextSize();
        fontSize.setText(textFontSize);

        // Sizes are in sp: "Medium" gives 15 and "Large" 16, while "Small" or any other string
        // falls to the default of 14.
        switch (textFontSize) {
            default:
                developers.setTextSize(14);
                developerName.setTextSize(14);
                version.setTextSize(14);
                versionName.setTextSize(14);
                font.setTextSize(14);
                fontSize.setTextSize(14);
                break;
            case "Medium":
                developers.setTextSize(15);
                developerName.setTextSize(15);
                version.setTextSize(15);
                versionName.setTextSize(15);
                font.setTextSize(15);
                fontSize.setTextSize(15);
                break;
            case "Large":
                developers.setTextSize(16);
                developerName.setTextSize(16);
                version.setTextSize(16);
                versionName.setTextSize(16);
                font.setTextSize(16);
                fontSize.setTextSize(16);
                break;
        }

    }

    /**
     * Font-size picker shown over the activity; it keeps the built AlertDialog so that any of its
     * buttons can close it.
     */
    private class MDialog {
        private Activity context;
        private AlertDialog alertDialog;

        public MDialog(Activity context) {
            this.context = context;
        }

        /**
         * Works only after fontSizeDialog has assigned alertDialog; every button handler that
         * calls this is registered after that assignment.
         */
        public void dismissMDialog() {
            alertDialog.dismiss();
        }

        public void fontSizeDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = context.getLayoutInflater();
            View view = inflater.inflate(R.layout.font_size_dialog, null);
            builder.setView(view);
            alertDialog = builder.create();
            alertDialog.setCancelable(true);
            alertDialog.show();

            final RadioButton smallFont = view.findViewById(R.id.small_font);
            final RadioButton mediumFont = view.findViewById(R.id.medium_font);
            final RadioButton largeFont = view.findViewById(R.id.large_font);
            Button dismiss = view.findViewById(R.id.font_text_dismiss);

            // A second helper built from the dialog's context, separate from the activity's field.
            final DatabaseHelper databaseHelper = new DatabaseHelper(context);

            smallFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the id of the existing first row and the new size are set, so
                    // updateSetting targets that row. The Medium and Large handlers below repeat
                    // the same steps with their own names.
                    Setting setting = new Setting();
                    setting.setId(databaseHelper.findAllSettings().get(0).getId());
                    setting.setTextSize("Small");

                    databaseHelper.updateSetting(setting);

                    // Refreshes the activity's labels right away, so the new size shows without
                    // reopening the screen.
                    reloadText();

                    dismissMDialog();
                }
            });

            mediumFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Setting setting = new Setting();
                    setting.setId(databaseHelper.findAllSettings().get(0).getId());
                    setting.setTextSize("Medium");

                    databaseHelper.updateSetting(setting);

                    reloadText();

                    dismissMDialog();
                }
            });

            largeFont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Setting setting = new Setting();
                    setting.setId(databaseHelper.findAllSettings().get(0).getId());
                    setting.setTextSize("Large");

                    databaseHelper.updateSetting(setting);

                    reloadText();

                    dismissMDialog();
                }
            });

            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissMDialog();
                }
            });

            // Preselects the button that matches the stored size. The count check skips this when
            // there are no rows, so get(0) is never reached on an empty table. A stored size other
            // than the three names leaves all buttons unchecked, and any exception is only
            // printed.
            try {
                Log.d("tag", String.valueOf(databaseHelper.findSettingsCount()));
                if (databaseHelper.findSettingsCount() != 0) {
                    String textFontSize = databaseHelper.findAllSettings().get(0).getTextSize();
                    if (textFontSize.equals("Small")) {
                        smallFont.setChecked(true);
                    } else if (textFontSize.equals("Medium")) {
                        mediumFont.setChecked(true);
                    } else if (textFontSize.equals("Large")) {
                        largeFont.setChecked(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
