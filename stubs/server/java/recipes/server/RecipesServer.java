// Stand-in for the recipes server that the app's BASE_URL names: serves every endpoint of Api.kt from the invented data set beside it (resources/recipes/server/*.json).
package recipes.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the paths of Api.kt under /api/v3/. Lists go out in file order. Recipes are built once
 * from recipes.json: steps get oid and sort_order, ingredient references are expanded from
 * ingredients.json and units.json; the server-only keys (published_at, category_ids,
 * holiday_ids) stay in the output, which the app ignores.
 */
public final class RecipesServer {

    /**
     * Number of results per search page, so page 3 holds found items 20 to 29.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Without serializeNulls, Gson drops members whose value is JsonNull, so image_phone_v2 would
     * vanish from steps that have no image.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /**
     * Used with matches(), so the whole path must fit and the id must be digits only.
     */
    private static final Pattern THEME_RECIPES = Pattern.compile("/api/v3/cuisine_types/(\\d+)/recipes");
    private static final Pattern RECIPE = Pattern.compile("/api/v3/recipes/(\\d+)");
    private static final List<String> LISTS = List.of("themes", "banners", "categories", "cuisines",
            "holidays", "methods", "ingredient_categories", "ingredients");

    private final Map<String, JsonArray> lists = new HashMap<>();
    /**
     * A TreeMap, so search walks recipes in ascending id, which is the order ties keep after the
     * stable sorts.
     */
    private final Map<Integer, JsonObject> recipes = new TreeMap<>(); // by ascending id
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private RecipesServer(int port) throws IOException {
        // Lists must be loaded before buildRecipes, which reads the ingredients list.
        for (String name : LISTS) lists.put(name, load(name).getAsJsonArray());
        buildRecipes();
        // Bound to loopback only; a backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        // One context on "/" sends every path to route, so unknown paths still get a JSON 404.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static RecipesServer start(int port) {
        try {
            return new RecipesServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the recipes server on port " + port, e);
        }
    }

    /** Like "http://127.0.0.1:PORT/": ends in a slash, as the Api paths have none in front. */
    public String baseUrl() {
        // The port is read back from the bound socket, so after start(0) this is the port actually
        // chosen.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 does not wait for exchanges in progress; shutdownNow then interrupts the
        // handler threads.
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
        // The server's dispatcher thread is not a daemon, so the JVM keeps running.
    }

    // ---- data ----

    private static JsonElement load(String name) {
        // The leading slash resolves from the classpath root, not from this class's package.
        String path = "/recipes/server/" + name + ".json";
        InputStream in = RecipesServer.class.getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + path);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void buildRecipes() {
        Map<Integer, JsonObject> ingredients = new HashMap<>();
        for (JsonElement e : lists.get("ingredients")) ingredients.put(id(e), e.getAsJsonObject());
        JsonObject units = load("units").getAsJsonObject();
        for (JsonElement e : load("recipes").getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            int id = id(r);
            JsonArray steps = new JsonArray();
            // remove() drops the source steps key, so only recipe_steps reaches the output.
            for (JsonElement s : r.remove("steps").getAsJsonArray()) {
                JsonObject step = new JsonObject();
                // Recipe 7's third step gets oid 703. Step oids stay distinct across recipes only
                // while each recipe has fewer than 100 steps.
                step.addProperty("oid", id * 100 + steps.size() + 1);
                step.add("text", s.getAsJsonObject().get("text"));
                step.addProperty("sort_order", steps.size() + 1);
                JsonElement image = s.getAsJsonObject().get("image");
                // A step without an image gets an explicit null, which serializeNulls then writes.
                step.add("image_phone_v2", image == null ? JsonNull.INSTANCE : image);
                steps.add(step);
            }
            JsonArray amounts = new JsonArray();
            for (JsonElement ie : r.remove("ingredients").getAsJsonArray()) {
                JsonObject i = ie.getAsJsonObject();
                JsonObject ingredient = ingredients.get(i.get("id").getAsInt());
                String unit = i.get("unit").getAsString();
                // An unknown ingredient id or unit key stops the server at startup instead of
                // serving a partial recipe.
                if (ingredient == null || !units.has(unit)) throw new IllegalStateException("Recipe " + id + ": bad " + i);
                JsonObject a = new JsonObject();
                // Same scheme as steps but counted separately, so a step and an amount of one
                // recipe can share an oid.
                a.addProperty("oid", id * 100 + amounts.size() + 1);
                a.add("amount", i.get("amount"));
                a.addProperty("units", unit);
                // A missing element is sent as an empty string, never as null.
                a.addProperty("element", i.has("element") ? i.get("element").getAsString() : "");
                a.add("title_show", ingredient.get("title"));
                a.add("ingridient", ingredient);
                a.add("unit", units.get(unit));
                amounts.add(a);
            }
            r.add("recipe_steps", steps);
            r.add("recipe_ingridients", amounts);
            // A repeated recipe oid replaces the earlier recipe.
            recipes.put(id, r);
        }
    }

