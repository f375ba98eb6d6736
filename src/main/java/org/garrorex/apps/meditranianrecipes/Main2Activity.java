/*
 * Detail screen for one recipe. It reads the FoodItem from the launching Intent, fills six text
 * views from its fields, and has Picasso load the matching photo from the app's assets.
 */
package org.garrorex.apps.meditranianrecipes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Shows one recipe, the FoodItem handed in as the Intent extra "recipie".
 */
public class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // If the Intent carries no "recipie" extra, foodItem is null and the first getter call
        // below throws.
        FoodItem foodItem = (FoodItem) getIntent().getSerializableExtra("recipie");
        ((TextView) findViewById(R.id.recipename)).setText(foodItem.getRecipename());
        ((TextView) findViewById(R.id.servings)).setText("Servings: " + foodItem.getServings());
        ((TextView) findViewById(R.id.caloriesbudget)).setText(foodItem.getCaloriesBudget());
        ((TextView) findViewById(R.id.ingredients)).setText(TextUtils.join("\n", foodItem.getIngredientsArray()));
        ((TextView) findViewById(R.id.method)).setText(foodItem.getMethod());
        ((TextView) findViewById(R.id.nutriinfo)).setText(foodItem.getNutriInfo());
        ImageView photo = (ImageView) findViewById(R.id.photo);
        photo.setScaleType(ImageView.ScaleType.FIT_XY);
        // The path comes from the recipe name, so "Beef Kofta" gives southeren/Beef Kofta.jpg.
        // Picasso loads it asynchronously, after onCreate has returned.
        Picasso.with(this).load("file:///android_asset/southeren/" + foodItem.getRecipename() + ".jpg").into(photo);
    }
}
