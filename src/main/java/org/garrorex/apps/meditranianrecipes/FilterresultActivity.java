/*
 * Shows recipes for one ingredient group and meal type, with a calorie-budget stepper. On creation
 * it takes the header title and icon from the singleton's ingredient type, shows the singleton's
 * ready-filtered list in a RecyclerView, and slides the toolbar away once it has been laid out.
 * The two calorie buttons move the singleton's budget index through its values array, store the
 * matching max calorie, run filter again over the meal's list and attach a new adapter. The
 * ingredient type, meal type, budget index, max calorie and per-meal lists are shared with other
 * screens through SingeltonPattern.
 */
package org.garrorex.apps.meditranianrecipes;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterresultActivity extends AppCompatActivity {
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Holds the activity so the click listeners, where this means the listener, can still build
     * adapters with it.
     */
    public Context mContext;
    ImageView iconofIngredient;
    private MoviesAdapter mAdapter;
    private RecyclerView recyclerView;
    SingeltonPattern sPattern;
    ArrayList<FoodItem> foodItems;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filterresult);

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mContext = this;
        // getBottom is only known after layout, so the slide runs in a layout callback, and
        // translating by minus the bottom edge puts that edge at the parent's top.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Ensure you call it only once :
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            // removeOnGlobalLayoutListener exists from API 16; older releases only
                            // have the removeGlobalOnLayoutListener spelling.
                            toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            toolbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                        // Slide the toolbar up out of view
                        toolbar.animate().translationY(-toolbar.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
                    }
                });
        iconofIngredient = (ImageView)findViewById(R.id.iv);
        sPattern = SingeltonPattern.getInstance();

        // These are separate ifs, not else-ifs, so when several match, the last one sets the title
        // and icon: an ingredient type of "Chicken, Rice" ends up as Rice. When none match, the
        // layout's own title and icon remain.
        if(sPattern.getIngredientType().contains("Chicken")||sPattern.getIngredientType().contains("Eggs")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Chicken & Eggs");
            iconofIngredient.setImageResource(R.drawable.chickenicon);

        }
        // The combined "Fruit, Vegetable" text matches anywhere in the value, but plain Fruit or
        // Vegetable only matches as the whole value.
        if(sPattern.getIngredientType().contains("Fruit, Vegetable")||sPattern.getIngredientType().contentEquals("Fruit")||sPattern.getIngredientType().contentEquals("Vegetable")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Fruit & Veg");
            iconofIngredient.setImageResource(R.drawable.fruit);
        }
        if(sPattern.getIngredientType().contains("Beef")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Beef");
            iconofIngredient.setImageResource(R.drawable.beef);
        }
        if(sPattern.getIngredientType().contains("Fish")||sPattern.getIngredientType().contains("Seafood")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Fish");
            iconofIngredient.setImageResource(R.drawable.fish);
        }
        if(sPattern.getIngredientType().contains("Turkey")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Turkey");
            iconofIngredient.setImageResource(R.drawable.turkey);
        }
        if(sPattern.getIngredientType().contains("Bread")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Bread");
            iconofIngredient.setImageResource(R.drawable.bread);
        }
        if(sPattern.getIngredientType().contains("Starch")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Starch");
            iconofIngredient.setImageResource(R.drawable.starch);
        }
        if(sPattern.getIngredientType().contains("Pasta")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Pasta");
            iconofIngredient.setImageResource(R.drawable.pasta);
        }
        if(sPattern.getIngredientType().contains("Rice")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Rice");
            iconofIngredient.setImageResource(R.drawable.rice);
        }
        if(sPattern.getIngredientType().contains("Cereals")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Cereals");
            iconofIngredient.setImageResource(R.drawable.cereals);
        }
        if(sPattern.getIngredientType().contains("Nuts")){
            collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setTitle("Nuts");
            iconofIngredient.setImageResource(R.drawable.nuts);
        }

        // The first list comes ready-filtered from the singleton; in this class, filter below runs
        // only from the calorie buttons.
        foodItems= sPattern.getFilterArray();
        Log.d("Deb smoothiesfilter",Integer.toString(sPattern.getFilterArray().size() +1 ));
        mAdapter = new MoviesAdapter(this, foodItems);

        // This local, not the recyclerView field, is the view the button listeners reattach
        // adapters to.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        ImageView increasecalories = (ImageView) findViewById(R.id.increasecalories);
        final ImageView decreasesecalories = (ImageView) findViewById(R.id.decreasesecalories);


        final TextView caloriesBudget = (TextView) findViewById(R.id.caloriesfilter);

        increasecalories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                sPattern= SingeltonPattern.getInstance();
                // The index stays between 0 and values.length-1. With three values at index 1, one
                // tap shows values[2], stores index 2 and sets the max calorie to values[2], and a
                // further tap does nothing.
                if(sPattern.getCaloriesBudgetIndex()<sPattern.values.length-1) {
                    // The label reads index+1 before the new index is stored; both refer to the
                    // same value.
                    caloriesBudget.setText(sPattern.values[sPattern.getCaloriesBudgetIndex() + 1]);
                    sPattern.setCaloriesBudgetIndex(sPattern.getCaloriesBudgetIndex() + 1);
                    sPattern.setMaxCalorie(sPattern.values[sPattern.getCaloriesBudgetIndex()]);

                    foodItems = filter(sPattern.getMaxCalorie(), sPattern.getIngredientType(),sPattern.getMealType());
                    // A new adapter is built and attached on each step instead of changing the old
                    // adapter's list.
                    mAdapter = new MoviesAdapter(mContext, foodItems);

                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        decreasesecalories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                sPattern= SingeltonPattern.getInstance();
                // Mirrors the increase button, stepping down and stopping at index 0.
                if(sPattern.getCaloriesBudgetIndex()>0) {
                    caloriesBudget.setText(sPattern.values[sPattern.getCaloriesBudgetIndex() - 1]);
                    sPattern.setCaloriesBudgetIndex(sPattern.getCaloriesBudgetIndex()-1);
                    sPattern.setMaxCalorie(sPattern.values[sPattern.getCaloriesBudgetIndex()]);

                    foodItems = filter(sPattern.getMaxCalorie(), sPattern.getIngredientType(),sPattern.getMealType());
                    mAdapter = new MoviesAdapter(mContext, foodItems);

                    recyclerView.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // This is the same caloriesfilter view as caloriesBudget, so the label starts at the
        // stored max calorie.
        TextView calories = (TextView)findViewById(R.id.caloriesfilter);
        calories.setText(sPattern.getMaxCalorie());


    }
    /**
     * The source list is chosen from the singleton's meal type rather than the mealType argument.
     * Items are kept when their ingredient type occurs in Ingredients and, unless the budget is
     * All recipies, when their Calorie Budget equals calorieBudget.
     */
    public ArrayList<FoodItem> filter(String calorieBudget, String Ingredients, String mealType){
        ArrayList<FoodItem> results = new ArrayList<FoodItem>();
        ArrayList<FoodItem> foodItems;
        if(sPattern.mealType.contentEquals("Lunch")){
            foodItems = sPattern.getLunchItems();
            Log.d("filterlunch",Integer.toString(foodItems.size()));
        }else if(sPattern.getMealType().contentEquals("Dinner")){
            foodItems = sPattern.getDinnerItems();
            Log.d("filterlunchbrek",Integer.toString(foodItems.size()));
        }else if(sPattern.getMealType().contentEquals("Breakfast")){
            foodItems = sPattern.getFoodItems();
            Log.d("filterbrek",Integer.toString(foodItems.size()+1));
        }else{
            foodItems = sPattern.getSnackItems();
            Log.d("filterbrek2",Integer.toString(foodItems.size()));
        }


        if(calorieBudget.contentEquals("All recipies")){
            for(int i=0;i<foodItems.size();i++){
                // Containment runs from the selection to the item: a selection of "Fish, Seafood"
                // keeps an item typed Fish, but a selection of Fish drops an item typed "Fish,
                // Seafood". An item with an empty type matches every selection.
                if(Ingredients.contains(foodItems.get(i).getIngredientType())){
                    results.add(foodItems.get(i));
                }

            }

        }

        else{
            for(int i=0;i<foodItems.size();i++){
                // Budgets are compared as exact strings, not as numbers.
                if(foodItems.get(i).getCaloriesBudget().contentEquals(calorieBudget)&&Ingredients.contains(foodItems.get(i).getIngredientType())){
                    results.add(foodItems.get(i));
                }

            }

        }

        return results;
    }
    /**
     * Parses every entry of the Southern array whatever its meal type and, unlike the fragment's
     * loader, stores nothing in the singleton. Returns null if the asset cannot be read, and the
     * entries parsed so far if the JSON is malformed.
     */
    public ArrayList<FoodItem> loadJSONFromAsset() {
        String json = null;
        ArrayList<FoodItem> foodItems= new ArrayList<>();


        try {
            InputStream is = getAssets().open("southeren.json");
            // available() is taken as the full file length for a single read.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jsonArray = obj.getJSONArray("Southern");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject class_obj = jsonArray.getJSONObject(i);

                FoodItem foodItem = new FoodItem();
                String s = class_obj.getString("Ingredients");
                String[] arrOfIng = s.split("\\r?\\n");
                foodItem.setIngredientsArray(arrOfIng);
                foodItem.setRecipename(class_obj.getString("Recipe Name"));
                foodItem.setIngredients(class_obj.getString("Ingredients"));
                foodItem.setMethod(class_obj.getString("Method"));
                // If an entry lacks this key, getString throws and parsing stops at that entry.
                foodItem.setIngredientType(class_obj.getString("Ingredient Type"));
                foodItem.setMealType(class_obj.getString("Meal Type"));
                foodItem.setFoodType(class_obj.getString("Food Type"));
                foodItem.setServings(class_obj.getString("No. of Servings"));
                foodItem.setCaloriesBudget(class_obj.getString("Calorie Budget"));
                foodItem.setNutriInfo(class_obj.getString("Nutritional Information"));
                foodItems.add(foodItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return foodItems;
    }
}
