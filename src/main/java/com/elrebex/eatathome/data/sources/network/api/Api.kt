package com.elrebex.eatathome.data.sources.network.api

import com.elrebex.eatathome.data.sources.network.entities.BannerEntity
import com.elrebex.eatathome.data.sources.network.entities.CategoryEntity
import com.elrebex.eatathome.data.sources.network.entities.CookingMethodEntity
import com.elrebex.eatathome.data.sources.network.entities.CuisineEntity
import com.elrebex.eatathome.data.sources.network.entities.HolidayEntity
import com.elrebex.eatathome.data.sources.network.entities.IngredientCategoryEntity
import com.elrebex.eatathome.data.sources.network.entities.IngredientEntity
import com.elrebex.eatathome.data.sources.network.entities.RecipeEntity
import com.elrebex.eatathome.data.sources.network.entities.ThemeEntity
import com.elrebex.eatathome.data.sources.network.response.SearchRecipesResponse
import d.c.f
import d.c.s
import d.c.t
import io.b.m

/**
 * All paths are relative, with no leading slash, and share the api/v3 prefix.
 */
interface Api {

    @f(a = "api/v3/api_banners")
    fun getBanners(): m<d.m<List<BannerEntity>>>

    @f(a = "api/v3/recipes/{id}")
    fun getRecipe(@s(a = "id") recipeId: Int): m<d.m<RecipeEntity>>

    /**
     * Themes come from the cuisine_types path, which is separate from api/v3/cuisines.
     */
    @f(a = "api/v3/cuisine_types")
    fun getThemes(): m<d.m<List<ThemeEntity>>>

    @f(a = "api/v3/cuisine_types/{id}/recipes")
    fun getRecipesForTheme(@s(a = "id") themeId: Int): m<d.m<List<RecipeEntity>>>

    @f(a = "api/v3/categories")
    fun getCategories(): m<d.m<List<CategoryEntity>>>

    @f(a = "api/v3/cuisines")
    fun getCuisines(): m<d.m<List<CuisineEntity>>>

    @f(a = "api/v3/holidays")
    fun getHolidays(): m<d.m<List<HolidayEntity>>>

    @f(a = "api/v3/methods")
    fun getCookingMethods(): m<d.m<List<CookingMethodEntity>>>

    /**
     * Every filter defaults to null, so callers pass only what they need. Holidays and ingredients
     * take Int IDs; the other filters take strings. page has no default and comes last, so it must
     * be named when filters are skipped.
     */
    @f(a = "api/v3/recipes/search")
    fun searchRecipesBy(
            @t(a = "keyphrase") keyphrase: String,
            @t(a = "duration") duration: String? = null,
            @t(a = "holidays[]") holidays: List<Int>? = null,
            @t(a = "tags[recipe_cooking_method][]") cookingMethods: List<String>? = null,
            @t(a = "tags[recipe_category][]") categories: List<String>? = null,
            @t(a = "tags[recipe_cuisine][]") cuisines: List<String>? = null,
            @t(a = "ingredient_categories[]") ingredientCategories: List<String>? = null,
            @t(a = "ingredients[]") ingredients: List<Int>? = null,
            @t(a = "without_ingredients[]") withoutIngredients: List<Int>? = null,
            @t(a = "field") field: String? = null,
            @t(a = "page") page: Int
    ): m<d.m<SearchRecipesResponse>>

    @f(a = "api/v3/ingredient_categories")
    fun getIngredientCategories(): m<d.m<List<IngredientCategoryEntity>>>

    /**
     * query has no default and is non-null, so every call needs a term.
     */
    @f(a = "api/v3/ingredients")
    fun getIngredients(@t(a = "q") query: String): m<d.m<List<IngredientEntity>>>

}
