/*
 * Shows the picture whose URL arrives in the "image" extra in a full-screen ImageView built in
 * code, with Picasso loading it in the background.
 */
package com.example.aravindreddy.eventpro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class Fullimage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Picasso.with(this).load(getIntent().getStringExtra("image")).into(imageView);
    }
}
