package org.garrorex.apps.meditranianrecipes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeAppTest {
    private MainActivity main;

    @Before
    public void startFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is not MainActivity, before any activity is
        // built.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume and makes it visible, so
        // views and adapters exist when each test body runs.
        main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric records the Intent that the previous click queued instead of starting the
        // activity. The next activity is built here from that same Intent, extras included.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private FilterresultActivity openCategory(int position) {
        GridView grid = (GridView) main.findViewById(R.id.grid);
        // A null view is acceptable here because MainActivity's listener uses only the position,
        // which indexes its categories list.
        grid.performItemClick(null, position, 0);
        return next(main, FilterresultActivity.class);
    }

    private static List<String> names(List<FoodItem> items) {
        List<String> names = new ArrayList<>();
        for (FoodItem item : items) {
            names.add(item.getRecipename());
        }
        return names;
    }

    private static List<String> results(FilterresultActivity results) {
        // Runs pending main-thread tasks so the RecyclerView has laid out its holders before they
        // are read by position.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = (RecyclerView) results.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.titletext));
        }
        return names;
    }

    @Test
    public void startShowsGridAndDinnerList() {
        // The 11 cells match TYPES, and 5 is the number of dinner recipes in the bundled data.
        assertEquals(11, ((GridView) main.findViewById(R.id.grid)).getAdapter().getCount());
        assertEquals(5, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
    }

    private View dinnerCard(int position) {
        ListView list = (ListView) main.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void dinnerListShowsOnlyDinnerRecipesAsCards() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount(); i++) {
            shown.add(text(dinnerCard(i), R.id.titletext));
        }
        assertEquals(List.of("Grilled Lemon Chicken", "Chicken and Olive Stew", "Baked Sea Bass",
                "Beef Kofta", "Tomato Rice Pilaf"), shown);
        assertEquals(shown, names(SingeltonPattern.getInstance().getDinnerItems()));
        // Position 3 is Beef Kofta, in the order asserted just above.
        View card = dinnerCard(3);
        assertEquals("Beef", text(card, R.id.ingredientvalue));
        assertEquals("Dinner", text(card, R.id.mealtypevalue));
        assertEquals("Grill", text(card, R.id.foodtypevalue));
    }

    @Test
    public void tappingDinnerCardOpensRecipeDetail() {
        dinnerCard(3).performClick();
        Main2Activity detail = next(main, Main2Activity.class);
        View root = detail.getWindow().getDecorView();
        assertEquals("Beef Kofta", text(root, R.id.recipename));
        // The detail screen shows the raw caloriesBudget label. The ingredients line is the array
        // joined with newlines.
        assertEquals("Over 600 calories", text(root, R.id.caloriesbudget));
        assertEquals("500g minced beef\n1 onion\n2 tsp cumin\n4 flatbreads", text(root, R.id.ingredients));
        assertEquals("Protein 42g, Fat 35g, Carbs 40g", text(root, R.id.nutriinfo));
    }

    @Test
    public void gridCellShowsCountAndCategory() {
        GridView grid = (GridView) main.findViewById(R.id.grid);
        View chicken = grid.getAdapter().getView(0, null, grid);
        // "Chicken, Eggs" has two dinner matches, the two chicken dishes. "Fruit, Vegetable" has
        // none, so its counter is "0".
        assertEquals("2", text(chicken, R.id.counter));
        assertEquals("Chicken, Eggs", text(chicken, R.id.ingredienttype));
        assertEquals("0", text(grid.getAdapter().getView(1, null, grid), R.id.counter));
    }

    @Test
    public void cellOpensItsDinnerRecipes() {
        FilterresultActivity results = openCategory(0);
        // The title uses "&" where the grid label has ", ", so the results screen shows a
        // rewritten label rather than the raw one.
        assertEquals("Chicken & Eggs", ((CollapsingToolbarLayout) results.findViewById(R.id.collapsing_toolbar)).getTitle());
        ImageView icon = (ImageView) results.findViewById(R.id.iv);
        assertEquals(R.drawable.chickenicon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("All recipies", text(results.getWindow().getDecorView(), R.id.caloriesfilter));
        assertEquals(List.of("Grilled Lemon Chicken", "Chicken and Olive Stew"), results(results));
    }

    @Test
    public void arrowsStepTheCalorieBudgetAndStopAtBothEnds() {
        FilterresultActivity results = openCategory(0);
        View up = results.findViewById(R.id.increasecalories);
        View down = results.findViewById(R.id.decreasesecalories);
        View root = results.getWindow().getDecorView();
        // Pressing down at index 0 leaves the budget at "All recipies", with both chicken recipes
        // still shown.
        down.performClick();
        assertEquals("All recipies", text(root, R.id.caloriesfilter));
        assertEquals(2, results(results).size());
        up.performClick();
        assertEquals("Under 400 calories", text(root, R.id.caloriesfilter));
        assertEquals(List.of("Grilled Lemon Chicken"), results(results));
        // From index 1, the first two presses reach indexes 2 and 3; the third would pass the end,
        // so this checks that the budget stops at "Over 600 calories".
        up.performClick();
        up.performClick();
        up.performClick();
        assertEquals("Over 600 calories", text(root, R.id.caloriesfilter));
        assertEquals(3, SingeltonPattern.getInstance().getCaloriesBudgetIndex());
        // Neither chicken recipe is over 600 calories, so the list is empty.
        assertEquals(List.of(), results(results));
        down.performClick();
        assertEquals("400 to 600 calories", text(root, R.id.caloriesfilter));
        assertEquals(List.of("Chicken and Olive Stew"), results(results));
    }

    @Test
    public void tappingResultOpensRecipeDetail() {
        // Position 3 is "Fish, Seafood", whose first result is expected to be Baked Sea Bass.
        FilterresultActivity results = openCategory(3);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Main2Activity detail = next(results, Main2Activity.class);
        assertEquals("Baked Sea Bass", text(detail.getWindow().getDecorView(), R.id.recipename));
    }

    @Test
    public void filterKeepsContainedTypesAndOneBudget() {
        FilterresultActivity results = openCategory(2);
        // filter is called directly with a budget label, an ingredient label and a meal type.
        // "Beef, Rice" keeps both recipes because each one's type is contained in it. "Bee" keeps
        // neither, showing that the match runs from the recipe's type into the label, not the
        // other way round.
        assertEquals(List.of("Beef Kofta", "Tomato Rice Pilaf"), names(results.filter("All recipies", "Beef, Rice", "Dinner")));
        assertEquals(List.of(), names(results.filter("All recipies", "Bee", "Dinner")));
        // With the "400 to 600 calories" budget, Beef Kofta, labelled "Over 600 calories", is
        // dropped and only Tomato Rice Pilaf remains.
        assertEquals(List.of("Tomato Rice Pilaf"), names(results.filter("400 to 600 calories", "Beef, Rice", "Dinner")));
    }
}
