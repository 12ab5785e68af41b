// Stand-in for the shop's backend (APIinterface, under /api/) and the SMS gateway
// (ApiInterfaceSMS, under /sms/), which can't be had here. One small HTTP server on this machine
// that starts from shop-data.json beside it, keeps everything in memory and computes each reply
// from what it holds and what it was sent. It serves its own placeholder images under /img/ and
// uploaded ones under /uploads/. The SMS part prints the text it would send. Online payment is
// the payment provider's: orders stay unpaid and wallets are not topped up unless a test calls
// markPaid or topUp.
// Start it with: mvn -q test-compile exec:java   (port 8720, or the first argument)
package ir.valneno.ibastani_app.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ShopServer {
    static final Path DIR = Paths.get("stubs", "server");
    private static final Gson GSON = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final JsonArray profiles = new JsonArray(), orders = new JsonArray(), baskets = new JsonArray(),
            favorites = new JsonArray(), answers = new JsonArray();
    private final Map<String, Integer> smsCodes = new HashMap<>();
    private final Map<Integer, Integer> sold = new HashMap<>();
    private final Map<Integer, Long> payCodes = new HashMap<>();
    private final Map<Integer, String> invitedBy = new HashMap<>();
    private final List<String> usedDiscounts = new ArrayList<>();
    private final List<byte[]> uploads = new ArrayList<>();

    public ShopServer(int port) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(DIR.resolve("shop-data.json")), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8720);
        System.out.println("Shop and SMS stand-in at " + server.base);
    }

    public void stop() {
        http.stop(0);
    }

    /** The code the SMS part last sent to this number, as a person would read it. */
    public int smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The payment provider's part: marks an order paid, which gives get/orderpay its code. */
    public void markPaid(int idOrder) {
        payCodes.put(idOrder, 100000000L + random.nextInt(900000000));
    }

    /** The payment provider's part: a wallet top-up paid on the payment page. */
    public void topUp(int idProfile, int sum) {
        JsonObject profile = profile(idProfile);
        profile.addProperty("CreditProfile", num(profile, "CreditProfile") + sum);
    }

    public JsonArray orders() {
        return orders;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] reply;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            reply = Files.readAllBytes(DIR.resolve(path.substring(1)));
            type = "image/png";
        } else if (path.startsWith("/uploads/")) {
            reply = uploads.get(Integer.parseInt(path.replaceAll("\\D", "")));
            type = "image/jpeg";
        } else if (path.equals("/api/upload/image")) {
            reply = GSON.toJson(upload(body, exchange.getRequestHeaders().getFirst("Content-Type"))).getBytes(StandardCharsets.UTF_8);
        } else {
            JsonObject request = body.length == 0 ? new JsonObject() : GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject answer = path.startsWith("/sms/") ? sms(path.substring(5), request) : api(path.substring(5), request);
            if (answer == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JsonObject sms(String path, JsonObject request) {
        String phone = str(request, "PhoneNumber");
        JsonObject reply = new JsonObject();
        if (path.equals("send")) {
            boolean valid = phone.matches("\\d{11}");
            if (valid) {
                int code = 1000 + random.nextInt(9000);
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": Code:" + code);
            }
            reply.addProperty("IsSuccess", valid);
            reply.addProperty("Message", valid ? "کد ارسال شد" : "شماره تلفن نامعتبر است");
            return reply;
        }
        if (path.equals("Verify")) {
            boolean valid = smsCodes.containsKey(phone) && smsCodes.get(phone) == num(request, "Code");
            reply.addProperty("IsSuccess", valid);
            reply.addProperty("Message", valid ? "ورود موفق" : "کد وارد شده صحیح نیست");
            return reply;
        }
        return null;
    }

    private JsonObject api(String path, JsonObject request) {
        switch (path) {
            case "get/version": return ok(one(data.get("Version")));
            case "get/type": return ok(withImages(data.getAsJsonArray("Types"), "ImageType"));
            case "get/product": return ok(withImages(data.getAsJsonArray("Products"), "ImageBastani"));
            case "gettop/product": return ok(products("TopBastani", 1));
            case "list/type": return ok(products("TypeBastani", num(request, "IdType")));
            case "getone/product": return ok(products("IdBastani", num(request, "IdBastani")));
            case "get/unitprice": return ok(where(data.getAsJsonArray("Units"), "IdBastani", num(request, "IdBastani")));
            case "getBestselling/product": return ok(bestSelling());
            case "get/user/questionorder": return ok(data.getAsJsonArray("Questions"));
            case "insert/profile": return ok(one(insertProfile(request)));
            case "update/profile": return ok(one(updateProfile(request)));
            case "get/credit": {
                JsonObject reply = new JsonObject();
                reply.addProperty("Data", num(profile(num(request, "IdProfile")), "CreditProfile"));
                return reply;
            }
            case "insert/favorite": {
                request.addProperty("IdFavorite", favorites.size() + 1);
                request.addProperty("ActiveFavorit", 1);
                deleteFavorite(request);
                favorites.add(request);
                return ok(one(request));
            }
            case "delete/favorite": {
                deleteFavorite(request);
                return message(true, "از علاقه مندی ها حذف شد");
            }
            case "Search/favoriteuser": {
                JsonArray list = new JsonArray();
                for (JsonElement favorite : where(favorites, "IdProfile", num(request, "IdProfile"))) {
                    list.addAll(products("IdBastani", num(favorite.getAsJsonObject(), "IdProduct")));
                }
                return ok(list);
            }
            case "insert/DisUse": return discount(request);
            case "insert/order": return ok(one(insertOrder(request)));
            case "insert/basket": return ok(one(insertBasket(request)));
            case "get/userorder": return ok(where(orders, "IdProfile", num(request, "IdProfile")));
            case "get/userbasket": return userBasket(num(request, "IdOrder"));
            case "get/status/order": return ok(one(order(num(request, "IdOrder"))));
            case "update/order": {
                JsonObject order = order(num(request, "IdOrder"));
                order.addProperty("StatusOrder", num(request, "StatusOrder"));
                return ok(one(order));
            }
            case "get/orderpay": {
                JsonArray list = new JsonArray();
                Long code = payCodes.get(num(request, "IdOrder"));
                if (code != null) {
                    JsonObject pay = new JsonObject();
                    pay.addProperty("BankCodePay", code);
                    list.add(pay);
                }
                return ok(list);
            }
            case "insert/answerquorder": {
                answers.add(request);
                JsonObject order = order(num(request, "IdOrder"));
                if (num(order, "StatusOrder") == 0) {
                    order.addProperty("StatusOrder", 6);
                }
                return ok(one(request));
            }
            default: return null;
        }
    }

    private JsonObject insertProfile(JsonObject request) {
        String mobile = str(request, "MobProfile");
        JsonArray found = where(profiles, "MobProfile", mobile);
        if (found.size() > 0) {
            return found.get(0).getAsJsonObject();
        }
        int id = profiles.size() + 1;
        JsonObject profile = new JsonObject();
        profile.addProperty("IdProfile", id);
        profile.addProperty("MobProfile", mobile);
        profile.addProperty("TokenProfile", str(request, "TokenProfile"));
        for (String key : new String[]{"NameProfile", "EmailProfile", "Other_AddProfile", "AddressProfile"}) {
            profile.addProperty(key, "");
        }
        profile.addProperty("CreditProfile", 0);
        profile.addProperty("ActiveProfile", 1);
        profile.addProperty("Codprofile", String.valueOf(10000 + id));
        if (!str(request, "Codprofile").isEmpty()) {
            invitedBy.put(id, str(request, "Codprofile"));
        }
        profiles.add(profile);
        return profile;
    }

    /**
     * Changes only the fields sent with a value: empty texts keep what is stored. The profile edit sends
     * the whole profile (its mobile included) with credit 0, which keeps the credit; the wallet payment
     * sends no mobile and sets the credit it sends, 0 included.
     */
    private JsonObject updateProfile(JsonObject request) {
        JsonObject profile = profile(num(request, "IdProfile"));
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            JsonElement value = field.getValue();
            boolean keep = value.isJsonNull() || value.getAsString().isEmpty()
                    || (field.getKey().equals("CreditProfile") && value.getAsInt() == 0
                            && !str(request, "MobProfile").isEmpty());
            if (!keep && profile.has(field.getKey())) {
                profile.add(field.getKey(), value);
            }
        }
        return profile;
    }

    private JsonObject discount(JsonObject request) {
        String code = str(request, "CodeDiscount");
        JsonArray found = where(data.getAsJsonArray("Discounts"), "CodeDiscount", code);
        String use = str(request, "MobProfile") + "/" + code;
        if (found.size() == 0) {
            return message(false, "کد تخفیف نامعتبر است");
        }
        if (usedDiscounts.contains(use)) {
            return message(false, "این کد تخفیف قبلا استفاده شده است");
        }
        usedDiscounts.add(use);
        JsonObject reply = message(true, "کد تخفیف با موفقیت اعمال شد");
        reply.add("Data", found);
        return reply;
    }

    private JsonObject insertOrder(JsonObject request) {
        int idProfile = num(request, "IdProfile");
        String inviter = invitedBy.remove(idProfile);
        if (inviter != null) {
            for (JsonElement p : where(profiles, "Codprofile", inviter)) {
                p.getAsJsonObject().addProperty("CreditProfile", num(p.getAsJsonObject(), "CreditProfile") + 1000);
            }
        }
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
        request.addProperty("IdOrder", orders.size() + 1);
        request.addProperty("DataOrder", now);
        request.addProperty("DataTime", now);
        request.addProperty("MobUser", str(request, "Mobuser"));
        request.addProperty("InRange", outsideFreeDelivery(request) ? "1" : "0");
        orders.add(request);
        return request;
    }

    /** A point (in millionths of a degree) farther than RadiusKm from the shop; no point is a pickup. */
    private boolean outsideFreeDelivery(JsonObject order) {
        double lat = num(order, "Lat") / 1e6, lng = num(order, "lang") / 1e6;
        if (lat == 0 && lng == 0) {
            return false;
        }
        JsonObject area = data.getAsJsonObject("DeliveryArea");
        double dLat = Math.toRadians(lat - area.get("Lat").getAsDouble());
        double dLng = Math.toRadians(lng - area.get("Lng").getAsDouble()) * Math.cos(Math.toRadians(lat));
        return 6371 * Math.hypot(dLat, dLng) > area.get("RadiusKm").getAsDouble();
    }

    private JsonObject insertBasket(JsonObject request) {
        JsonObject unit = where(data.getAsJsonArray("Units"), "IdUnitPrice", num(request, "IdUnitPrice")).get(0).getAsJsonObject();
        int count = num(request, "CountBasket");
        request.addProperty("IdBasket", baskets.size() + 1);
        request.addProperty("PriceBastani", num(unit, "PriceUnit"));
        request.addProperty("SumBasket", count * num(unit, "PriceUnit"));
        baskets.add(request);
        sold.merge(num(request, "IdBastani"), count, Integer::sum);
        return request;
    }

    private JsonObject userBasket(int idOrder) {
        JsonArray products = new JsonArray(), units = new JsonArray();
        JsonArray lines = where(baskets, "IdOrder", idOrder);
        for (JsonElement line : lines) {
            products.addAll(products("IdBastani", num(line.getAsJsonObject(), "IdBastani")));
            units.addAll(where(data.getAsJsonArray("Units"), "IdUnitPrice", num(line.getAsJsonObject(), "IdUnitPrice")));
        }
        JsonObject reply = new JsonObject();
        reply.add("Data_1", products);
        reply.add("Data_2", units);
        reply.add("Data_3", lines);
        reply.addProperty("IdOrder", idOrder);
        return reply;
    }

    private JsonArray bestSelling() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement p : withImages(data.getAsJsonArray("Products"), "ImageBastani")) {
            JsonObject product = p.getAsJsonObject();
            product.addProperty("Bestselling", sold.getOrDefault(num(product, "IdBastani"), 0));
            list.add(product);
        }
        list.sort((a, b) -> num(b, "Bestselling") - num(a, "Bestselling"));
        return GSON.toJsonTree(list).getAsJsonArray();
    }

    private JsonObject upload(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        uploads.add(text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        JsonObject reply = message(true, "تصویر بارگذاری شد");
        reply.addProperty("Data", base + "uploads/" + (uploads.size() - 1) + ".jpg");
        return reply;
    }

    private void deleteFavorite(JsonObject request) {
        for (JsonElement favorite : where(where(favorites, "IdProfile", num(request, "IdProfile")), "IdProduct", num(request, "IdProduct"))) {
            favorites.remove(favorite);
        }
    }

    private JsonArray products(String key, int value) {
        return withImages(where(data.getAsJsonArray("Products"), key, value), "ImageBastani");
    }

    /** Copies whose image names are full URLs on this server. */
    private JsonArray withImages(JsonArray list, String imageKey) {
        JsonArray copies = new JsonArray();
        for (JsonElement e : list) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.addProperty(imageKey, base + str(copy, imageKey));
            copies.add(copy);
        }
        return copies;
    }

    private JsonObject profile(int id) {
        return where(profiles, "IdProfile", id).get(0).getAsJsonObject();
    }

    private JsonObject order(int id) {
        return where(orders, "IdOrder", id).get(0).getAsJsonObject();
    }

    private static JsonArray where(JsonArray list, String key, Object value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            JsonElement field = e.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(String.valueOf(value))) {
                found.add(e);
            }
        }
        return found;
    }

    private static JsonObject ok(JsonArray list) {
        JsonObject reply = message(true, "");
        reply.add("Data", list);
        return reply;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray list = new JsonArray();
        list.add(e);
        return list;
    }

    private static JsonObject message(boolean success, String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", success);
        reply.addProperty("Message", text);
        return reply;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
