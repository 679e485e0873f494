/*
 * Opens the weekly recipe screen as a parent, with the user built straight from JSON instead of
 * through a login. The server is loaded from the recipe fixtures. One list holds the days and the
 * other the meals of the chosen day. The first day's meals show without a tap, and tapping another
 * day replaces the meals list.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.RecipeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The week's recipe, opened by the "每周食谱" menu: the days, and the meals of the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipeTest {
    private ApiStandIn mServer;

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Scrolls the row into place and settles, so that a bound view holder exists. Without that,
     * findViewHolderForAdapterPosition returns null and the call throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeeksRecipeShowsTheMealsOfTheChosenDay() throws IOException {
        mServer = AppRun.server("src/test/resources/recipe");
        // Only a token and a role are set, which is all this screen needs to load the recipe.
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"roleName\":\"parent\"}", User.class));
        RecipeActivity recipe = (RecipeActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), RecipeActivity.class));
        RecyclerView days = recipe.findViewById(R.id.rv);
        RecyclerView meals = recipe.findViewById(R.id.rv_day);
        assertEquals("星期一", text(row(days, 0), R.id.tv_week));
        assertEquals(2, meals.getAdapter().getItemCount());
        assertEquals("早餐---小米粥", text(row(meals, 0), R.id.tv_recipe_day));

        // Day two has one meal against day one's two, so the count change shows the meals list was
        // reloaded for the tapped day.
        AppRun.click(row(days, 1));
        assertEquals(1, meals.getAdapter().getItemCount());
        assertEquals("早餐---豆浆油条", text(row(meals, 0), R.id.tv_recipe_day));
    }
}
