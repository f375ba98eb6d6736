/*
 * Launcher screen that builds one grid cell per ingredient category, each showing how many dinner
 * recipes match it. TYPES and ICONS are parallel arrays: entry i of each describes the same cell,
 * so they must keep the same length and order. Counts are computed once in onCreate from the
 * dinner list already held by SingeltonPattern. A tap stores the chosen category and a reset
 * filter in that shared object, then opens FilterresultActivity.
 */
package org.garrorex.apps.meditranianrecipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * The launcher: the ingredient category grid above the dinner recipe list (DinnerFragment).
 */
public class MainActivity extends AppCompatActivity {
    /**
     * A label may join several types with commas, because matching is by substring (see
     * dinnerItemsOf).
     */
    static final String[] TYPES = {"Chicken, Eggs", "Fruit, Vegetable", "Beef", "Fish, Seafood",
            "Turkey", "Bread", "Starch", "Pasta", "Rice", "Cereals", "Nuts"};
    static final String[] ICONS = {"chickenicon", "fruit", "beef", "fish", "turkey", "bread",
            "starch", "pasta", "rice", "cereals", "nuts"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ArrayList<category> categories = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            // The counter is the match count as text; with the bundled data, "Chicken, Eggs" gives
            // "2".
            categories.add(new category(Integer.toString(dinnerItemsOf(TYPES[i]).size()), TYPES[i], ICONS[i], "bg"));
        }
        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new CustomGrid(this, categories));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the budget to index 0 ("All recipies") and hands over the precomputed
                // dinner matches, so the results screen starts with no calorie limit.
                SingeltonPattern sPattern = SingeltonPattern.getInstance();
                String type = categories.get(position).getIngredientType();
                sPattern.setIngredientType(type);
                sPattern.setMealType("Dinner");
                sPattern.setCaloriesBudgetIndex(0);
                sPattern.setMaxCalorie(sPattern.values[0]);
                sPattern.setFilterArray(dinnerItemsOf(type));
                startActivity(new Intent(MainActivity.this, FilterresultActivity.class));
            }
        });
    }

    /**
     * Keeps dinner recipes whose ingredientType is a substring of the label. With "Chicken, Eggs",
     * items typed "Chicken" or "Eggs" match, and so would "Egg" or "Chick". An item with a null
     * type makes contains throw.
     */
    private ArrayList<FoodItem> dinnerItemsOf(String type) {
        ArrayList<FoodItem> results = new ArrayList<>();
        for (FoodItem foodItem : SingeltonPattern.getInstance().getDinnerItems()) {
            if (type.contains(foodItem.getIngredientType())) {
                results.add(foodItem);
            }
        }
        return results;
    }
}
