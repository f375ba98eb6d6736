/*
 * RecyclerView adapter that turns a list of FoodItems into cards. onCreateViewHolder inflates a
 * card, the holder looks up its five views once, and onBindViewHolder fills them for the item at
 * each position and starts loading its photo. Tapping a bound card starts Main2Activity with that
 * FoodItem as the "recipie" extra. The adapter keeps the caller's list itself, not a copy, so
 * later changes to that list show up only after the adapter is notified.
 */
package org.garrorex.apps.meditranianrecipes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the filtered recipe cards; tapping a card opens Main2Activity with it.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {
    private Context mContext;
    private ArrayList<FoodItem> foodItems;

    public MoviesAdapter(Context context, ArrayList<FoodItem> foodItems) {
        this.mContext = context;
        this.foodItems = foodItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the card's layout params apply.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cardview, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener opens the item bound now. When a recycled holder is
        // rebound, its listener is replaced with one for the new item.
        final FoodItem foodItem = foodItems.get(position);
        holder.recipiename.setText(foodItem.getRecipename());
        holder.ingredient.setText(foodItem.getIngredientType());
        holder.mealtype.setText(foodItem.getMealType());
        holder.foodtype.setText(foodItem.getFoodType());
        // FIT_XY stretches the photo to fill the card's image bounds, ignoring its aspect ratio.
        holder.recipeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load("file:///android_asset/southeren/" + foodItem.getRecipename() + ".jpg").into(holder.recipeImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(mContext, Main2Activity.class);
                k.putExtra("recipie", foodItem);
                mContext.startActivity(k);
            }
        });
    }

    @Override
    public int getItemCount() {
        return foodItems.size();
    }

    /**
     * Views are looked up once per inflated card, so rebinding a recycled card needs no
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView recipiename, ingredient, mealtype, foodtype;
        ImageView recipeImage;

        public MyViewHolder(View view) {
            super(view);
            recipiename = (TextView) view.findViewById(R.id.titletext);
            ingredient = (TextView) view.findViewById(R.id.ingredientvalue);
            mealtype = (TextView) view.findViewById(R.id.mealtypevalue);
            foodtype = (TextView) view.findViewById(R.id.foodtypevalue);
            recipeImage = (ImageView) view.findViewById(R.id.recipieimage);
        }
    }
}
