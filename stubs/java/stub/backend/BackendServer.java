// Stands in for the app's backend (OAuth, people, menus, products, warranty, ProClub, push, training) on 127.0.0.1.
// Start: java -cp target/classes:<dependency class path> stub.backend.BackendServer [port]
// (port from the argument, else -Dbackend.port, else 8089; data from -Dbackend.data, else stubs/backend/data.json).
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Serves every request through one HttpServer context, one at a time under the instance lock.
 * While down, handle answers 503; otherwise it serves /files and the /sso page itself and sends
 * route's result as JSON with status 200. Routes check a bearer token (guest or user) or the
 * training client's Basic credentials, then read data loaded once from the data file, with {base}
 * replaced by the server's own address. Codes, tokens, devices and training times stay in memory
 * and reset does not clear them; it restores only the up state, warranties and ProClub points. A
 * Failure becomes its own status with an ErrorList body, and any other RuntimeException becomes
 * 400.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String base;
    private final Path files;
    private final JsonObject data;

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> warranties = new HashMap<>();
    private final Map<String, Integer> points = new HashMap<>();
    private final Set<String> credited = new HashSet<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Double> totalTimes = new HashMap<>();
    private boolean down;

    private static final class Token {
        final String username;
        final long expiresAt;

        Token(String username, long expiresAt) {
            this.username = username;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port, Path dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        files = dataFile.toAbsolutePath().getParent().resolve("files");
        String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{base}", base);
        data = GSON.fromJson(text, JsonObject.class);
        reset();
        server.createContext("/", exchange -> {
            synchronized (BackendServer.this) {
                handle(exchange);
            }
        });
    }

    /** Comes up and forgets the warranties and ProClub points that requests recorded: back to the data file's. */
    public synchronized void reset() {
        down = false;
        warranties.clear();
        points.clear();
        credited.clear();
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            points.put(username(u), u.get("proClubPoints").getAsInt());
        }
        for (Map.Entry<String, JsonElement> serial : data.getAsJsonObject("serials").entrySet()) {
            JsonElement installed = serial.getValue().getAsJsonObject().get("registeredOn");
            if (installed != null) {
                JsonObject registration = new JsonObject();
                registration.addProperty("InstallationDate", installed.getAsString());
                warranties.put(serial.getKey(), registration);
            }
        }
    }

    /** While down, every request is answered 503, as by a service that is out of reach. */
    public synchronized void down(boolean down) {
        this.down = down;
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendServer backend = new BackendServer(port, dataFile);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return base + "/";
    }

    public synchronized JsonObject warranty(String serialNumber) {
        return warranties.get(serialNumber);
    }

    public synchronized Set<String> deviceIds() {
        return new HashSet<>(devices.keySet());
    }

    public synchronized int proClubPoints(String username) {
        return points.get(username);
    }

    public synchronized double totalTime(String username) {
        return totalTimes.getOrDefault(username, 0.0);
    }

    public synchronized void setActiveSession(String namespaceId, boolean active) {
        trainingCenter(namespaceId).addProperty("hasActiveSession", active);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        Path dataFile = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        BackendServer backend = start(port, dataFile);
        System.out.println("Backend stand-in listening on " + backend.baseUrl() + " with " + dataFile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            if (down) {
                throw new Failure(503, "The service is unavailable");
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (method.equals("GET") && path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (method.equals("GET") && path.equals("/sso")) {
                sendPage(exchange, sso(query.get("token")));
                return;
            }
            send(exchange, 200, route(method, path, query, exchange));
        } catch (Failure failure) {
            send(exchange, failure.status, errors(failure.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 400, errors("Malformed request: " + e));
        }
    }

    private JsonElement route(String method, String path, Map<String, String> query, HttpExchange exchange) throws IOException {
        switch (method + " " + path) {
            case "POST /v1/oauth2/authorize":
                return authorize(body(exchange));
            case "GET /v1/oauth2/authorize":
                return implicit(query);
            case "POST /v1/oauth2/token":
                return token(body(exchange));
            case "GET /v1/eco/forgotpassword":
                return forgotPassword(query.get("email"));
            case "GET /v1/people/myaccountinfo":
                return bearerUser(exchange).get("profile");
            case "GET /v1/menus/public":
                bearer(exchange);
                return data.getAsJsonObject("menus").get("public");
            case "GET /v1/menus/private":
                bearerUser(exchange);
                return data.getAsJsonObject("menus").get("private");
            case "GET /v1/homeicons/public":
                bearer(exchange);
                return data.getAsJsonObject("homeIcons").get("public");
            case "GET /v1/homeicons/private":
                bearerUser(exchange);
                return data.getAsJsonObject("homeIcons").get("private");
            case "GET /v1/news":
                bearer(exchange);
                return data.get("news");
            case "GET /v1/products/browser/bybrand":
                bearer(exchange);
                return catalog(query);
            case "GET /v1/products/model/byserialnumber":
                bearer(exchange);
                return productBySerial(query);
            case "GET /v1/warranty/certificate":
                bearer(exchange);
                return warrantyCertificate(query);
            case "POST /v1/warranty/certificate":
                return registerWarranty(bearer(exchange), body(exchange));
            case "GET /v1/rheemparts/partslistsforserialnumber":
                bearer(exchange);
                return partsList(query);
            case "PUT /v1/proclub/pointaccount":
                return addProClubPoints(bearerUser(exchange), body(exchange));
            case "POST /v1/pushnotification/device":
                return registerDevice(bearer(exchange), body(exchange));
            case "GET /training_center":
                trainingClient(exchange);
                return trainingCenter(query.get("namespaceid"));
            case "POST /score":
                return score(trainingUser(exchange), body(exchange));
            default:
                String[] parts = path.split("/");
                if (method.equals("GET") && parts.length == 5 && path.startsWith("/v1/products/")) {
                    bearer(exchange);
                    if (parts[4].equals("documents")) {
                        return documents(parts[3]);
                    } else if (parts[4].equals("certs")) {
                        return certifications(parts[3]);
                    }
                }
                throw new Failure(404, "No resource at " + method + " " + path);
        }
    }

    // region OAuth

    private JsonElement authorize(JsonObject body) {
        JsonObject user = checkPassword(body);
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, username(user));
        JsonObject response = new JsonObject();
        response.addProperty("RedirectUrl", base + "/v1/oauth2/redirect?accessCode=" + code);
        return response;
    }

    private JsonElement implicit(Map<String, String> query) {
        if (!"token".equals(query.get("response_type")) || isEmpty(query.get("client_id"))) {
            throw new Failure(400, "response_type=token and client_id are required");
        }
        return tokens(null);
    }

    private JsonElement token(JsonObject body) {
        String grantType = string(body, "grant_type");
        if ("authorization_code".equals(grantType)) {
            String username = codes.remove(string(body, "code"));
            if (username == null) {
                throw new Failure(400, "The authorization code is invalid or was already used");
            }
            return tokens(username);
        } else if ("refresh_token".equals(grantType)) {
            String username = refreshTokens.get(string(body, "refresh_token"));
            if (username == null) {
                throw new Failure(400, "The refresh token is invalid");
            }
            return tokens(username);
        } else if (grantType == null || grantType.equals("password")) {
            return tokens(username(checkPassword(body)));
        }
        throw new Failure(400, "Unsupported grant_type " + grantType);
    }

    private JsonObject tokens(String username) {
        int seconds = data.get("accessTokenSeconds").getAsInt();
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, new Token(username, System.currentTimeMillis() + seconds * 1000L));
        JsonObject response = new JsonObject();
        response.addProperty("access_token", accessToken);
        response.addProperty("token_type", "bearer");
        response.addProperty("expires_in", seconds);
        if (username != null) {
            String refreshToken = UUID.randomUUID().toString();
            refreshTokens.put(refreshToken, username);
            response.addProperty("refresh_token", refreshToken);
        }
        response.addProperty("scope", username == null ? "guest" : "user");
        return response;
    }

    private JsonObject checkPassword(JsonObject body) {
        JsonObject user = findUser(string(body, "username"));
        if (user == null || !user.get("password").getAsString().equals(string(body, "password"))) {
            throw new Failure(400, "The username or password is incorrect");
        }
        return user;
    }

    private JsonElement forgotPassword(String email) {
        JsonObject user = findUser(email);
        JsonObject response = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonArray messages = new JsonArray();
        if (user == null) {
            errors.add("Email address not found");
        } else {
            messages.add("Password reset instructions were sent to " + string(user.getAsJsonObject("profile"), "EmailAddress"));
        }
        response.add("ErrorList", errors);
        response.add("MessageList", messages);
        return response;
    }

    /** The token's user name, or null for a guest token; 401 for a missing, unknown or expired token. */
    private String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Token token = header != null && header.startsWith("Bearer ") ? accessTokens.get(header.substring(7)) : null;
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw new Failure(401, "The access token is invalid or has expired");
        }
        return token.username;
    }

    private JsonObject bearerUser(HttpExchange exchange) {
        String username = bearer(exchange);
        if (username == null) {
            throw new Failure(403, "A signed-in user is required");
        }
        return findUser(username);
    }

    private String sso(String token) {
        String accessToken = "";
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(token), StandardCharsets.UTF_8);
            accessToken = decoded.substring(decoded.lastIndexOf("____") + 4).trim();
        } catch (RuntimeException ignored) {
        }
        Token found = accessTokens.get(accessToken);
        if (found == null || found.expiresAt < System.currentTimeMillis()) {
            throw new Failure(401, "The sign-on token is invalid or has expired");
        }
        if (found.username == null) {
            return "Signed in as a guest";
        }
        JsonObject profile = findUser(found.username).getAsJsonObject("profile");
        return "Signed in as " + string(profile, "FirstName") + " " + string(profile, "LastName");
    }

    // endregion

    // region People, products and warranty

    private JsonElement catalog(Map<String, String> query) {
        JsonObject catalog = data.getAsJsonObject("catalog");
        JsonArray categories = new JsonArray();
        if (catalog.get("brand").getAsString().equalsIgnoreCase(query.get("brandname"))) {
            boolean includeDisabled = Boolean.parseBoolean(query.get("includedisabled"));
            for (JsonElement element : catalog.getAsJsonArray("Categories")) {
                JsonObject category = element.getAsJsonObject().deepCopy();
                JsonArray groups = new JsonArray();
                for (JsonElement group : category.getAsJsonArray("ProductGroups")) {
                    JsonElement disabled = group.getAsJsonObject().get("Disabled");
                    if (includeDisabled || disabled == null || !disabled.getAsBoolean()) {
                        groups.add(group);
                    }
                }
                category.add("ProductGroups", groups);
                categories.add(category);
            }
        }
        JsonObject response = new JsonObject();
        response.add("Categories", categories);
        return response;
    }

    private JsonObject serial(String serialNumber) {
        JsonElement serial = serialNumber == null ? null : data.getAsJsonObject("serials").get(serialNumber.trim().toUpperCase(Locale.US));
        if (serial == null) {
            throw new Failure(404, "Serial number " + serialNumber + " was not found");
        }
        return serial.getAsJsonObject();
    }

    private JsonElement productBySerial(Map<String, String> query) {
        String serialNumber = query.get("serialnumber");
        JsonObject response = serial(serialNumber).getAsJsonObject("search").deepCopy();
        if (!response.get("BrandName").getAsString().equalsIgnoreCase(query.get("brandname"))) {
            throw new Failure(404, "Serial number " + serialNumber + " was not found");
        }
        response.addProperty("IsWarrantyRegistered", warranties.containsKey(serialNumber.trim().toUpperCase(Locale.US)));
        return response;
    }

    private JsonElement warrantyCertificate(Map<String, String> query) {
        String serialNumber = query.get("serialnumber");
        JsonObject serial = serial(serialNumber);
        JsonObject unit = new JsonObject();
        unit.addProperty("SerialNumber", serialNumber);
        JsonObject response = new JsonObject();
        JsonObject registration = warranties.get(serialNumber.trim().toUpperCase(Locale.US));
        if (registration != null) {
            Calendar end = Calendar.getInstance();
            end.setTime(parseDate(registration.get("InstallationDate").getAsString()));
            end.add(Calendar.YEAR, serial.get("warrantyYears").getAsInt());
            unit.addProperty("WarrantyEndDate", new SimpleDateFormat("MMM d, yyyy", Locale.US).format(end.getTime()));
            if (Boolean.parseBoolean(query.get("includeprintedcertificate"))) {
                response.addProperty("CertificateURL", base + "/files/certificate.pdf");
            }
        }
        JsonArray units = new JsonArray();
        units.add(unit);
        response.add("Units", units);
        return response;
    }

    private JsonElement registerWarranty(String username, JsonObject body) {
        JsonArray units = body.getAsJsonArray("Units");
        if (units == null || units.size() == 0) {
            throw new Failure(400, "At least one unit is required");
        }
        for (String key : new String[]{"OwnerName", "OwnerLastName", "OwnerAddressLine1", "OwnerCity", "OwnerState", "OwnerPostalCode"}) {
            if (isEmpty(string(body, key))) {
                throw new Failure(400, key + " is required");
            }
        }
        parseDate(string(body, "InstallationDate"));
        for (JsonElement unit : units) {
            String serialNumber = string(unit.getAsJsonObject(), "SerialNumber");
            serial(serialNumber);
            if (warranties.containsKey(serialNumber.trim().toUpperCase(Locale.US))) {
                throw new Failure(409, "Serial number " + serialNumber + " is already registered");
            }
        }
        for (JsonElement unit : units) {
            JsonObject registration = body.deepCopy();
            registration.addProperty("RegisteredBy", username);
            warranties.put(string(unit.getAsJsonObject(), "SerialNumber").trim().toUpperCase(Locale.US), registration);
        }
        return new JsonObject();
    }

    private JsonElement partsList(Map<String, String> query) {
        JsonElement url = serial(query.get("serialnumber")).get("partsListUrl");
        if (url == null) {
            throw new Failure(404, "No parts list for serial number " + query.get("serialnumber"));
        }
        JsonObject response = new JsonObject();
        response.add("strPartsListURL", url);
        return response;
    }

    private JsonObject product(String productId) {
        for (JsonElement category : data.getAsJsonObject("catalog").getAsJsonArray("Categories")) {
            for (JsonElement group : category.getAsJsonObject().getAsJsonArray("ProductGroups")) {
                for (JsonElement product : group.getAsJsonObject().getAsJsonArray("Products")) {
                    if (string(product.getAsJsonObject(), "ProductId").equals(productId)) {
                        JsonObject found = product.getAsJsonObject().deepCopy();
                        found.add("GroupName", group.getAsJsonObject().get("GroupName"));
                        return found;
                    }
                }
            }
        }
        throw new Failure(404, "Product " + productId + " was not found");
    }

    private JsonElement documents(String productId) {
        JsonObject response = new JsonObject();
        response.add("Documents", product(productId).get("Documents"));
        return response;
    }

    private JsonElement certifications(String productId) {
        JsonObject product = product(productId);
        JsonArray certifications = new JsonArray();
        for (JsonElement element : product.getAsJsonArray("Certifications")) {
            JsonObject certification = element.getAsJsonObject();
            JsonObject details = new JsonObject();
            details.add("CertificationID", certification.get("CertificationtId"));
            details.add("DisplayName", certification.get("DisplayName"));
            details.add("ExternalURL", certification.get("ExternalURL"));
            details.add("GroupName", product.get("GroupName"));
            details.addProperty("IsSelected", true);
            details.add("LogoUrl", certification.get("IconURL"));
            certifications.add(details);
        }
        JsonObject response = new JsonObject();
        response.add("Certifications", certifications);
        return response;
    }

    private JsonElement addProClubPoints(JsonObject user, JsonObject body) {
        if (!user.getAsJsonObject("profile").get("ProClubActive").getAsBoolean()) {
            throw new Failure(403, "The ProClub account of " + username(user) + " is not active");
        }
        JsonArray accounts = body.getAsJsonArray("ProClubPointAccount");
        int added = 0;
        for (JsonElement account : accounts == null ? new JsonArray() : accounts) {
            String serialNumber = string(account.getAsJsonObject(), "SerialNumber");
            JsonObject serial = serial(serialNumber);
            String key = serialNumber.trim().toUpperCase(Locale.US);
            if (!warranties.containsKey(key)) {
                throw new Failure(400, "Serial number " + serialNumber + " is not registered");
            }
            if (credited.add(key)) {
                added += serial.getAsJsonObject("search").get("ProClubPoints").getAsInt();
            }
        }
        points.merge(username(user), added, Integer::sum);
        return new JsonObject();
    }

    private JsonElement registerDevice(String username, JsonObject body) {
        String deviceId = string(body, "DeviceID");
        if (isEmpty(deviceId)) {
            throw new Failure(400, "DeviceID is required");
        }
        if (!body.has("OptInToNotifications") || !body.get("OptInToNotifications").getAsBoolean()) {
            devices.remove(deviceId);
            return messages("Notifications are off for this device");
        }
        if (devices.containsKey(deviceId)) {
            throw new Failure(409, "Device is already registered: " + deviceId);
        }
        body.addProperty("Username", username);
        devices.put(deviceId, body);
        return messages("Notifications are on for this device");
    }

    private static JsonObject errors(String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject response = new JsonObject();
        response.add("ErrorList", list);
        return response;
    }

    private static JsonObject messages(String message) {
        JsonArray list = new JsonArray();
        list.add(message);
        JsonObject response = new JsonObject();
        response.add("MessageList", list);
        return response;
    }

    // endregion

    // region Training

    private void trainingClient(HttpExchange exchange) {
        JsonObject client = data.getAsJsonObject("trainingClient");
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (string(client, "clientId") + ":" + string(client, "clientSecret")).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            throw new Failure(401, "The client credentials are invalid");
        }
    }

    private String trainingUser(HttpExchange exchange) {
        trainingClient(exchange);
        JsonObject user = findUser(exchange.getRequestHeaders().getFirst("x-username"));
        if (user == null) {
            throw new Failure(403, "A known x-username is required");
        }
        return username(user);
    }

    private JsonObject trainingCenter(String namespaceId) {
        for (JsonElement center : data.getAsJsonArray("trainingCenters")) {
            if (string(center.getAsJsonObject(), "namespaceId").equalsIgnoreCase(String.valueOf(namespaceId))) {
                return center.getAsJsonObject();
            }
        }
        throw new Failure(404, "No training center has namespace id " + namespaceId);
    }

    private JsonElement score(String username, JsonObject body) {
        int centerId = body.get("trainingCenterId").getAsInt();
        int questionId = body.getAsJsonObject("question").get("id").getAsInt();
        boolean found = false;
        for (JsonElement center : data.getAsJsonArray("trainingCenters")) {
            if (center.getAsJsonObject().get("id").getAsInt() != centerId) {
                continue;
            }
            for (JsonElement pod : center.getAsJsonObject().getAsJsonArray("pods")) {
                for (JsonElement beacon : pod.getAsJsonObject().getAsJsonArray("beacons")) {
                    for (JsonElement question : beacon.getAsJsonObject().getAsJsonObject("product").getAsJsonArray("questions")) {
                        found |= question.getAsJsonObject().get("id").getAsInt() == questionId;
                    }
                }
            }
        }
        if (!found) {
            throw new Failure(400, "Question " + questionId + " is not part of training center " + centerId);
        }
        double total = totalTimes.merge(username, body.get("time").getAsDouble(), Double::sum);
        JsonObject response = new JsonObject();
        response.addProperty("totalTime", total);
        return response;
    }

    // endregion

    // region Helpers

    private JsonObject findUser(String usernameOrEmail) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
            if (string(profile, "Username").equalsIgnoreCase(String.valueOf(usernameOrEmail).trim())
                    || string(profile, "EmailAddress").equalsIgnoreCase(String.valueOf(usernameOrEmail).trim())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String username(JsonObject user) {
        return string(user.getAsJsonObject("profile"), "Username");
    }

    private static java.util.Date parseDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(String.valueOf(date));
        } catch (ParseException e) {
            throw new Failure(400, "InstallationDate must be MM/dd/yyyy: " + date);
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                try {
                    query.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8").toLowerCase(Locale.US),
                            equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new Failure(400, "Malformed query");
                }
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = exchange.getRequestBody().read(buffer)) > 0; ) {
            bytes.write(buffer, 0, read);
        }
        try {
            JsonObject body = GSON.fromJson(bytes.toString("UTF-8"), JsonObject.class);
            if (body != null) {
                return body;
            }
        } catch (RuntimeException ignored) {
        }
        throw new Failure(400, "A JSON object body is required");
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        write(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendPage(HttpExchange exchange, String text) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        write(exchange, 200, ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        Path file = files.resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+") || !Files.isRegularFile(file)) {
            throw new Failure(404, "No file named " + name);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8";
        exchange.getResponseHeaders().set("Content-Type", type);
        write(exchange, 200, Files.readAllBytes(file));
    }

    private static void write(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // endregion
}
