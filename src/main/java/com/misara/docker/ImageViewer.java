/*
 * Shows one drawable on screen under a caller-given title. onCreate reads the "title" and "image"
 * intent extras, then Glide loads the drawable id into the image view through RotateTransformation
 * with 270f.
 */
package com.misara.docker;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.misara.docker.Models.RotateTransformation;

public class ImageViewer extends AppCompatActivity {

    private ImageView imageView;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(title);


        // 0 is the default when no "image" extra was passed, so the activity closes at once
        // instead of loading nothing.
        int drawableId = getIntent().getIntExtra("image", 0);
        if(drawableId != 0) {
            imageView = findViewById(R.id.image_viewer);

            // Glide loads asynchronously and ties the request to this activity's lifecycle.
            Glide.with(this)
                    .load(drawableId)
                    .transform(new RotateTransformation(this, 270f))
                    .into(imageView);
        } else {
            finish();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // any menu item closes the viewer
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