    private static int id(JsonElement o) {
        return o.getAsJsonObject().get("oid").getAsInt();
    }

    private static Set<Integer> ints(JsonArray array) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : array) ids.add(e.getAsInt());
        return ids;
    }

    /** For the items of a list whose title is in titles: their ids, or their int-array field. */
    private Set<Integer> byTitle(String list, List<String> titles, String field) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement e : lists.get(list)) {
            JsonObject o = e.getAsJsonObject();
            if (!titles.contains(o.get("title").getAsString())) continue;
            // With field null the item's own oid is taken; otherwise the union of its int array.
            if (field == null) ids.add(id(o)); else ids.addAll(ints(o.getAsJsonArray(field)));
        }
        return ids;
    }

    private static String norm(String s) {
        // Locale.ROOT keeps lowercasing independent of the host locale; folding ё to е lets either
        // spelling match.
        return s.toLowerCase(Locale.ROOT).replace('ё', 'е');
    }

    // ---- HTTP ----

    private static final class HttpError extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        HttpError(int status, String code, String text) {
            super(text);
            this.status = status;
            this.code = code;
        }
    }

    private static HttpError badParameter(String name, String value) {
        return new HttpError(400, "bad_parameter", "Неверное значение параметра " + name + ": " + value);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(ex);
        } catch (HttpError | RuntimeException e) {
            // Runtime failures become a generic 500 whose text never carries the exception
            // message.
            HttpError h = e instanceof HttpError ? (HttpError) e
                    : new HttpError(500, "internal_error", "Внутренняя ошибка сервера");
            status = h.status;
            JsonObject err = new JsonObject(); // ErrorDataResponse
            err.addProperty("error", h.code);
            err.addProperty("errorCode", String.valueOf(status));
            err.addProperty("errorText", h.getMessage());
            body = err;
        }
        // The body is encoded first because sendResponseHeaders needs its exact length; the JSON
        // is never empty, so the length is never 0, which would mean chunked.
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange ex) throws HttpError {
        if (!"GET".equals(ex.getRequestMethod())) {
            throw new HttpError(405, "method_not_allowed", "Метод не поддерживается");
        }
        // Strips trailing slashes but keeps a lone "/": "/api/v3/methods//" becomes
        // "/api/v3/methods".
        String path = ex.getRequestURI().getPath().replaceAll("(.)/+$", "$1");
        // The raw query is split before decoding, so an encoded & or = inside a value does not
        // split it.
        Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
        switch (path) {
            case "/api/v3/cuisine_types": return lists.get("themes");
            case "/api/v3/api_banners": return lists.get("banners");
            case "/api/v3/categories": return lists.get("categories");
            case "/api/v3/cuisines": return lists.get("cuisines");
            case "/api/v3/holidays": return lists.get("holidays");
            case "/api/v3/methods": return lists.get("methods");
            case "/api/v3/ingredient_categories": return lists.get("ingredient_categories");
            // Without q the empty string matches every ingredient.
            case "/api/v3/ingredients": return ingredients(first(q, "q", ""));
            case "/api/v3/recipes/search": return search(q);
            default: break;
        }
        Matcher m = THEME_RECIPES.matcher(path);
        if (m.matches()) return themeRecipes(m.group(1));
        m = RECIPE.matcher(path);
        if (!m.matches()) throw new HttpError(404, "not_found", "Страница не найдена");
        // Digits alone can still overflow int, which gives 400 rather than 404.
        JsonObject recipe = recipes.get(parseInt("id", m.group(1)));
        if (recipe == null) throw new HttpError(404, "recipe_not_found", "Рецепт не найден");
        return recipe;
    }

    /** Decodes a raw query string (UTF-8); repeated keys such as holidays[] keep all values. */
    private static Map<String, List<String>> query(String raw) throws HttpError {
        Map<String, List<String>> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                // URLDecoder turns + into a space; a malformed % escape throws
                // IllegalArgumentException, answered with 400.
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                q.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            } catch (IllegalArgumentException e) {
                throw new HttpError(400, "bad_query", "Неверная строка запроса");
            }
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key, String fallback) {
        // Only the first of repeated values is used.
        return q.containsKey(key) ? q.get(key).get(0) : fallback;
    }

    private static List<String> all(Map<String, List<String>> q, String key) {
        return q.getOrDefault(key, List.of());
    }

    private static int parseInt(String name, String s) throws HttpError {
        try {
            // Trimming accepts spaces around numbers, as in "duration=10 - 20".
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw badParameter(name, s);
        }
    }

    private static Set<Integer> intSet(Map<String, List<String>> q, String key) throws HttpError {
        Set<Integer> ids = new HashSet<>();
        for (String s : all(q, key)) ids.add(parseInt(key, s));
        return ids;
    }

    // ---- endpoints ----

    private JsonArray ingredients(String query) {
        JsonArray out = new JsonArray();
        for (JsonElement e : lists.get("ingredients")) {
            if (norm(e.getAsJsonObject().get("title").getAsString()).contains(norm(query))) out.add(e);
        }
        return out;
    }

    private JsonArray themeRecipes(String themeId) throws HttpError {
        for (JsonElement theme : lists.get("themes")) {
            // Parsed only once a theme exists, so with no themes a bad id gives 404, not 400.
            if (id(theme) != parseInt("id", themeId)) continue;
            JsonArray out = new JsonArray();
            for (JsonElement rid : theme.getAsJsonObject().getAsJsonArray("recipe_ids")) {
                // Recipe ids missing from recipes.json are skipped silently.
                if (recipes.containsKey(rid.getAsInt())) out.add(recipes.get(rid.getAsInt()));
            }
            return out;
        }
        throw new HttpError(404, "theme_not_found", "Подборка не найдена");
    }

    /**
     * The keyphrase matches title or description (case-insensitive, ё = е; empty matches all).
     * Every given filter must hold; within one list filter any listed value will do, except
     * ingredients[] (the recipe holds all of them) and without_ingredients[] (it holds none).
     */
    private JsonObject search(Map<String, List<String>> q) throws HttpError {
        String phrase = norm(first(q, "keyphrase", "").trim());
        int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;
        String duration = first(q, "duration", "").trim();
        if (!duration.isEmpty()) {
            // "10-20" means 10 to 20 inclusive; "10-", "-10" and "1-2-3" all give 400, so negative
            // bounds cannot be expressed.
            String[] bounds = duration.split("-");
            if (bounds.length != 2) throw badParameter("duration", duration);
            min = parseInt("duration", bounds[0]);
            max = parseInt("duration", bounds[1]);
        }
        // Every id must parse, else 400.
        Set<Integer> holidays = intSet(q, "holidays[]");
        Set<Integer> withIngredients = intSet(q, "ingredients[]");
        Set<Integer> withoutIngredients = intSet(q, "without_ingredients[]");
        List<String> methods = all(q, "tags[recipe_cooking_method][]");
        List<String> categories = all(q, "tags[recipe_category][]");
        List<String> cuisines = all(q, "tags[recipe_cuisine][]");
        List<String> ingredientCategories = all(q, "ingredient_categories[]");
        // Unknown titles add no recipes, so a filter naming only unknown titles matches nothing.
        Set<Integer> methodRecipes = byTitle("methods", methods, "recipeIds");
        Set<Integer> cuisineRecipes = byTitle("cuisines", cuisines, "recipeIds");
        // Category titles map to category ids, matched against each recipe's category_ids.
        Set<Integer> categoryIds = byTitle("categories", categories, null);
        Set<Integer> categoryIngredients = byTitle("ingredient_categories", ingredientCategories, "ingridientIds");
        int page = parseInt("page", first(q, "page", "1"));
        // A page past the end is not an error; it returns empty searchResults with the totals.
        if (page < 1) throw badParameter("page", String.valueOf(page));

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : recipes.values()) {
            int time = r.get("cooking_time").getAsInt();
            Set<Integer> has = new HashSet<>();
            for (JsonElement a : r.getAsJsonArray("recipe_ingridients")) {
                has.add(id(a.getAsJsonObject().get("ingridient")));
            }
            // The newline keeps a phrase from matching across the end of the title and the start
            // of the description.
            boolean ok = norm(r.get("title").getAsString() + "\n" + r.get("description").getAsString()).contains(phrase)
                    && time >= min && time <= max
                    && (holidays.isEmpty() || overlap(holidays, ints(r.getAsJsonArray("holiday_ids"))))
                    && (methods.isEmpty() || methodRecipes.contains(id(r)))
                    && (cuisines.isEmpty() || cuisineRecipes.contains(id(r)))
                    && (categories.isEmpty() || overlap(categoryIds, ints(r.getAsJsonArray("category_ids"))))
                    && (ingredientCategories.isEmpty() || overlap(categoryIngredients, has))
                    && has.containsAll(withIngredients)
                    && !overlap(withoutIngredients, has);
            if (ok) found.add(r);
        }
        String field = first(q, "field", "");
        if (field.equals("popular")) { // stable sorts: ties keep id order
            // Ratings are stored as strings and negated to sort highest first; an unparsable
            // rating gives 500.
            found.sort(Comparator.comparingDouble((JsonObject r) -> -Double.parseDouble(r.get("rating").getAsString())));
        } else if (field.equals("published_at")) {
            // published_at must be an ISO-8601 instant such as "...T12:00:00Z", else 500; reversed
            // puts newest first. Any other field keeps id order.
            found.sort(Comparator.comparing((JsonObject r) -> Instant.parse(r.get("published_at").getAsString())).reversed());
        }

        JsonArray results = new JsonArray();
        // long keeps (page - 1) * 10 from overflowing for a page near Integer.MAX_VALUE.
        long from = (long) (page - 1) * PAGE_SIZE;
        for (long i = from; i < Math.min(found.size(), from + PAGE_SIZE); i++) results.add(found.get((int) i));
        JsonObject response = new JsonObject();
        response.addProperty("totalRecipes", found.size());
        // Rounds up: 25 found gives 3 pages, 0 found gives 0.
        response.addProperty("totalPages", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        response.addProperty("currentPage", page);
        response.add("searchResults", results);
        return response;
    }

    private static boolean overlap(Set<Integer> a, Set<Integer> b) {
        // An empty set never overlaps, so an empty without_ingredients[] excludes nothing.
        for (Integer x : a) if (b.contains(x)) return true;
        return false;
    }
}
