/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Single of a Retrofit
 * Response so callers can see both status and body. Paths have no leading slash, so they resolve
 * under the base URL's path. Reference lists, banners and themes are plain GETs; recipes are
 * fetched by id, by theme, or through a paged, filtered search.
 */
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
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {

    @GET(value = "api/v3/api_banners")
    fun getBanners(): Single<Response<List<BannerEntity>>>

    /**
     * The id fills the path template, so getRecipe(42) requests api/v3/recipes/42.
     */
    @GET(value = "api/v3/recipes/{id}")
    fun getRecipe(@Path(value = "id") recipeId: Int): Single<Response<RecipeEntity>>

    @GET(value = "api/v3/cuisine_types")
    fun getThemes(): Single<Response<List<ThemeEntity>>>

    @GET(value = "api/v3/cuisine_types/{id}/recipes")
    fun getRecipesForTheme(@Path(value = "id") themeId: Int): Single<Response<List<RecipeEntity>>>

    @GET(value = "api/v3/categories")
    fun getCategories(): Single<Response<List<CategoryEntity>>>

    @GET(value = "api/v3/cuisines")
    fun getCuisines(): Single<Response<List<CuisineEntity>>>

    @GET(value = "api/v3/holidays")
    fun getHolidays(): Single<Response<List<HolidayEntity>>>

    @GET(value = "api/v3/methods")
    fun getCookingMethods(): Single<Response<List<CookingMethodEntity>>>

    /**
     * Only keyphrase and page are required. Retrofit leaves out query parameters whose value is
     * null, and sends one entry per element for list values, so holidays = [1, 2] becomes
     * holidays[]=1&holidays[]=2. The Kotlin defaults let callers pass just the filters they use.
     */
    @GET(value = "api/v3/recipes/search")
    fun searchRecipesBy(
            @Query(value = "keyphrase") keyphrase: String,
            @Query(value = "duration") duration: String? = null,
            @Query(value = "holidays[]") holidays: List<Int>? = null,
            @Query(value = "tags[recipe_cooking_method][]") cookingMethods: List<String>? = null,
            @Query(value = "tags[recipe_category][]") categories: List<String>? = null,
            @Query(value = "tags[recipe_cuisine][]") cuisines: List<String>? = null,
            @Query(value = "ingredient_categories[]") ingredientCategories: List<String>? = null,
            @Query(value = "ingredients[]") ingredients: List<Int>? = null,
            @Query(value = "without_ingredients[]") withoutIngredients: List<Int>? = null,
            @Query(value = "field") field: String? = null,
            @Query(value = "page") page: Int
    ): Single<Response<SearchRecipesResponse>>

    @GET(value = "api/v3/ingredient_categories")
    fun getIngredientCategories(): Single<Response<List<IngredientCategoryEntity>>>

    /**
     * The search text is sent as the q query parameter.
     */
    @GET(value = "api/v3/ingredients")
    fun getIngredients(@Query(value = "q") query: String): Single<Response<List<IngredientEntity>>>

}
